// Stand-in for Firebase's internal Deferred, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.inject;

public interface Deferred<T> {
    /** Called with the provider once the deferred component is there. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
