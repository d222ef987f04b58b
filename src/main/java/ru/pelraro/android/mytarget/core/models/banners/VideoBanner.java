/*
 * A video banner with a preview image and a list of media files at different heights.
 */
package ru.pelraro.android.mytarget.core.models.banners;

import java.util.List;

import ru.pelraro.android.mytarget.core.models.MediaFile;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class VideoBanner extends AbstractBanner {
    private ImageData preview;
    /**
     * Null until set; VideoUtils.chooseBestMediaFile returns null for a null or empty list.
     */
    private List<MediaFile> mediaFiles;

    public VideoBanner(String id, String type) {
        super(id, type);
    }

    public ImageData getPreview() {
        return preview;
    }

    public void setPreview(ImageData preview) {
        this.preview = preview;
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(List<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }
}
