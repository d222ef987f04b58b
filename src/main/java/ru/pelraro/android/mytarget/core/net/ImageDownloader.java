/*
 * Process-wide singleton that loads one image into an ImageView per call. Each request gets its
 * own ImageLoader and a DownloadTask kept in taskList until the load completes, while the view is
 * held only weakly so the request does not keep it alive.
 */
package ru.pelraro.android.mytarget.core.net;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.android.mytarget.core.ui.views.CacheImageView;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class ImageDownloader {

    private static ImageDownloader instance;
    private List<DownloadTask> taskList = new ArrayList<>();

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    private ImageDownloader() {

    }

    public void loadImage(final ImageData image, ImageView imageView) {
        final ImageLoader loader = new ImageLoader();
        final WeakReference<ImageView> destination = new WeakReference<>(imageView);
        final DownloadTask downloadTask = new DownloadTask(image, loader, destination);
        loader.setListener(new ImageLoader.LoaderListener() {
            @Override
            public void onComplete() {
                // The view may have been collected by now; the bitmap is then stored in the image
                // data but shown nowhere.
                ImageView view = destination.get();
                Bitmap bitmap = image.getBitmap();
                downloadTask.image.setBitmap(bitmap);
                // CacheImageView has its own two-argument setter, called here with true; other
                // views get the plain setImageBitmap.
                if (view instanceof CacheImageView) {
                    ((CacheImageView) view).setImageBitmap(bitmap, true);
                } else if (view != null) {
                    view.setImageBitmap(bitmap);
                }

                taskList.remove(downloadTask);
            }
        });
        taskList.add(downloadTask);
        // The loader needs the view's Context, so the load starts only while the view is still
        // reachable.
        if (destination.get() != null) {
            loader.loadImage(image, destination.get().getContext());
        }
    }

    /**
     * Bundles the image, its loader and the weak view reference so the loader stays referenced
     * from taskList during the load.
     */
    public static class DownloadTask {
        private ImageData image;
        private ImageLoader loader;
        private WeakReference<ImageView> destination;

        public DownloadTask(ImageData image, ImageLoader loader, WeakReference<ImageView> destination) {
            this.image = image;
            this.loader = loader;
            this.destination = destination;
        }
    }



}
