// Stand-in for Firebase Remote Config's internal ConfigContainer, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

/** One set of config values and when they were fetched. */
public final class ConfigContainer {
    public final Map<String, String> values;
    public final Long fetchTime;

    public ConfigContainer(Map<String, String> values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
