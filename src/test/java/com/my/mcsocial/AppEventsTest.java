/*
 * Checks that each AppEvents helper produces a Facebook app event with the expected names and
 * parameters. With SDK debug logging and the APP_EVENTS behaviour on, the events are written to
 * the log. The test searches the joined messages under their tag for JSON fragments.
 */
package com.my.mcsocial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.LoggingBehavior;
import com.facebook.Settings;
import com.my.juggernautwars.JuggernautWars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {

    @Test
    public void eventsReachTheLogger() {
        // Both settings are made before any event is sent, so every event below is logged.
        Settings.setIsDebugEnabled(true);
        Settings.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // Creating and pausing the activity runs AppEvents.onCreate and onPause, and the logger
        // field must be set by then.
        Robolectric.buildActivity(JuggernautWars.class).setup().pause();
        assertNotNull(AppEvents.logger);

        AppEvents.playerLevel(12);
        AppEvents.heroCount(7);
        AppEvents.vipLevel(3);
        AppEvents.defeatFirstBoss(1);
        AppEvents.completedPVELevel(4);
        AppEvents.completeTutorial();
        AppEvents.fbConnect(2);
        AppEvents.subscription();
        // purchase takes an amount and a currency code.
        AppEvents.purchase(0.99f, "USD");
        AppEvents.purchaseCustom("pack", 5, 9, 1.5f, "EUR");
        // An unknown currency code is rejected with IllegalArgumentException rather than logged.
        assertThrows(IllegalArgumentException.class, () -> AppEvents.purchase(1f, "NOPE"));

        // All messages under the app-events tag are joined, so a fragment is found whichever event
        // logged it.
        String log = ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream()
                .map(item -> item.msg).collect(Collectors.joining("\n"));
        // Each entry is a quoted name or name-value pair as it appears in the logged JSON; numeric
        // values show up as strings, e.g. player level 12 appears as "LEVEL":"12".
        for (String expected : new String[]{"\"fb_mobile_level_achieved\"", "\"LEVEL\":\"12\"", "\"heroCount\":\"7\"",
                "\"vipLevel\"", "\"defeatedFirstBoss\"", "\"completedPVELevel\"", "\"level\":\"4\"",
                "\"fb_mobile_tutorial_completion\"", "\"SUCCESS\":\"True\"", "\"fbConnect\"", "\"subscription\"",
                "\"fb_mobile_purchase\"", "\"fb_currency\":\"USD\"", "\"pack\"", "\"PaymentNumber\":\"5\"",
                "\"Currency\":\"EUR\""}) {
            // The message carries the whole log, so a failure shows what was logged.
            assertTrue(expected + " in " + log, log.contains(expected));
        }
    }
}
