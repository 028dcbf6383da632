/*
 * Drains a sequence into a new ArrayList in iteration order; an empty sequence gives an empty list
 * and an endless one never returns.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class SequencesKt extends SequenceBase {
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            destination.add(next);
        }
        return destination;
    }
}
