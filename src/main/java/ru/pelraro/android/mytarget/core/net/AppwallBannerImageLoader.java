/*
 * Loads all images of one appwall banner as a batch and reports the banner back when the batch
 * ends. load gathers the banner's non-null icons and hands them to a new ImageLoader, whose
 * completion loaderListener forwards to the listener together with the banner.
 */
package ru.pelraro.android.mytarget.core.net;

import android.content.Context;

import java.util.ArrayList;

import ru.pelraro.android.mytarget.nativeads.banners.NativeAppwallBanner;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class AppwallBannerImageLoader {

    private NativeAppwallBanner banner;
    private Context context;
    private ImageLoader loader;

    private AppwallBannerImageLoaderListener listener;


    public interface AppwallBannerImageLoaderListener {
        public void onComplete(NativeAppwallBanner banner);
    }

    public AppwallBannerImageLoader(NativeAppwallBanner banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    public void load() {
        ArrayList<ImageData> imageDatas = new ArrayList<>();
        // Seven icons are read; missing ones are skipped, so the batch holds only the icons
        // present, in this order.
        ImageData statusIcon = banner.getStatusIcon();
        ImageData coinsIcon = banner.getCoinsIcon();
        ImageData gotoAppIcon = banner.getGotoAppIcon();
        ImageData icon = banner.getIcon();
        ImageData labelIcon = banner.getLabelIcon();
        ImageData bubbleIcon = banner.getBubbleIcon();
        ImageData itemHighlightIcon = banner.getItemHighlightIcon();

        if (statusIcon != null) {
            imageDatas.add(statusIcon);
        }

        if (coinsIcon != null) {
            imageDatas.add(coinsIcon);
        }

        if (gotoAppIcon != null) {
            imageDatas.add(gotoAppIcon);
        }

        if (icon != null) {
            imageDatas.add(icon);
        }

        if (labelIcon != null) {
            imageDatas.add(labelIcon);
        }

        if (bubbleIcon != null) {
            imageDatas.add(bubbleIcon);
        }

        if (itemHighlightIcon != null) {
            imageDatas.add(itemHighlightIcon);
        }

        // A fresh loader per call; if no icon has a usable URL, ImageLoader reports completion at
        // once inside this call, so setListener must come before load for that case to be seen.
        loader = new ImageLoader();
        loader.setListener(loaderListener);
        loader.loadImages(imageDatas, context);
    }

    private ImageLoader.LoaderListener loaderListener = new ImageLoader.LoaderListener() {
        @Override
        public void onComplete() {
            // With no listener set, the completion is dropped.
            if (listener != null) {
                listener.onComplete(banner);
            }
        }
    };

    public void setListener(AppwallBannerImageLoaderListener listener) {
        this.listener = listener;
    }
}
