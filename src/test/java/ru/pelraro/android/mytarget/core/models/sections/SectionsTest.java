/*
 * Checks the section models without Android. Standard and native sections accept only their own
 * banner type and refuse a second banner with the same id. A video section accepts video and
 * statistics banners and inserts at a given index, where an index past the end appends. An
 * instream section owns one video section per name and counts banners through them.
 */
package ru.pelraro.android.mytarget.core.models.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.pelraro.android.mytarget.core.models.AdService;
import ru.pelraro.android.mytarget.core.models.banners.NativeAdBanner;
import ru.pelraro.android.mytarget.core.models.banners.StandardBanner;
import ru.pelraro.android.mytarget.core.models.banners.VideoBanner;

public class SectionsTest {

    @Test
    public void standardAndNativeSectionsTakeOnlyTheirOwnBannersOnce() {
        StandardSection standard = new StandardSection("slot", 30);
        assertTrue(standard.addBanner(new StandardBanner("1", "standard")));
        // The same id "1" is refused even at another position.
        assertFalse(standard.addBanner(0, new StandardBanner("1", "standard")));
        assertFalse(standard.addBanner(new NativeAdBanner("2", "native")));
        assertEquals(1, standard.getBannersCount());

        NativeAdSection nativeAds = new NativeAdSection("slot", 30);
        NativeAdBanner banner = new NativeAdBanner("2", "native");
        assertTrue(nativeAds.addBanner(5, banner));
        assertFalse(nativeAds.addBanner(new StandardBanner("3", "standard")));
        assertSame(banner, nativeAds.getBanner("2"));
        assertNull(nativeAds.getBanner("3"));
    }

    @Test
    public void videoSectionTakesVideoAndStatisticsBannersAndInsertsAtAPosition() {
        VideoAdSection section = new VideoAdSection("preroll");
        VideoBanner first = new VideoBanner("a", "video");
        VideoBanner stats = new VideoBanner("b", "statistics");
        VideoBanner last = new VideoBanner("c", "video");
        assertTrue(section.addBanner(first));
        assertTrue(section.addBanner(0, stats));
        // After stats went in at 0 the order is stats, first; index 7 lies past the end, so last
        // lands at position 2.
        assertTrue(section.addBanner(7, last));
        assertFalse(section.addBanner(new VideoBanner("d", "promo")));
        // Refused for the repeated id "a", not for its type.
        assertFalse(section.addBanner(1, new VideoBanner("a", "video")));
        assertEquals(3, section.getBannersCount());
        assertSame(stats, section.banners.get(0));
        assertSame(last, section.banners.get(2));

        AdService both = new AdService(true, true);
        assertTrue(section.addAdService(both));
        assertTrue("already after the section, it can still be a midroll point", section.addAdService(both));
        // The same service is taken twice and refused the third time; one with both flags false is
        // never taken.
        assertFalse(section.addAdService(both));
        assertFalse(section.addAdService(new AdService(false, false)));
    }

    @Test
    public void instreamSectionHoldsOneVideoSectionPerName() {
        InstreamAdSection instream = new InstreamAdSection("slot", 0);
        // The four sections exist from construction, with preroll first.
        assertEquals(4, instream.getVideoAdSections().size());
        assertEquals("preroll", instream.getVideoAdSections().get(0).getName());
        assertFalse(instream.addBanner(new VideoBanner("x", "video")));
        instream.getVideoAdSectionByName("midroll").addBanner(new VideoBanner("m", "video"));
        instream.getVideoAdSectionByName("postroll").addBanner(new VideoBanner("p", "video"));
        // Banners put into the midroll and postroll sections count for the instream section,
        // though its own addBanner refused one.
        assertEquals(2, instream.getBannersCount());
        assertNull(instream.getVideoAdSectionByName("unknown"));
    }
}
