// Stand-in for Firebase's internal ComponentFactory, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.components;

public interface ComponentFactory {
    /** Builds one component from what the container holds. */
    Object create(ComponentContainer container);
}
