package app.sequence;

import androidx.appcompat.widget.n_2;

/**
 * Declares no members of its own.
 */
public class SequenceBase extends n_2 {}
