/*
 * Coroutine body that starts an AdMob app-open load for the wrapper's configured unit, passes the
 * result to AdmobOpenLoadCallback and returns Unit straight away. The Boolean answer travels later
 * through the captured continuation, not through this coroutine's completion. create() clones the
 * wrapper and continuation into a new instance, and invoke() runs it.
 */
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
    // Belongs to the caller awaiting the load; this coroutine only passes it on.
    public final Continuation<Boolean> continuation;

    public AdmobOpenLoadCoroutine(AdWrapper wrapper, Continuation<? super Boolean> continuation, Continuation<? super AdmobOpenLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.wrapper = wrapper;
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdmobOpenLoadCoroutine(this.wrapper, this.continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdmobOpenLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before any load is started.
        ResultKt.throwOnFailure(result);
        // An empty AdManagerAdRequest is built for this load, and the callback receives both
        // outcomes.
        AppOpenAd.load(AppUtils.getApp(), this.wrapper.adConfig.unit, new AdManagerAdRequest.Builder().build(), 1, new AdmobOpenLoadCallback(this.wrapper, this.continuation));
        return Unit.INSTANCE;
    }
}
