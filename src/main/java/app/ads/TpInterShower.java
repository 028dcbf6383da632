/*
 * Coroutine body that shows a TradPlus interstitial when it is ready. invoke makes a new instance
 * through create with the same interstitial, activity and wrapper, then runs invokeSuspend with
 * Unit. Unlike the AdMob showers, it registers no callback here. It either starts the show or
 * reports failure at once.
 */
package app.ads;

import com.tradplus.ads.open.interstitial.TPInterstitial;

import base.BaseActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elrolix.cleanboost.modules.ad.AdWrapper$showTpInter$1", f = "AdWrapper.kt", l = {}, m = "invokeSuspend")
public final class TpInterShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TPInterstitial interstitial;
    public final AdWrapper wrapper;
    public final BaseActivity<?> activity;

    public TpInterShower(TPInterstitial interstitial, BaseActivity<?> activity, AdWrapper wrapper, Continuation<? super TpInterShower> completion) {
        super(2, (Continuation) completion);
        this.interstitial = interstitial;
        this.activity = activity;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TpInterShower) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TpInterShower(this.interstitial, this.activity, this.wrapper, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // isReady gates the show. When it is true, the ad is shown with the wrapper's scene id.
        // When it is false, notifyFailure is called right away and no show is attempted.
        if (this.interstitial.isReady()) {
            this.interstitial.showAd(this.activity, this.wrapper.getSceneId());
        } else {
            this.wrapper.notifyFailure();
        }
        return Unit.INSTANCE;
    }
}
