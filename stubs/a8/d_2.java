// Stand-in for Firebase Remote Config's internal ConfigContainer, which no registry serves; only the members
// first-commit files call.
package a8;

import java.util.Map;

/** One set of config values and when they were fetched (c). */
public final class d_2 {
    public final Map<String, String> values;
    public final Long c;

    public d_2(Map<String, String> values, long fetchTime) {
        this.values = values;
        this.c = fetchTime;
    }
}
