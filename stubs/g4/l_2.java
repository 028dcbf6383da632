// Stand-in for Google datatransport's internal Uploader, which no registry serves; only the members
// first-commit files call.
package g4;

public final class l_2 {
    public final h4.d_2 i;

    public l_2(h4.d_2 clientHealthMetrics) {
        this.i = clientHealthMetrics;
    }
}
