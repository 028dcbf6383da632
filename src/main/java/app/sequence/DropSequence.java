/*
 * Lazily skips the first count elements of another sequence. Chained drops fold into one node by
 * summing counts, so drop(2) then drop(3) reads the source once and skips 5. Only when the sum
 * overflows int does it nest a new node around this one. Skipping happens inside the iterator on
 * the first hasNext or next call, not when the sequence is built.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // Negative counts fail here, so every node built skips zero or more elements.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
        }
    }

    @Override
    public final DropSequence drop(int n) {
        int total = this.count + n;
        // On overflow, wrap this sequence instead of adding the counts
        return total < 0 ? new DropSequence(this, n) : new DropSequence<>(this.sequence, total);
    }

    @Override
    public final Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int remaining;

            public DropIterator(DropSequence<T> source) {
                // Each iterator() call opens a fresh iterator on the source, and remaining counts
                // down per skipped element so the skip runs only once per pass.
                this.iterator = source.sequence.iterator();
                this.remaining = source.count;
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                // If the source runs out before remaining reaches zero, hasNext reports false
                // instead of failing; next then defers to the exhausted source iterator.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public final T next() {
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.next();
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
