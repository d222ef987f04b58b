/*
 * Exercises the Utils helpers against the activity that setup() stores in Utils.currentActivity.
 * It covers the keep-screen-on flag, URL resolution and the log folder on external storage. It
 * also covers Google account detection, the string and id helpers, and the text log fed by
 * keyboard events.
 */
package com.my.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.WindowManager;

import com.my.juggernautwars.JuggernautWars;
import com.my.juggernautwars.NativeKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void utilsWorkOnTheCurrentActivity() {
        JuggernautWars activity = Robolectric.buildActivity(JuggernautWars.class).setup().get();

        // setScreenOn adds or clears FLAG_KEEP_SCREEN_ON on the current activity's window.
        Utils.setScreenOn(true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Utils.setScreenOn(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // canOpenURL is false for an empty string and for a URL that no installed activity
        // handles.
        assertFalse(Utils.canOpenURL(""));
        assertFalse(Utils.canOpenURL("https://example.org/page"));
        // Registering a fake browser activity for the exact VIEW intent makes the same URL
        // resolvable.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page")), browser);
        assertTrue(Utils.canOpenURL("https://example.org/page"));

        // With external storage unmounted the log path is empty; once mounted it names a JWLogs
        // folder that exists after the call.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("", Utils.getLogStoragePath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logs = new File(Utils.getLogStoragePath());
        assertEquals("JWLogs", logs.getName());
        assertTrue(logs.isDirectory());

        // The fake account manager starts empty, and only an account of type com.google makes this
        // true.
        assertFalse(Utils.hasGoogleAccount());
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@gmail.com", "com.google"));
        assertTrue(Utils.hasGoogleAccount());

        assertEquals("ABC", Utils.toUpper("abc"));
        // getUID must be non-empty and return the same value on every call.
        assertFalse(Utils.getUID().isEmpty());
        assertEquals(Utils.getUID(), Utils.getUID());
        // Showing the keyboard and changing its text must add the text-change line to the Utils
        // log, and each step is idled because the keyboard works on the main looper.
        NativeKeyboard.show(false);
        shadowOf(Looper.getMainLooper()).idle();
        NativeKeyboard.setText("logged");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Utils.getLog().contains("onTextChanged: logged"));
        // The dialog is hidden again, so the test leaves no keyboard open.
        NativeKeyboard.hide();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
