/*
 * Checks the network loaders against a LocalServer. ImageLoader and VideoLoader must download once
 * and serve repeats from the disk cache, let a newer request replace a pending one, and report
 * failures. ImageDownloader must put the bitmap into both a plain ImageView and a CacheImageView,
 * and AppwallBannerImageLoader must fetch all icons as one batch. Listener calls are appended to
 * completed, and tests wait on its size with LocalServer.await.
 */
package ru.pelraro.android.mytarget.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelraro.android.mytarget.LocalServer;
import ru.pelraro.android.mytarget.core.ui.views.CacheImageView;
import ru.pelraro.android.mytarget.nativeads.banners.NativeAppwallBanner;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> completed = new ArrayList<>();

    /**
     * Waits for stray background work, then runs what it posted to the main looper, so a late
     * duplicate callback would show up before the assertions.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageLoaderDownloadsOnceThenHitsTheDiskCache() throws Exception {
        try (LocalServer server = new LocalServer()) {
            ImageLoader loader = new ImageLoader();
            loader.setListener(() -> completed.add("images"));
            ImageData image = new ImageData(server.url("/a.png"));
            ImageData missing = new ImageData(server.url("/missing.png"));
            // /missing.png gets a 404, yet the batch still ends with one completion and that image
            // keeps no bitmap.
            loader.loadImages(Arrays.asList(image, missing), context);
            LocalServer.await(() -> completed.size() == 1);
            assertNotNull(image.getBitmap());
            // 3 is the height of the server's 4x3 PNG.
            assertEquals(3, image.getHeight());
            assertNull(missing.getBitmap());

            ImageData again = new ImageData(server.url("/a.png"));
            loader.loadImage(again, context);
            LocalServer.await(() -> completed.size() == 2);
            assertNotNull(again.getBitmap());
            // A fresh ImageData with the same URL got its bitmap without a second request, so it
            // came from the disk cache.
            assertEquals(1, server.count("/a.png"));
        }
    }

    @Test
    public void newerBatchReplacesTheOlder() throws Exception {
        try (LocalServer server = new LocalServer()) {
            ImageLoader loader = new ImageLoader();
            loader.setListener(() -> completed.add("images"));
            loader.loadImage(new ImageData(server.url("/old.png")), context);
            ImageData latest = new ImageData(server.url("/new.png"));
            // This request is made before the first finishes; only one completion may follow,
            // which is checked after settle.
            loader.loadImage(latest, context);
            LocalServer.await(() -> latest.getBitmap() != null && !completed.isEmpty());
            settle();
            assertEquals(Arrays.asList("images"), completed);
        }
    }

    @Test
    public void videoLoaderDownloadsOnceThenHitsTheDiskCacheAndKeepsTheLatest() throws Exception {
        try (LocalServer server = new LocalServer()) {
            VideoLoader loader = new VideoLoader();
            // The listener gets a local file path, or null when the download fails.
            loader.setListener(path -> completed.add(path));
            loader.loadVideo(server.url("/old.mp4"), context);
            loader.loadVideo(server.url("/clip.mp4"), context);
            LocalServer.await(() -> !completed.isEmpty());
            settle();
            assertEquals(1, completed.size());
            String path = completed.get(0);
            // The server echoes the path as the body, so this content shows the one reported file
            // is the /clip.mp4 download.
            assertEquals("/clip.mp4", new String(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath())));

            // The same URL again reports the same path and adds no request.
            loader.loadVideo(server.url("/clip.mp4"), context);
            LocalServer.await(() -> completed.size() == 2);
            assertEquals(path, completed.get(1));
            assertEquals(1, server.count("/clip.mp4"));

            loader.loadVideo(server.url("/missing.mp4"), context);
            LocalServer.await(() -> completed.size() == 3);
            // A 404 gives a null path.
            assertNull(completed.get(2));
        }
    }

    @Test
    public void imageDownloaderFillsPlainAndCacheViews() throws Exception {
        try (LocalServer server = new LocalServer()) {
            ImageView plain = new ImageView(context);
            CacheImageView cached = new CacheImageView(context);
            ImageData first = new ImageData(server.url("/plain.png"));
            ImageData second = new ImageData(server.url("/cached.png"));
            ImageDownloader.getInstance().loadImage(first, plain);
            ImageDownloader.getInstance().loadImage(second, cached);
            LocalServer.await(() -> plain.getDrawable() != null && cached.getDrawable() != null);
            // assertSame shows that the view holds the very bitmap kept on the ImageData.
            assertSame(first.getBitmap(), ((BitmapDrawable) plain.getDrawable()).getBitmap());
            assertSame(second.getBitmap(), ((BitmapDrawable) cached.getDrawable()).getBitmap());
        }
    }

    @Test
    public void appwallLoaderLoadsAllIconsAsOneBatch() throws Exception {
        try (LocalServer server = new LocalServer()) {
            NativeAppwallBanner banner = new NativeAppwallBanner("wall", "appwall");
            banner.setStatusIcon(new ImageData(server.url("/status.png")));
            banner.setIcon(new ImageData(server.url("/icon.png")));
            banner.setItemHighlightIcon(new ImageData(server.url("/highlight.png")));
            List<NativeAppwallBanner> reported = new ArrayList<>();
            AppwallBannerImageLoader loader = new AppwallBannerImageLoader(banner, context);
            loader.setListener(reported::add);
            loader.load();
            LocalServer.await(() -> !reported.isEmpty());
            settle();
            // Three icons give three requests and one report carrying the banner.
            assertEquals(Arrays.asList(banner), reported);
            assertEquals(3, server.requests.size());
            assertNotNull(banner.getItemHighlightIcon().getBitmap());

            AppwallBannerImageLoader empty = new AppwallBannerImageLoader(new NativeAppwallBanner("none", "appwall"), context);
            empty.setListener(reported::add);
            empty.load();
            // A banner without icons reports at once, so the count is checked without waiting.
            assertEquals(2, reported.size());
        }
    }
}
