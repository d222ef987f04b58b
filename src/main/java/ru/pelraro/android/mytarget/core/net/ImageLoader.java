/*
 * Loads a batch of ImageData through asynchronous commands from CommandsFactory and calls the
 * listener once the batch is done. loadImages first cancels any batch in progress, builds one
 * command per usable image in commands and starts them all; executeListener removes each finished
 * command and fires onComplete when the map becomes empty.
 */
package ru.pelraro.android.mytarget.core.net;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.android.mytarget.core.async.commands.AsyncCommand;
import ru.pelraro.android.mytarget.core.factories.CommandsFactory;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class ImageLoader {
    public interface LoaderListener {
        public void onComplete();
    }

    /**
     * Maps each running command to the image it loads; an empty map means nothing is pending.
     */
    private HashMap<AsyncCommand<ImageData>, ImageData> commands = new HashMap<>();
    /**
     * Rebuilt on each loadImages call and given each non-null command result.
     */
    private ArrayList<ImageData> loadedImages;
    private LoaderListener listener;

    public LoaderListener getListener() {
        return listener;
    }

    public void setListener(LoaderListener listener) {
        this.listener = listener;
    }

    public void loadImage(ImageData imageData, Context context) {
        ArrayList<ImageData> imageDatas = new ArrayList<>();
        imageDatas.add(imageData);

        loadImages(imageDatas, context);
    }

    public void loadImages(List<ImageData> imageDatas, Context context) {
        cancel();
        loadedImages = new ArrayList<>();

        for (ImageData imageData : imageDatas) {
            // Images with a null or empty URL get no command, and a repeated entry in the same
            // list gets no second command.
            if (imageData.getUrl() != null && !imageData.getUrl().equals("") && !loadedImages.contains(imageData)) {
                if (!commands.containsValue(imageData)) {
                    AsyncCommand<ImageData> command = CommandsFactory.getLoadImageCommand(imageData, context);
                    command.setExecuteListener(executeListener);
                    commands.put(command, imageData);
                } else {
                    loadedImages.add(imageData);
                }
            }
        }
        if (commands.size() > 0) {
            for (AsyncCommand command : commands.keySet()) {
                command.executePrimary();
            }
        } else {
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    /**
     * Detaching the listeners before clearing means late results from the old batch are ignored.
     */
    public void cancel() {
        for (AsyncCommand<ImageData> command : commands.keySet()) {
            command.setExecuteListener(null);
        }
        commands.clear();
    }

    private AsyncCommand.ExecuteListener<ImageData> executeListener = new AsyncCommand.ExecuteListener<ImageData>() {
        @Override
        public void onExecute(AsyncCommand<ImageData> command, ImageData result) {
            command.setExecuteListener(null);
            // A command no longer in the map belongs to a cancelled batch and is ignored; a null
            // result still counts as finished, so a failed image does not hold back onComplete.
            if (commands.containsKey(command)) {
                commands.remove(command);
                if (result != null) {
                    loadedImages.add(result);
                }
                if (commands.size() == 0) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            }
        }
    };


}
