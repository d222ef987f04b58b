/*
 * Holds an image's URL, its bitmap once loaded and its size. The URL is fixed, while the bitmap
 * and size are set later through setters.
 */
package ru.pelraro.android.mytarget.nativeads.models;

import android.graphics.Bitmap;

/**
 * An image's URL and, once loaded, its bitmap. A width or height of 0 means unknown.
 */
public class ImageData {
    private String url;
    /**
     * Null until setBitmap is called, e.g. after a load command finishes.
     */
    private Bitmap bitmap;
    /**
     * Stays 0 unless setWidth is called.
     */
    private int width;
    /**
     * Stays 0 unless setHeight is called.
     */
    private int height;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
