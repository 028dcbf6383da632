// Stand-in for Google datatransport's internal Encoding, which no registry serves; only the members
// first-commit files call.
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
