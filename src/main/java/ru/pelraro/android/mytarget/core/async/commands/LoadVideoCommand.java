/*
 * Resolves a video URL to a local file path in the background, returning the disk video cache's
 * path on a hit and otherwise downloading into that cache. result stays null when the cache cannot
 * be opened, the response is not 200, the store fails, or any error is thrown. Without a cache
 * nothing is downloaded into memory or a file.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.utils.DiskVideoCache;

public class LoadVideoCommand extends AbstractAsyncCommand<String>
{
    private String url;

    public LoadVideoCommand(String url, Context context)
    {
        super(context);

        this.url = url;
    }

    @Override
    protected void onExecute()
    {
        DiskVideoCache cache = DiskVideoCache.openCache(context);
        if (cache != null)
        {
            // A null path on a cache miss sends control into the download below.
            result = cache.getPath(url);
        }

        if (result == null)
        {
            HttpURLConnection connection = null;
            try
            {
                Tracer.d("send video request: " + url);

                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setReadTimeout(20000);
                connection.setConnectTimeout(20000);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("connection", "close");
                connection.connect();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    InputStream inputStream = connection.getInputStream();
                    // With no cache, the body of a 200 response is not read, so result stays null.
                    if (cache != null)
                    {
                        File videoFile = cache.put(inputStream, url);
                        if (videoFile != null)
                        {
                            result = videoFile.getAbsolutePath();
                        }
                    }
                }

                connection.disconnect();
            }
            catch (Throwable e)
            {
                // Timeouts and other errors are only logged; result stays null and error is not
                // set.
                Tracer.d("Error: " + e.getMessage());
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
        }
    }
}
