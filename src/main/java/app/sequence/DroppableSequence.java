/*
 * Marks sequences whose drop returns a DropSequence that can merge later drop counts.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface DroppableSequence<T> extends Sequence<T> {
    DropSequence drop(int n);
}
