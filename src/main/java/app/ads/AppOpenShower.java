package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.base.BaseActivity;
import concurrent.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import coroutines.impl.DebugMetadata;
import coroutines.impl.SuspendLambda;
import functions.Function2;
import runtime.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$showAppOpen$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class AppOpenShower extends SuspendLambda implements Function2 {
    public final AppOpenAd $ad;
    public final AdWrapper this$0;
    public final BaseActivity<?> this$1;

    public AppOpenShower(AppOpenAd appOpenAd, BaseActivity<?> baseActivity, AdWrapper adWrapper, Continuation<? super AppOpenShower> continuation2) {
        super(continuation2);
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
