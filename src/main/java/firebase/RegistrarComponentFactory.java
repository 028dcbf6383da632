/*
 * Lets one class act as the factory for four Firebase components by switching on an index. The
 * container passed to create supplies each component's dependencies.
 */
package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

/**
 * kind picks the component for create(); it is fixed at construction and never changes.
 */
public final class RegistrarComponentFactory implements ComponentFactory {
    public final int kind;

    public RegistrarComponentFactory(int kind) {
        this.kind = kind;
    }

    // Creates the component picked by the index given at construction.
    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Values 0, 1 and 2 have their own cases; any other value, negative ones included, falls
        // through to the last branch.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                // Builds the heartbeat controller from the application context, the app's
                // persistence key, all registered HeartBeatConsumer instances as a set, and a
                // provider of the UserAgentPublisher. The provider delays resolving the publisher
                // until the controller asks for it.
                return new DefaultHeartBeatController(
                        componentContainer.get(Context.class),
                        componentContainer.get(FirebaseApp.class).getPersistenceKey(),
                        componentContainer.setOf(HeartBeatConsumer.class),
                        componentContainer.getProvider(UserAgentPublisher.class));
            case 2:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                return FirebaseMessagingRegistrar.a(componentContainer);
        }
    }
}
