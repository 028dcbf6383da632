/*
 * Constants used at start-up: the sync authority, and the one account that CleanBoost adds and
 * enables for automatic sync under that authority.
 */
package com.elrolix.cleanboost.modules.job.account;

import android.accounts.Account;

/**
 * The app's sync constants: the authority of SyncProvider (as in the manifest) and its account.
 */
public final class SyncAccount {

    public static final String AUTHORITY = "com.clean.cpucooler.booster.sync";

    public static final Account ACCOUNT = new Account("Clean Boost", "com.clean.cpucooler.booster.account");
}
