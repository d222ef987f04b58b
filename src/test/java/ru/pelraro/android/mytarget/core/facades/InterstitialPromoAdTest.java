/*
 * Checks InterstitialPromoAd against a LocalServer. Load must fetch every banner image and just
 * one video file, then report load once, and a banner without URLs must report before load
 * returns. The show, click, stat, progress, completion and dismiss handlers must send each stat
 * URL once, open the banner link and reach the listener. The shared listener appends an event name
 * to heard, so each test compares the exact sequence; JUnit makes a new instance per test, so
 * heard starts empty each time.
 */
package ru.pelraro.android.mytarget.core.facades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.pelraro.android.mytarget.LocalServer;
import ru.pelraro.android.mytarget.core.enums.Stats;
import ru.pelraro.android.mytarget.core.models.AdData;
import ru.pelraro.android.mytarget.core.models.MediaFile;
import ru.pelraro.android.mytarget.core.models.ProgressStat;
import ru.pelraro.android.mytarget.core.models.banners.FSPromoBanner;
import ru.pelraro.android.mytarget.core.models.banners.VideoBanner;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPromoAdTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    private final FSAdListener listener = new FSAdListener() {
        public void onLoad(FSMyTargetAd ad) { heard.add("load"); }
        public void onClick(FSMyTargetAd ad) { heard.add("click"); }
        public void onVideoCompleted(FSMyTargetAd ad) { heard.add("completed"); }
        public void onDismiss(FSMyTargetAd ad) { heard.add("dismiss"); }
    };

    @Test
    public void loadFillsCachesAndReportsOnce() throws Exception {
        try (LocalServer server = new LocalServer()) {
            FSPromoBanner banner = new FSPromoBanner("promo", "promo");
            banner.setImage(new ImageData(server.url("/image.png")));
            banner.setIcon(new ImageData(server.url("/icon.png")));
            banner.setCloseIconHD(new ImageData(server.url("/close.png")));
            banner.setPlayIconHD(new ImageData(server.url("/play.png")));
            banner.setStoreIconHD(new ImageData(server.url("/store.png")));
            VideoBanner video = new VideoBanner("video", "video");
            video.setPreview(new ImageData(server.url("/preview.png")));
            // 240 and 480 are equally close to 360: the first of them is taken.
            video.setMediaFiles(Arrays.asList(new MediaFile(server.url("/v720.mp4"), 720),
                    new MediaFile(server.url("/v240.mp4"), 240), new MediaFile(server.url("/v480.mp4"), 480)));
            banner.setVideoBanner(video);

            InterstitialPromoAd ad = new InterstitialPromoAd(banner, new AdData(), context);
            ad.setListener(listener);
            ad.load();
            LocalServer.await(() -> !heard.isEmpty());
            // After the first event, a pause and another idle give any second load report time to
            // arrive, so the next check sees exactly one.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Arrays.asList("load"), heard);
            // Compared as sets, so fetch order does not matter; only /v240.mp4 of the three media
            // files may appear.
            assertEquals(new HashSet<>(Arrays.asList("/image.png", "/icon.png", "/close.png", "/play.png",
                    "/store.png", "/preview.png", "/v240.mp4")), new HashSet<>(server.requests));
            // The server answers a non-PNG path with the path itself, so this content proves the
            // local file is the 240 download.
            assertEquals("/v240.mp4", new String(java.nio.file.Files.readAllBytes(
                    new File(banner.getVideoBannerLocalPath()).toPath())));
            assertNotNull(banner.getImage().getBitmap());
            // 4 is the width of the server's PNG, so the value comes from the decoded image.
            assertEquals(4, banner.getStoreIconHD().getWidth());
        }
    }

    @Test
    public void loadWithNothingToDownloadReportsAtOnce() {
        FSPromoBanner banner = new FSPromoBanner("empty", "promo");
        banner.setImage(new ImageData(null));
        banner.setIcon(new ImageData(null));
        InterstitialPromoAd ad = new InterstitialPromoAd(banner, new AdData(), context);
        ad.setListener(listener);
        ad.load();
        // No waiting: the report must already have happened inside load.
        assertEquals(Arrays.asList("load"), heard);
    }

    @Test
    public void eventsSendStatsOpenTheLinkAndReachTheListener() throws Exception {
        try (LocalServer server = new LocalServer()) {
            FSPromoBanner banner = new FSPromoBanner("promo", "promo");
            banner.addStat(Stats.IMPRESSION, server.url("/shown"));
            banner.addStat(Stats.CLICK, server.url("/clicked"));
            banner.addStat(Stats.PLAYBACK_STARTED, server.url("/started"));
            banner.setLink("https://example.org/app");
            VideoBanner video = new VideoBanner("video", "video");
            // A mutable HashSet, because handleProgressStat removes the points it fires.
            Set<ProgressStat> points = new HashSet<>(Arrays.asList(
                    new ProgressStat(server.url("/at2"), 2f), new ProgressStat(server.url("/at5"), 5f)));

            InterstitialPromoAd ad = new InterstitialPromoAd(banner, new AdData(), context);
            ad.setListener(listener);
            ad.handleShow();
            ad.handleClick();
            ad.handleStat(banner, Stats.PLAYBACK_STARTED);
            // At 3 seconds only the point at 2 is due; it is sent and removed, so the repeated
            // call at 3 sends nothing and leaves one point.
            ad.handleProgressStat(video, points, 3f);
            ad.handleProgressStat(video, points, 3f);
            assertEquals(1, points.size());
            // At 6 the point at 5 fires, which makes five requests in all: shown, clicked,
            // started, at2 and at5.
            ad.handleProgressStat(video, points, 6f);
            ad.notifyVideoCompleted();
            ad.dismiss();

            LocalServer.await(() -> server.requests.size() == 5);
            Thread.sleep(200);
            assertEquals(new HashSet<>(Arrays.asList("/shown", "/clicked", "/started", "/at2", "/at5")),
                    new HashSet<>(server.requests));
            // The set check would hide a duplicate send; this size check after the extra pause
            // catches it.
            assertEquals(5, server.requests.size());
            assertTrue(points.isEmpty());
            Intent opened = shadowOf(context).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.org/app", opened.getDataString());
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // handleShow and handleStat add nothing to heard; only click, completion and dismiss
            // reach the listener, in call order.
            assertEquals(Arrays.asList("click", "completed", "dismiss"), heard);
        }
    }
}
