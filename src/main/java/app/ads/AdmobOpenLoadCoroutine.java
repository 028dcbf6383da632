package app.ads;

import util.AppUtils;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$loadAdmobOpen$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class AdmobOpenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdWrapper wrapper;
    public final Continuation<Boolean> continuation;

    public AdmobOpenLoadCoroutine(AdWrapper nativeAdController, Continuation<? super Boolean> continuation, Continuation<? super AdmobOpenLoadCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.wrapper = nativeAdController;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdmobOpenLoadCoroutine(this.wrapper, this.continuation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdmobOpenLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Uses an AdManagerAdRequest rather than the plain AdRequest used by the other AdMob
        // loaders.
        AppOpenAd.load(AppUtils.getApp(), this.wrapper.adConfig.unit, new AdManagerAdRequest.Builder().build(), 1, new AdmobOpenLoadCallback(this.wrapper, this.continuation));
        return Unit.INSTANCE;
    }
}
