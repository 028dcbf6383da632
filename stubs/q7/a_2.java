// Stand-in for Firebase's internal Deferred, which no registry serves; only the members
// first-commit files call.
package q7;

public interface a_2<T> {
    /** Called with the provider once the deferred component is there. */
    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
