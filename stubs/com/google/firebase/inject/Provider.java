// Stand-in for Firebase's internal Provider, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
