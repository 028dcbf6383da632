// Stand-in for Firebase's internal Provider, which no registry serves; only the members
// first-commit files call.
package q7;

public interface b_2<T> {
    T get();
}
