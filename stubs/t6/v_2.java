// Stand-in for Firebase's internal ComponentContainer, which no registry serves; only the members
// first-commit files call.
package t6;

import java.util.Set;

public interface v_2 {
    <T> T a(Class<T> type);

    <T> Set<T> c(Class<T> type);

    <T> q7.b_2<T> d(Class<T> type);
}
