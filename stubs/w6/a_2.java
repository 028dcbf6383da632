// Stand-in for Firebase Crashlytics's internal analytics event logger, which no registry serves; only the members
// first-commit files call.
package w6;

import android.os.Bundle;

public interface a_2 {
    void b(Bundle event);
}
