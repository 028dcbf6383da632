// Stand-in for the Facebook SDK's internal crash shield, which no registry serves; only the members
// app/popup/SdkInitListener calls.
package l3;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /** True once the object has thrown and is shut off. */
    public static boolean b(Object object) {
        return crashing.contains(object);
    }

    public static void a(Object object, Throwable thrown) {
        crashing.add(object);
    }
}
