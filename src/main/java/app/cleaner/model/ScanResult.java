/*
 * A value holder for one scan's progress, junk size, current path and found caches, with
 * data-class equality. equals and hashCode read mutable fields, so changing a result after using
 * it as a hash key or set member loses it there. The two-argument constructor fills defaults by
 * bit mask, and copy returns a new object that shares the caches list.
 */
package app.cleaner.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ScanResult {
    /**
     * All four fields are mutable and feed equals and hashCode.
     */
    public float progress;

    public long junkSize;

    public String filePath;

    public ArrayList<CacheItem> caches;

    public ScanResult(float progress, long size, String filePath, ArrayList<CacheItem> caches) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(caches, "caches");
        this.progress = progress;
        this.junkSize = size;
        this.filePath = filePath;
        this.caches = caches;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanResult)) {
            return false;
        }
        ScanResult other = (ScanResult) obj;
        // Progress is compared as boxed Floats. NaN therefore equals NaN and 0.0F differs from
        // -0.0F, which matches hashCode.
        if (!Intrinsics.areEqual((Object) this.progress, (Object) other.progress)) {
            return false;
        }
        if (this.junkSize != other.junkSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
            return false;
        }
        return Intrinsics.areEqual(this.caches, other.caches);
    }

    @Override
    public final int hashCode() {
        // progress is hashed through its raw float bits, so 0.0F and -0.0F hash differently.
        int hash = Float.floatToIntBits(this.progress) * 31;
        // The long is folded to an int by XOR of its high and low halves, the same way
        // Long.hashCode does it.
        hash = ((hash + (int) (this.junkSize ^ (this.junkSize >>> 32))) * 31 + this.filePath.hashCode()) * 31;
        return this.caches.hashCode() + hash;
    }

    public final String toString() {
        return "ScanResult(progress=" + this.progress + ", junk=" + this.junkSize + ", filePath=" + this.filePath + ", caches=" + this.caches + ')';
    }

    public ScanResult() {
        // Mask 15 sets bits 4 and 8, so filePath becomes "" and caches becomes a new empty list;
        // the null argument is never used.
        this(null, 15);
    }

    // A set bit in mask replaces the matching argument with its default value.
    public ScanResult(ArrayList<CacheItem> caches, int mask) {
        // progress and junkSize are always zero here, and only bits 4 and 8 are read. With bit 4
        // clear, a null filePath reaches the checks in the main constructor.
        this(0.0F, 0L, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? new ArrayList<CacheItem>() : caches);
    }

    /**
     * Shallow copy: the new result shares the caches list and its CacheItem objects with the
     * source.
     */
    public static ScanResult copy(ScanResult source) {
        float progress = source.progress;
        long junkSize = source.junkSize;
        String filePath = source.filePath;
        ArrayList<CacheItem> caches = source.caches;
        // These checks can fail only if a field was set to null after construction, since the
        // fields are public and mutable.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(caches, "caches");
        return new ScanResult(progress, junkSize, filePath, caches);
    }
}
