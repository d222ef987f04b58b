/*
 * A disk cache for images that decodes stored files back to bitmaps.
 */
package ru.pelraro.android.mytarget.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class DiskImageCache extends DiskCache {

    private DiskImageCache(File dir) {
        super(dir);
    }

    public static DiskImageCache openCache(Context context) {
        File dir = openDir(context, "mytarget_images");
        // Null when the folder can't be made, so callers must check before use.
        return dir != null ? new DiskImageCache(dir) : null;
    }

    /**
     * Returns null when nothing is stored for the URL or the file can't be decoded.
     */
    public Bitmap get(String url) {
        File file = getFile(url);
        // decodeFile returns null for data it can't decode, so a corrupt file reads like a miss.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
