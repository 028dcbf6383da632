package app.analytics;

import org.json.JSONObject;

import ab.Function0;
import bb.Lambda;
import ra.Unit;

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
        // A count of zero or less does nothing; otherwise a new UploadEventJob is launched with
        // the same tag, body and count.
        if (retryCount > 0) {
            androidx.appcompat.widget.n_2.e(jb.p0_2.b, null, new UploadEventJob(this.tag, this.body, retryCount, null), 3);
        }
        return Unit.INSTANCE;
    }
}
