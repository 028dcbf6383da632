/*
 * Immutable snapshot of memory figures: total, available and used amounts plus a whole-number
 * usage percentage. Values are stored exactly as passed, and nothing here derives usage or the
 * percentage from the others, so callers must keep them consistent.
 */
package app.cleaner.model;

public final class MemoryInfo {

    public final long total;

    public final long available;

    public final long usage;

    public final int usePercent;

    public MemoryInfo(long total, long available, long usage, int usePercent) {
        this.total = total;
        this.available = available;
        this.usage = usage;
        this.usePercent = usePercent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryInfo)) {
            return false;
        }
        MemoryInfo memoryInfo = (MemoryInfo) obj;
        if (this.total != memoryInfo.total) {
            return false;
        }
        if (this.available != memoryInfo.available) {
            return false;
        }
        if (this.usage != memoryInfo.usage) {
            return false;
        }
        return this.usePercent == memoryInfo.usePercent;
    }

    @Override
    public final int hashCode() {
        // Each long is folded as high word XOR low word, as Long.hashCode does; for example a
        // total of 2^32 + 1 folds to 1 ^ 1 = 0.
        return (((((((0 * 31) + ((int) (this.total ^ (this.total >>> 32)))) * 31) + ((int) (this.available ^ (this.available >>> 32)))) * 31) + ((int) (this.usage ^ (this.usage >>> 32)))) * 31) + this.usePercent;
    }

    public final String toString() {
        return "MemoryInfo(total=" + this.total + ", available=" + this.available + ", usage=" + this.usage + ", usePercent=" + this.usePercent + ')';
    }
}
