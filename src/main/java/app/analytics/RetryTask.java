package app.analytics;

import ab.Function0;
import bb.Lambda;
import ra.Unit;

public final class RetryTask extends Lambda implements Function0 {

    public final int count;

    public RetryTask(int count) {
        super(0);
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        // A count of zero or less stops; otherwise UploadOpenEventJob receives the count
        // unchanged.
        if (count > 0) {
            androidx.appcompat.widget.n_2.e(jb.p0_2.b, null, new UploadOpenEventJob(count, null), 3);
        }
        return Unit.INSTANCE;
    }
}
