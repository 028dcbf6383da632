/*
 * Joins any number of values into one string, in argument order.
 */
package util;

/** String concatenation as the compiler emits it: each part through String.valueOf, in order. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // append(Object) writes null as "null", so concat("a", 1, null) gives "a1null".
            sb.append(part);
        }
        return sb.toString();
    }
}
