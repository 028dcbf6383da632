package app.sequence;

import markers.KMappedMarker;

import text.SequenceSource;

import java.util.Iterator;

/**
 * Adapts a sequence to Iterable for for-each use; each call delegates, so repeat passes behave as
 * the sequence does.
 */
public final class IterableSequence implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public IterableSequence(SequenceSource sequence) {
        this.sequence = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
