/*
 * Builds the async commands that load an image or a video.
 */
package ru.pelraro.android.mytarget.core.factories;

import android.content.Context;

import ru.pelraro.android.mytarget.core.async.commands.AsyncCommand;
import ru.pelraro.android.mytarget.core.async.commands.LoadImageCommand;
import ru.pelraro.android.mytarget.core.async.commands.LoadVideoCommand;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class CommandsFactory {

    /**
     * The command's result is an ImageData.
     */
    public static AsyncCommand<ImageData> getLoadImageCommand(ImageData imageData, Context context) {
        return new LoadImageCommand(imageData, context);
    }

    /**
     * The command's result is a String; its meaning is set by LoadVideoCommand.
     */
    public static AsyncCommand<String> getLoadVideoCommand(String url, Context context) {
        return new LoadVideoCommand(url, context);
    }
}
