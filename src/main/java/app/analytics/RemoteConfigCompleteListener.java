/*
 * The task's Boolean result and its success are both ignored, so the four tasks launch even when
 * the fetch fails. Each starts on its own in GlobalScope, so their order of completion is not
 * fixed. Any kind other than 11 does nothing.
 */
package app.analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * The app's merged lambda class; field kind picks the lambda. Case 11 is the remote-config
 * completion listener: once a fetch ends it applies the active values through the four Remote*Task
 * coroutines.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final int kind;

    public RemoteConfigCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        switch (this.kind) {
            case 11:
                // Each launch returns at once; onComplete does not wait for any task to finish.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteAdConfigTask(null));
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteScanLimitTask(null));
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemotePopConfigTask(null));
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteControlConfigTask(null));
                return;
            default:
                return;
        }
    }
}
