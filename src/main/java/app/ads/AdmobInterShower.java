/*
 * Coroutine body that shows an already loaded interstitial on a given activity. invoke builds a
 * fresh instance through create, carrying over the same ad, activity and wrapper, and runs its
 * invokeSuspend with Unit. invokeSuspend rethrows a failed incoming result, attaches an
 * AdmobInterCallback bound to the wrapper, then calls show. Nothing in the body suspends, so it
 * completes in a single pass.
 */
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
    public final InterstitialAd ad;
    public final AdWrapper wrapper;
    public final BaseActivity<?> activity;

    public AdmobInterShower(InterstitialAd ad, BaseActivity<?> activity, AdWrapper wrapper, Continuation<? super AdmobInterShower> completion) {
        super(2, (Continuation) completion);
        this.ad = ad;
        this.activity = activity;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdmobInterShower) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdmobInterShower(this.ad, this.activity, this.wrapper, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback is set before show, so the show, click, dismiss and failure events of this
        // display reach the wrapper.
        this.ad.setFullScreenContentCallback(new AdmobInterCallback(this.wrapper));
        this.ad.show(this.activity);
        return Unit.INSTANCE;
    }
}
