package com.applovin.exoplayer2.d;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.analytics.RemoteAdConfigTask;
import app.analytics.RemoteControlConfigTask;
import app.analytics.RemotePopConfigTask;
import app.analytics.RemoteScanLimitTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * The app's merged lambda class; field c picks the lambda. Case 11 is the remote-config completion
 * listener: once a fetch ends it applies the active values through the four Remote*Task coroutines.
 */
public final class w_2 implements OnCompleteListener<Boolean> {
    public final int c;

    public w_2(int i) {
        this.c = i;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        switch (this.c) {
            case 11:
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
