/*
 * Wraps one fullscreen promo banner and its ad data as a loadable ad. load collects the banner's
 * image assets, picks one video media file, starts the image and video loaders, and reports onLoad
 * once both have finished, or at once when nothing needs fetching. Show, click, stat and progress
 * calls hand the banner and context to AdData. Clicks, video completion and dismissal are also
 * relayed to the listener. Set the listener before calling load, because a load with nothing to
 * fetch notifies it synchronously.
 */
package ru.pelraro.android.mytarget.core.facades;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.pelraro.android.mytarget.BuildConfig;
import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.models.AdData;
import ru.pelraro.android.mytarget.core.models.MediaFile;
import ru.pelraro.android.mytarget.core.models.ProgressStat;
import ru.pelraro.android.mytarget.core.models.banners.Banner;
import ru.pelraro.android.mytarget.core.models.banners.FSPromoBanner;
import ru.pelraro.android.mytarget.core.models.banners.VideoBanner;
import ru.pelraro.android.mytarget.core.net.ImageLoader;
import ru.pelraro.android.mytarget.core.net.VideoLoader;
import ru.pelraro.android.mytarget.core.utils.VideoUtils;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class InterstitialPromoAd implements FSMyTargetAd {

    /**
     * Preferred quality passed to VideoUtils.chooseBestMediaFile when picking one of the video's
     * media files.
     */
    private static final int DEFAULT_VIDEO_QUALITY = 360;

    private Context context;
    private FSPromoBanner banner;
    private AdData adData;

    private VideoLoader videoLoader;
    private ImageLoader imageLoader;

    /**
     * Each flag is true while its loader is running; each completion callback checks the other
     * flag so that onLoad fires only for whichever loader finishes last.
     */
    private boolean videoLoading;
    private boolean imagesLoading;

    private FSAdListener listener;

    private ImageLoader.LoaderListener imageListener = new ImageLoader.LoaderListener() {

        @Override
        public void onComplete() {
            // If the video is still loading, this skips notifying, and the video callback fires
            // onLoad instead because it sees imagesLoading as false.
            if(!videoLoading && listener != null) {
                listener.onLoad(InterstitialPromoAd.this);
            }
            imagesLoading = false;
        }
    };

    private VideoLoader.LoaderListener videoListener = new VideoLoader.LoaderListener() {

        @Override
        public void onComplete(String videoPath) {
            // An empty path leaves the banner's local video path unset, but the load still counts
            // as finished.
            if(!TextUtils.isEmpty(videoPath)) {
                banner.setVideoBannerLocalPath(videoPath);
            }

            if(!imagesLoading && listener != null) {
                listener.onLoad(InterstitialPromoAd.this);
            }
            videoLoading = false;
        }
    };

    public InterstitialPromoAd(FSPromoBanner banner, AdData adData, Context context) {
        this.banner = banner;
        this.adData = adData;
        this.context = context;

        Tracer.i("InterstitialPromoAd created. Version: " + BuildConfig.VERSION_NAME);
    }

    @Override
    public boolean hasAds() {
        return true;
    }

    @Override
    public void setListener(FSAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleShow() {
        if(adData != null) {
            adData.adShowsHandler(banner, context);
        }
    }

    @Override
    public void handleClick() {
        if(adData != null) {
            adData.handleClick(banner, context);
        }

        if(listener != null) {
            listener.onClick(this);
        }
    }

    @Override
    public void load() {
        // Reset so that a repeated load does not keep flags from a previous run.
        videoLoading = false;
        imagesLoading = false;

        List<ImageData> images = new ArrayList<ImageData>();
        // getImage() and getIcon() are dereferenced directly, so the banner must supply both
        // objects; only their URLs may be null.
        if(banner.getImage().getUrl() != null) {
            images.add(banner.getImage());
        }

        if(banner.getIcon().getUrl() != null) {
            images.add(banner.getIcon());
        }

        //images
        imageLoader = new ImageLoader();
        imageLoader.setListener(imageListener);

        //video
        VideoBanner videoBanner = banner.getVideoBanner();
        String videoURL = null;
        if(videoBanner != null) {
            if(videoBanner.getPreview()!= null && !TextUtils.isEmpty(videoBanner.getPreview().getUrl())) {
                images.add(videoBanner.getPreview());
            }

            videoLoader = new VideoLoader();
            videoLoader.setListener(videoListener);


            MediaFile mediaFile = VideoUtils.chooseBestMediaFile(videoBanner.getMediaFiles(), DEFAULT_VIDEO_QUALITY);
            videoURL = mediaFile.getUrl();
        }

        //icons
        if(banner.getCloseIconHD() != null && !TextUtils.isEmpty(banner.getCloseIconHD().getUrl())) {
            images.add(banner.getCloseIconHD());
        }

        if(banner.getPlayIconHD() != null && !TextUtils.isEmpty(banner.getPlayIconHD().getUrl())) {
            images.add(banner.getPlayIconHD());
        }

        if(banner.getStoreIconHD() != null && !TextUtils.isEmpty(banner.getStoreIconHD().getUrl())) {
            images.add(banner.getStoreIconHD());
        }

        // Flags are set only after every asset has been gathered, so they reflect the complete
        // work list.
        if(!TextUtils.isEmpty(videoURL)) {
            videoLoading = true;
        }

        if(images.size() > 0) {
            imagesLoading = true;
        }

        // With no video URL and no images, load completes synchronously here and neither loader is
        // started.
        if(!videoLoading && !imagesLoading && listener != null) {
            listener.onLoad(this);
        }

        // Both flags are set before either loader starts, so a loader that completes synchronously
        // still sees the other one as pending.
        if(videoLoading) {
            videoLoader.loadVideo(videoURL, context);
        }

        if(imagesLoading) {
            imageLoader.loadImages(images, context);
        }
    }

    @Override
    public void destroy() {

    }

    public FSPromoBanner getBanner() {
        return banner;
    }

    /**
     * videoBanner only acts as a guard: null skips the call, otherwise the stats and current time
     * go to AdData.
     */
    public void handleProgressStat(VideoBanner videoBanner, Set<ProgressStat> stats, float videoCurrentTime) {
        if(videoBanner != null) {
            adData.progressStatHandler(stats, videoCurrentTime, context);
        }
    }

    /**
     * A null banner skips the call; otherwise the stat value is reported through AdData for that
     * banner.
     */
    public void handleStat(Banner statBanner, String value) {
        if(statBanner != null) {
            adData.statHandler(statBanner, value, context);
        }
    }


    /**
     * Only relays completion to the listener; AdData is not involved.
     */
    public void notifyVideoCompleted() {
        if(listener != null) {
            listener.onVideoCompleted(this);
        }
    }

    /**
     * Dismissal only notifies the listener; no stat is sent here.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss(this);
        }
    }
}
