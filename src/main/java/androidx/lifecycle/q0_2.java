package androidx.lifecycle;

import android.accounts.Account;

/**
 * The app's sync constants: the authority of SyncProvider (as in the manifest) and its account.
 */
public final class q0_2 {

    public static final String g = "com.clean.cpucooler.booster.sync";

    public static final Account h = new Account("Clean Boost", "com.clean.cpucooler.booster.account");
}
