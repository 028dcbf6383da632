// Stand-in for Firebase Crashlytics's internal report with session id, which no registry serves; only the members
// first-commit files call.
package y6;

import java.io.File;

public final class z_2 {
    private final String sessionId;
    private final File reportFile;

    public z_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public final String c() {
        return sessionId;
    }

    public final File b() {
        return reportFile;
    }
}
