/*
 * Static helpers shared by native and Java code around one Activity reference, currentActivity,
 * which setScreenOn and canOpenURL dereference and which must therefore be set first. isOnline
 * treats a successful DNS lookup as being online. getLogStoragePath creates a log directory on
 * external storage. hasGoogleAccount asks MCSGoogleAccount for the account names. getUID and
 * getLog are implemented in native code.
 */
package com.my.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.my.mcsocial.MCSGoogleAccount;

import java.io.File;
import java.net.InetAddress;

public class Utils {
    /**
     * Must be assigned before setScreenOn or canOpenURL is called, or they throw
     * NullPointerException.
     */
    public static Activity currentActivity;

    public native static String getUID();
    public native static String getLog();

    public static String toUpper(String str) {
        return str.toUpperCase();
    }

    /**
     * Blocks for the length of a DNS lookup of a fixed host. Any exception, such as an unknown
     * host, gives false.
     */
    public static boolean isOnline() {
        boolean result = false;
        try
        {
            String lookupResult = InetAddress.getByName("www.google.com").toString();
            // InetAddress.toString has the form "host/address" and is never empty, so any lookup
            // that returns counts as online.
            if (!lookupResult.equals(""))
                result = true;
        }
        catch (Exception e)
        {
            result = false;
        }
        return result;
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static String getLogStoragePath() {
        String result;

        // MEDIA_MOUNTED means mounted read-write; in any other state the method returns an empty
        // string instead of a path.
        if (!isExternalStorageWritable()) {
            result = "";
        } else {
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File (sdCard.getAbsolutePath() + "/JWLogs/");
            // The result of mkdirs is not checked, so the path is returned whether or not the
            // directory was created.
            dir.mkdirs();

            result = dir.getPath();
        }

        return result;
    }

    public static void setScreenOn(final boolean value) {
        // Window flags must be changed on the UI thread, so the change is posted there and this
        // method returns before it takes effect.
        currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (value) {
                    Log.v("SCREEN LOCK", "ON");
                    currentActivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    Log.v("SCREEN LOCK", "OFF");
                    currentActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    public static boolean canOpenURL(String uri) {
        if ((uri == null) || (uri.length() == 0))
            return false;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity returns null when no installed activity handles ACTION_VIEW for the URI;
        // an unknown scheme, for example, gives false.
        return intent.resolveActivity(currentActivity.getApplicationContext().getPackageManager()) != null;
    }
	
	public static boolean hasGoogleAccount() {
        final String[] accounts = MCSGoogleAccount.getAvailableAccounts();
        return (accounts != null) && (accounts.length > 0);
    }
}
