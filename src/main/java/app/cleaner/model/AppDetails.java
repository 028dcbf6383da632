/*
 * Describes one installed app for display and selection: package, label, icon, size and a mutable
 * selection flag that starts true. Equality and hashing cover all five fields, the flag included.
 */
package app.cleaner.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetails {
    public final String packageName;
    public final String appName;
    public final Drawable icon;
    public final long size;
    /**
     * Because selected feeds equals and hashCode, flipping it on an item held in a HashSet or used
     * as a HashMap key leaves that item in the wrong bucket.
     */
    public boolean selected;

    public AppDetails(String pkg, String name
            , Drawable icon, long size) {
        // Only the package and name are rejected when null; icon is accepted as given.
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(name, "name");
        this.packageName = pkg;
        this.appName = name;
        this.icon = icon;
        this.size = size;
        this.selected = true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDetails)) {
            return false;
        }
        AppDetails appDetails = (AppDetails) obj;
        if (!Intrinsics.areEqual(this.packageName, appDetails.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, appDetails.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, appDetails.icon)) {
            return false;
        }
        if (this.size != appDetails.size) {
            return false;
        }
        return this.selected == appDetails.selected;
    }

    @Override
    public final int hashCode() {
        int hash = this.packageName.hashCode() * 31;
        hash = (hash + this.appName.hashCode()) * 31;
        hash = (this.icon.hashCode() + hash) * 31;
        // The long size is folded as high word XOR low word, the same as Long.hashCode; for
        // example a size of 2^32 + 5 gives 1 ^ 5 = 4.
        return (hash + (int) (this.size ^ (this.size >>> 32))) * 31 + (this.selected ? 1 : 0);
    }

    public final String toString() {
        return "AppDetails(pkg=" + this.packageName + ", name=" + this.appName + ", icon=" + this.icon + ", size=" + this.size + ", select=" + this.selected + ')';
    }
}
