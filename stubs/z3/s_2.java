// Stand-in for Google datatransport's internal TransportContext, which no registry serves; only the members
// first-commit files call.
package z3;

public final class s_2 {
    public final String backendName;

    public s_2(String backendName) {
        this.backendName = backendName;
    }
}
