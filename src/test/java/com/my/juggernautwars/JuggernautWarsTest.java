package com.my.juggernautwars;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.my.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.pelraro.mrgservice.MRGService;

/**
 * Starts the activity and checks its wiring. The root layout is the first child of the content
 * view, MRGService and Utils both hold the activity, and destroying it clears MRGService's current
 * activity.
 */
@RunWith(RobolectricTestRunner.class)
public class JuggernautWarsTest {

    @Test
    public void startShowsRootLayoutAndHandsActivityToParts() {
        ActivityController<JuggernautWars> controller = Robolectric.buildActivity(JuggernautWars.class).setup();
        JuggernautWars activity = controller.get();

        // android.R.id.content is the frame that setContentView fills, so its first child must be
        // the root layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getRootLayout(), content.getChildAt(0));
        assertSame(activity, MRGService.instance().getCurrentActivity());
        assertSame(activity, Utils.currentActivity);

        // The full pause, stop and destroy sequence reaches onDestroy, which must release the
        // activity from MRGService.
        controller.pause().stop().destroy();
        assertNull(MRGService.instance().getCurrentActivity());
    }
}
