/*
 * Sends a tracking URL as a plain HTTP GET inside the async command framework. AdData runs it on
 * the secondary queue for impressions, clicks and playback progress.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

import ru.pelraro.android.mytarget.Tracer;

/**
 * Sends one tracking GET request. The response body is not read.
 */
public class SendStatCommand extends AbstractAsyncCommand<String>
{
    private String url;

    public SendStatCommand(String url, Context context)
    {
        super(context);

        this.url = url;
    }

    @Override
    protected void onExecute()
    {
        HttpURLConnection connection = null;
        try
        {
            Tracer.d("send stat request: " + url);

            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 20 seconds, so a stalled server can't hold the worker
            // indefinitely.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(20000);
            // Reading the response code is what sends the request; the status itself is ignored.
            connection.getResponseCode();
        }
        catch (Throwable e)
        {
            // Any failure is only logged and the stat is not retried, including a malformed URL or
            // a ClassCastException from a non-HTTP scheme.
            Tracer.d("Error: " + e.getMessage());
        }
        finally
        {
            if (connection != null)
            {
                // Runs whether or not the request succeeded; connection is still null when opening
                // failed.
                connection.disconnect();
            }
        }
    }
}
