/*
 * A full-screen promo banner that carries its main image, an icon, an optional video banner, three
 * HD control icons and a local path for the video. Every field is null until its setter is called,
 * and getters return the stored object itself. Its stat URLs and link come from AbstractBanner.
 */
package ru.pelraro.android.mytarget.core.models.banners;

import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class FSPromoBanner extends AbstractBanner {
    private ImageData image;
    private ImageData icon;
    /**
     * Null when the promo has no video.
     */
    private VideoBanner videoBanner;
    private ImageData closeIconHD;
    private ImageData playIconHD;
    private ImageData storeIconHD;
    /**
     * A plain path string, not checked against the file system here.
     */
    private String videoBannerLocalPath;

    public FSPromoBanner(String id, String type) {
        super(id, type);
    }

    public ImageData getImage() {
        return image;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public ImageData getIcon() {
        return icon;
    }

    public void setIcon(ImageData icon) {
        this.icon = icon;
    }

    public VideoBanner getVideoBanner() {
        return videoBanner;
    }

    public void setVideoBanner(VideoBanner videoBanner) {
        this.videoBanner = videoBanner;
    }

    public ImageData getCloseIconHD() {
        return closeIconHD;
    }

    public void setCloseIconHD(ImageData closeIconHD) {
        this.closeIconHD = closeIconHD;
    }

    public ImageData getPlayIconHD() {
        return playIconHD;
    }

    public void setPlayIconHD(ImageData playIconHD) {
        this.playIconHD = playIconHD;
    }

    public ImageData getStoreIconHD() {
        return storeIconHD;
    }

    public void setStoreIconHD(ImageData storeIconHD) {
        this.storeIconHD = storeIconHD;
    }

    public String getVideoBannerLocalPath() {
        return videoBannerLocalPath;
    }

    public void setVideoBannerLocalPath(String videoBannerLocalPath) {
        this.videoBannerLocalPath = videoBannerLocalPath;
    }
}
