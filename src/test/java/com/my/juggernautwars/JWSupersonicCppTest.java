/*
 * Checks the Supersonic rewarded-video bridge under Robolectric. init needs both of its arguments.
 * A full init makes a video available and replays the activity's earlier resume to the SDK.
 * Showing a video uses up availability, and pausing the activity pauses the SDK.
 */
package com.my.juggernautwars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JWSupersonicCppTest {

    @Test
    public void initShowsAndTracksAvailability() {
        // setup() runs create, start and resume, so the activity's resume reaches JWSupersonicCpp
        // before any init.
        ActivityController<JuggernautWars> controller = Robolectric.buildActivity(JuggernautWars.class).setup();

        // Each of these two calls leaves one argument empty, and neither may make a video
        // available.
        JWSupersonicCpp.init("", "user");
        JWSupersonicCpp.init("key", "");
        assertFalse(JWSupersonicCpp.isVideoAdAvailable());

        JWSupersonicCpp.init("key", "user");
        assertTrue(JWSupersonicCpp.isVideoAdAvailable());
        assertTrue("the resume that came first is replayed", SupersonicFactory.getInstance().isResumed());

        // After a show the flag must read false until the SDK reports availability again.
        JWSupersonicCpp.showVideoAd();
        assertFalse(JWSupersonicCpp.isVideoAdAvailable());

        controller.pause();
        assertFalse(SupersonicFactory.getInstance().isResumed());
    }
}
