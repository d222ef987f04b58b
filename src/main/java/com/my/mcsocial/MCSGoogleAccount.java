/*
 * Lists the names of the device's Google accounts through AccountManager, using MRGService's
 * current activity as the context.
 */
package com.my.mcsocial;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import ru.pelraro.mrgservice.MRGService;

/**
 * The device's Google accounts, as seen from the current activity.
 */
public class MCSGoogleAccount {

    /**
     * Returns the account names, or null when there is no current activity.
     */
    public static String[] getAvailableAccounts() {
        Activity activity = MRGService.instance().getCurrentActivity();
        if (activity == null) {
            return null;
        }

        // "com.google" is the account type of Google accounts; with none on the device, the result
        // is an empty array, not null.
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
        String[] names = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            names[i] = accounts[i].name;
        }
        return names;
    }
}
