// Stand-in for Firebase's internal ComponentFactory, which no registry serves; only the members
// first-commit files call.
package t6;

public interface e_2 {
    /** Builds one component from what the container holds. */
    Object a(v_2 container);
}
