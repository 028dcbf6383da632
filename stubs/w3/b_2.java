// Stand-in for Google datatransport's internal Encoding, which no registry serves; only the members
// first-commit files call.
package w3;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
