// Stand-in for the Facebook SDK's internal feature manager, which no registry serves; only the members
// app/popup/SdkInitListener calls.
package com.facebook.internal;

public final class l_2 {
    /** Told whether a feature is on once its check is done. */
    public interface a_2 {
        void d(boolean enabled);
    }
}
