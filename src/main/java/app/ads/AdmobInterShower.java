package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$showAdmobInter$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class AdmobInterShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAd $ad;
    public final AdWrapper this$0;
    public final BaseActivity<?> this$1;

    public AdmobInterShower(InterstitialAd interstitialAd, BaseActivity<?> baseActivity, AdWrapper adWrapper, Continuation<? super AdmobInterShower> continuation2) {
        super(2, (Continuation) continuation2);
        this.$ad = interstitialAd;
        this.this$1 = baseActivity;
        this.this$0 = adWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdmobInterShower) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new AdmobInterShower(this.$ad, this.this$1, this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The callback is installed before show() so that the shown, failed, clicked and dismissed
        // events are all delivered.
        this.$ad.setFullScreenContentCallback(new AdmobInterCallback(this.this$0));
        this.$ad.show(this.this$1);
        return Unit.INSTANCE;
    }
}
