// Stand-in for Firebase Cloud Messaging's internal constants, which no registry serves; only the members
// first-commit files call.
package w7;

public final class i0_2 {
    public static final int c = 0;
}
