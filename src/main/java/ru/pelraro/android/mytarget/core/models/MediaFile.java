/*
 * Pairs a video file's URL with its height; VideoUtils chooses among these by height.
 */
package ru.pelraro.android.mytarget.core.models;

/**
 * A video file's URL and its height, e.g. 360 for 360p.
 */
public class MediaFile {
    private String url;
    /**
     * Compared to the requested quality in VideoUtils.chooseBestMediaFile.
     */
    private int height;

    public MediaFile(String url, int height) {
        this.url = url;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }
}
