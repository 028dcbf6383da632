/*
 * Holds one ad slot definition as an immutable value and keeps process-wide ad state in static
 * fields. Instances compare and hash by all five fields, so two entries with the same unit, type,
 * source, priority and place count as duplicates in collections. The static counters and the nine
 * lists, one named after each AdPlace constant, are shared by every caller. ArrayList is
 * unsynchronized, so threads that touch these lists need their own locking.
 */
package app.cleaner.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AdInfo {
    public final String unit;
    public final String type;
    public final String source;
    public final int priority;
    public final AdPlace place;

    public AdInfo(String unit, String type, String source, int priority, AdPlace place) {
        this.unit = unit;
        this.type = type;
        this.source = source;
        this.priority = priority;
        this.place = place;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdInfo)) {
            return false;
        }
        AdInfo adInfo = (AdInfo) obj;
        // Intrinsics.areEqual is null-safe, so two null units compare equal here.
        if (!Intrinsics.areEqual(this.unit, adInfo.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, adInfo.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, adInfo.source)) {
            return false;
        }
        if (this.priority != adInfo.priority) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is exact.
        return this.place == adInfo.place;
    }

    @Override
    public final int hashCode() {
        int hash = this.unit.hashCode() * 31;
        hash = (hash + this.type.hashCode()) * 31;
        hash = ((hash + this.source.hashCode()) * 31 + this.priority) * 31;
        // The enum's hashCode is identity-based, so this hash can differ between process runs and
        // should not be persisted.
        return this.place.hashCode() + hash;
    }

    public final String toString() {
        return "AdInfo(unit=" + this.unit + ", type=" + this.type + ", source=" + this.source + ", priority=" + this.priority + ", place=" + this.place + ')';
    }

    public static int failCount;

    public static int loadCount;
    public static final ArrayList<AdInfo> openAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> cleanAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> completeAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> mainAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> funcAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> backAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> scanBackAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> scanCompAds = new ArrayList<AdInfo>();
    public static final ArrayList<AdInfo> scanNavAds = new ArrayList<AdInfo>();
}
