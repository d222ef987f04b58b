/*
 * Stores downloaded files under a folder in the app's cache dir, with the file name derived from
 * the URL. Subclasses open their own folder through openDir and read files back through getFile.
 * put writes through a temp file, so readers only see complete files.
 */
package ru.pelraro.android.mytarget.core.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import ru.pelraro.android.mytarget.Tracer;

/**
 * A folder under the app's cache dir that keeps one file per URL.
 */
public abstract class DiskCache {

    /**
     * Fixed at construction; every file of this cache lives here.
     */
    private final File dir;

    protected DiskCache(File dir) {
        this.dir = dir;
    }

    /**
     * Returns the folder, made if missing, or null if it can't be made.
     */
    protected static File openDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // Short-circuits, so mkdirs runs only when the folder is missing; it also makes missing
        // parents.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /**
     * The file name is the MD5-based name UUID of the URL, so one URL always maps to one file.
     */
    protected File getFile(String url) {
        // getBytes uses the platform's default charset, so a URL must be hashed the same way when
        // reading and writing. The result is a 36-character UUID string, e.g. for any URL the name
        // has the form xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx.
        return new File(dir, UUID.nameUUIDFromBytes(url.getBytes()).toString());
    }

    /**
     * Writes the stream to a temp file, then renames it, so a broken download never shows up as
     * a stored file. Returns null on failure.
     */
    public File put(InputStream inputStream, String url) {
        File file = getFile(url);
        // The temp file sits beside the final one, so the rename stays in the same folder.
        File tmp = new File(file.getPath() + ".tmp");
        try {
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read returns -1 at end of stream; the input stream
                // is not closed here.
                while ((count = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                // Closed in finally, so the file handle is released even when a read or write
                // throws.
                out.close();
            }
            // If the rename fails, for instance when it can't replace an existing file, the method
            // falls through, deletes the temp file and returns null.
            if (tmp.renameTo(file)) {
                return file;
            }
        } catch (IOException e) {
            Tracer.d("Error: " + e.getMessage());
        }
        // Reached on every failure path; removes a partial temp file.
        tmp.delete();
        return null;
    }
}
