// Stand-in for Firebase Cloud Messaging's internal TopicsSubscriber, which no registry serves; only the members
// first-commit files call.
package w7;

public final class f0_2 {
    /** Set once a sync is scheduled. */
    public boolean g;
    public final com.google.firebase.messaging.a_2 h;

    public f0_2(com.google.firebase.messaging.a_2 store) {
        this.h = store;
    }

    public final synchronized void g(long delaySeconds) {
        g = true;
    }
}
