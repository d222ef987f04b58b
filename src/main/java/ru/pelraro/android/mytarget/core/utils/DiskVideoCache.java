/*
 * A disk cache for videos that hands out file paths, since players read a path rather than a
 * decoded object.
 */
package ru.pelraro.android.mytarget.core.utils;

import android.content.Context;

import java.io.File;

public class DiskVideoCache extends DiskCache {

    private DiskVideoCache(File dir) {
        super(dir);
    }

    public static DiskVideoCache openCache(Context context) {
        File dir = openDir(context, "mytarget_videos");
        // Null when the folder can't be made, so callers must check before use.
        return dir != null ? new DiskVideoCache(dir) : null;
    }

    /**
     * Returns the absolute path of the stored file, or null when none is stored.
     */
    public String getPath(String url) {
        File file = getFile(url);
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
