/*
 * Represents one junk or cache category: a label, an icon resource id, its total size, the file
 * paths behind it, and running and selected flags. The short constructor starts a category empty
 * and running, ready for a scan to add paths and size. copy builds a variant of an existing item
 * under a bit mask. Equality and hashing cover all six fields, so changing the mutable size or
 * flags changes both.
 */
package app.cleaner.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CacheItem {
    public final String type;

    public boolean selected;
    public final ArrayList<String> paths;
    public final int iconId;
    public long junkSize;
    public boolean running;

    public CacheItem(String type, int iconId, long junkSize, boolean running, boolean selected, ArrayList<String> paths) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        this.type = type;
        this.iconId = iconId;
        this.junkSize = junkSize;
        this.running = running;
        this.selected = selected;
        this.paths = paths;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheItem)) {
            return false;
        }
        CacheItem cacheItem = (CacheItem) obj;
        if (!Intrinsics.areEqual(this.type, cacheItem.type)) {
            return false;
        }
        if (this.iconId != cacheItem.iconId) {
            return false;
        }
        if (this.junkSize != cacheItem.junkSize) {
            return false;
        }
        if (this.running != cacheItem.running) {
            return false;
        }
        if (this.selected != cacheItem.selected) {
            return false;
        }
        return Intrinsics.areEqual(this.paths, cacheItem.paths);
    }

    @Override
    public final int hashCode() {
        int hashCode = (((((((((this.type.hashCode() * 31) + this.iconId) * 31) + ((int) (this.junkSize ^ (this.junkSize >>> 32)))) * 31) + (this.running ? 1 : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + this.paths.hashCode();
        return hashCode;
    }

    public final String toString() {
        return "CacheItem(type=" + this.type + ", icon=" + this.iconId + ", junk=" + this.junkSize + ", running=" + this.running + ", select=" + this.selected + ", paths=" + this.paths + ')';
    }

    /**
     * Starts with zero size, running true, not selected, and a new empty path list owned by this
     * item.
     */
    public CacheItem(String type, int iconId) {
        this(type, iconId, 0, true, false, new ArrayList<String>());
    }

    // A set bit in mask takes that field from the source item; a clear bit takes the default.
    public static CacheItem copy(CacheItem cacheItem, boolean selected, int mask) {
        // Bits are 1 type, 2 icon, 4 size, 8 running, 16 selected, 32 paths; for example mask 47
        // keeps every field except selected, which then comes from the argument, while mask 63
        // ignores the argument.
        String type = (mask & 1) != 0 ? cacheItem.type : null;
        int iconId = (mask & 2) != 0 ? cacheItem.iconId : 0;
        long junkSize = (mask & 4) != 0 ? cacheItem.junkSize : 0;
        boolean running = (mask & 8) != 0 ? cacheItem.running : false;
        boolean newSelected = (mask & 16) != 0 ? cacheItem.selected : selected;
        ArrayList<String> paths = (mask & 32) != 0 ? cacheItem.paths : null;
        // A mask without bit 1 or bit 32 leaves type or paths null and these checks then throw, so
        // callers must set both bits.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(paths, "paths");
        // The copy shares the source's paths list rather than duplicating it, so a path added
        // through either item shows in both.
        return new CacheItem(type, iconId, junkSize, running, newSelected, paths);
    }
}
