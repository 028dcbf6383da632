package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import base.BaseActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$showAppOpen$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class AppOpenShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOpenAd $ad;
    public final AdWrapper this$0;
    public final BaseActivity<?> this$1;

    public AppOpenShower(AppOpenAd appOpenAd, BaseActivity<?> baseActivity, AdWrapper adWrapper, Continuation<? super AppOpenShower> continuation2) {
        super(2, (Continuation) continuation2);
        this.$ad = appOpenAd;
        this.this$1 = baseActivity;
        this.this$0 = adWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppOpenShower) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new AppOpenShower(this.$ad, this.this$1, this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The callback is attached before show() so that no full-screen event arrives unhandled.
        this.$ad.setFullScreenContentCallback(new AppOpenCallback(this.this$0));
        this.$ad.show(this.this$1);
        return Unit.INSTANCE;
    }
}
