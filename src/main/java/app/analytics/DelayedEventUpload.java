/*
 * Zero-argument callback that relaunches an event upload. When retryCount is positive it starts
 * UploadEventJob on GlobalScope with the same tag, JSON body and count. A zero or negative count
 * does nothing.
 */
package app.analytics;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelayedEventUpload extends Lambda implements Function0 {

    public final int retryCount;
    public final String tag;
    public final JSONObject body;

    public DelayedEventUpload(int retryCount, String tag, JSONObject body) {
        super(0);
        this.retryCount = retryCount;
        this.tag = tag;
        this.body = body;
    }

    @Override
    public final Object invoke() {
        int retryCount = this.retryCount;
        if (retryCount > 0) {
            // The returned Job is discarded, and invoke returns Unit without waiting for the
            // upload.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadEventJob(this.tag, this.body, retryCount));
        }
        return Unit.INSTANCE;
    }
}
