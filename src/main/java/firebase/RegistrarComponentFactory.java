package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import o7.f_2;
import o7.g_2;

import t6.e_2;
import t6.v_2;

/**
 * kind picks the component for a(); it is fixed at construction and never changes.
 */
public final class RegistrarComponentFactory implements e_2 {
    public final int kind;

    public RegistrarComponentFactory(int kind) {
        this.kind = kind;
    }

    // Creates the component picked by the index given at construction.
    @Override
    public final Object a(v_2 componentContainer) {
        // Values 0, 1 and 2 have their own cases; any other value, negative ones included, falls
        // through to the last branch.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                return new f_2(
                        componentContainer.a(Context.class),
                        componentContainer.a(FirebaseApp.class).getPersistenceKey(),
                        componentContainer.c(g_2.class),
                        componentContainer.d(y7.g_2.class));
            case 2:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                return FirebaseMessagingRegistrar.a(componentContainer);
        }
    }
}
