package app.popup;

import com.facebook.internal.l_2;

import java.util.concurrent.atomic.AtomicBoolean;

import z2.i_2;

/**
 * Once init succeeds, sets i_2.a and calls i_2.a() unless l3.a_2.b reports i_2 as disabled. Any
 * Throwable goes to l3.a_2.a and is not rethrown.
 */
public final class SdkInitListener implements l_2.a_2 {
    public static final String[] xiaomiBrands = {"xiaomi", "Redmi"};

    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override // com.facebook.internal.l_2.a_2
    public void d(boolean success) {
        if (success) {
            AtomicBoolean atomicBoolean = i_2.a;
            if (l3.a_2.b(i_2.class)) {
                return;
            }
            try {
                i_2.a.set(true);
                i_2.a();
            } catch (Throwable th) {
                l3.a_2.a(i_2.class, th);
            }
        }
    }
}
