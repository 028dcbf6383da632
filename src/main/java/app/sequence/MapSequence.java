/*
 * Lazily applies a transform to each element of another sequence as it is read. Nothing is
 * computed until next is called, and each next call runs the transform once on one source element.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class MapSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transform;

    public MapSequence(Sequence sequence, Function1 transform) {
        this.sequence = (Sequence<T>) sequence;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        final class MapIterator implements Iterator<R>, KMappedMarker {
            /**
             * Created per iterator() call, so separate passes read the source independently and
             * rerun the transform.
             */
            public final Iterator<T> iterator = MapSequence.this.sequence.iterator();

            @Override // java.util.Iterator
            public final boolean hasNext() {
                // hasNext never runs the transform, so repeated checks cause no transform calls.
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public final R next() {
                return (R) MapSequence.this.transform.invoke(this.iterator.next());
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MapIterator();
    }
}
