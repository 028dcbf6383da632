/*
 * Zero-argument callback that starts another open-event upload attempt. With a positive count it
 * launches UploadOpenEventJob on GlobalScope and passes the count on. With zero or below it does
 * nothing.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RetryTask extends Lambda implements Function0 {

    public final int count;

    public RetryTask(int count) {
        super(0);
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        if (count > 0) {
            // The Job is discarded, so invoke returns Unit at once without waiting for the
            // attempt.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadOpenEventJob(count));
        }
        return Unit.INSTANCE;
    }
}
