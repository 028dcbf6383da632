/*
 * Holds one pop-up configuration as an immutable value, plus shared state: a static String-keyed
 * map of PopInfo values, an enabled flag and start, click and show counters. Equality and hashing
 * cover all six instance fields. The static members are plain fields and HashMap is
 * unsynchronized, so concurrent writers need outside locking.
 */
package app.cleaner.model;

import java.util.HashMap;

public final class PopInfo {
    public static final HashMap<String, PopInfo> popInfos = new HashMap<String, PopInfo>();

    public final int startTime;

    public final int maxCount;

    public final int timeInterval;

    public final boolean useFuncAccess;

    public final int close;

    public final int size;

    /**
     * Five int parameters come before the boolean, in an order unlike the fields: close and size
     * sit ahead of useFuncAccess here but after it in equals, hashCode and toString, so positional
     * calls must follow this signature.
     */
    public PopInfo(int startTime, int maxCount, int timeInterval, int close, int size, boolean useFuncAccess) {

        this.startTime = startTime;
        this.maxCount = maxCount;
        this.timeInterval = timeInterval;
        this.useFuncAccess = useFuncAccess;
        this.close = close;
        this.size = size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopInfo)) {
            return false;
        }
        PopInfo popInfo = (PopInfo) obj;
        if (this.startTime != popInfo.startTime) {
            return false;
        }
        if (this.maxCount != popInfo.maxCount) {
            return false;
        }
        if (this.timeInterval != popInfo.timeInterval) {
            return false;
        }
        if (this.useFuncAccess != popInfo.useFuncAccess) {
            return false;
        }
        if (this.close != popInfo.close) {
            return false;
        }
        return this.size == popInfo.size;
    }

    @Override
    public final int hashCode() {
        return (((((((((((0 * 31) + this.startTime) * 31) + this.maxCount) * 31) + this.timeInterval) * 31) + (this.useFuncAccess ? 1 : 0)) * 31) + this.close) * 31) + this.size;
    }

    public final String toString() {
        return "PopInfo(startTime=" + this.startTime + ", maxCount=" + this.maxCount + ", timeInterval=" + this.timeInterval + ", useFuncAccess=" + this.useFuncAccess + ", close=" + this.close + ", size=" + this.size + ')';
    }

    public static boolean enabled;

    public static int startCount;

    public static int clickCount;

    public static int showCount;
}
