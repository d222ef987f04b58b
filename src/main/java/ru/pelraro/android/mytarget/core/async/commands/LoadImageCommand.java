/*
 * Loads the bitmap for an ImageData in the background, trying in turn the bitmap already held, the
 * disk image cache keyed by URL, and an HTTP request. The ImageData passed in is both the input
 * and the result, so the caller's object is updated in place and is also handed to the listener. A
 * downloaded image is stored in the disk cache and decoded from the stored file. Width and height
 * are filled only where they are still zero. Failures are logged and leave the bitmap null; the
 * error string is never set.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.utils.DiskImageCache;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class LoadImageCommand extends AbstractAsyncCommand<ImageData>
{
    public LoadImageCommand(ImageData imageData, Context context)
    {
        super(context);

        result = imageData;
    }

    protected void onExecute()
    {
        Bitmap bitmap;

        bitmap = result.getBitmap();
        if (bitmap == null)
        {
            DiskImageCache cache = DiskImageCache.openCache(context);
            if (cache != null)
            {
                // A cache hit is stored on the ImageData, so the download below is skipped.
                bitmap = cache.get(result.getUrl());
                if (bitmap != null)
                {
                    result.setBitmap(bitmap);
                }
            }
        }

        // Reads the bitmap from result rather than from the local variable, so both an in-memory
        // hit and a disk hit skip the request.
        if (result.getBitmap() == null)
        {
            HttpURLConnection connection = null;
            try
            {
                Tracer.d("send image request: " + result.getUrl());

                connection = (HttpURLConnection) new URL(result.getUrl()).openConnection();
                // Connect and each read are each limited to 20000 ms; a stalled server throws a
                // timeout, which the catch below handles.
                connection.setReadTimeout(20000);
                connection.setConnectTimeout(20000);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("connection", "close");
                connection.connect();

                int responseCode = connection.getResponseCode();
                // Any status other than 200, such as 404, skips decoding and leaves the bitmap
                // null.
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    InputStream inputStream = connection.getInputStream();
                    // The body is written to the disk cache and then decoded from that file, so
                    // the next load is a cache hit. Without a disk cache it is decoded from the stream.
                    DiskImageCache imageCache = DiskImageCache.openCache(context);
                    File bitmapFile = imageCache != null ? imageCache.put(inputStream, result.getUrl()) : null;
                    // When the cache exists but put returns null, nothing is decoded and the
                    // bitmap stays null.
                    if (bitmapFile != null || imageCache == null)
                    {
                        bitmap = bitmapFile != null ? BitmapFactory.decodeFile(bitmapFile.getAbsolutePath())
                                : BitmapFactory.decodeStream(inputStream);
                        if (bitmap != null)
                        {
                            result.setBitmap(bitmap);
                            // Zero means unknown. An ImageData at 0x0 that downloads a 320x50
                            // image ends up 320x50, while sizes that were already set are kept.
                            if (result.getHeight() == 0)
                            {
                                result.setHeight(bitmap.getHeight());
                            }
                            if (result.getWidth() == 0)
                            {
                                result.setWidth(bitmap.getWidth());
                            }
                        }
                    }
                }

                connection.disconnect();
            }
            catch (Throwable e)
            {
                Tracer.d("Error: " + e.getMessage());
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
        }
    }
}
