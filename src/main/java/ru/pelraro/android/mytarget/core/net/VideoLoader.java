/*
 * Loads one video at a time through a command from CommandsFactory and reports the resulting path.
 * A new loadVideo call cancels the previous one by detaching its listener and forgetting it, and
 * executeListener forwards only the result of the current command.
 */
package ru.pelraro.android.mytarget.core.net;

import android.content.Context;
import android.os.Build;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.async.commands.AsyncCommand;
import ru.pelraro.android.mytarget.core.factories.CommandsFactory;

public class VideoLoader {

    public interface LoaderListener {
        void onComplete(String path);
    }

    private AsyncCommand<String> command;
    private LoaderListener listener;

    public LoaderListener getListener() {
        return listener;
    }

    public void setListener(LoaderListener listener) {
        this.listener = listener;
    }

    public void loadVideo(String url, Context context) {
        cancel();
        // Below Ice Cream Sandwich no command runs, and the listener gets an empty path right
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (listener != null) {
                listener.onComplete("");
            }
        }
        else {
            command = CommandsFactory.getLoadVideoCommand(url, context);
            command.setExecuteListener(executeListener);
            command.executePrimary();
        }
    }

    /**
     * The command itself is not stopped here, only unlinked, so its result no longer reaches the
     * listener.
     */
    public void cancel() {
        if (command != null) {
            command.setExecuteListener(null);
            command = null;
        }
    }

    private AsyncCommand.ExecuteListener<String> executeListener = new AsyncCommand.ExecuteListener<String>() {
        @Override
        public void onExecute(AsyncCommand<String> command, String result) {
            // Results from replaced commands are dropped and those commands' listener detached.
            if (command == VideoLoader.this.command) {
                Tracer.d("VIDEO LOADED, path = " + result);
                if (listener != null) {
                    listener.onComplete(result);
                }
            }
            else {
                command.setExecuteListener(null);
            }
        }
    };

}
