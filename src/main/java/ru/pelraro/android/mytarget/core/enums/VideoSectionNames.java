/*
 * Names of the in-stream video sections, with a helper that lists them.
 */
package ru.pelraro.android.mytarget.core.enums;

/**
 * The in-stream section names.
 */
public class VideoSectionNames {
    public static final String PREROLL = "preroll";
    public static final String PAUSEROLL = "pauseroll";
    public static final String MIDROLL = "midroll";
    public static final String POSTROLL = "postroll";

    /**
     * Returns the names in play order.
     */
    public static String[] getNames() {
        // A new array on each call, so a caller may change it without affecting others.
        return new String[]{PREROLL, PAUSEROLL, MIDROLL, POSTROLL};
    }
}
