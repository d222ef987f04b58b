/*
 * Builds video ad sections from a section name.
 */
package ru.pelraro.android.mytarget.core.factories;

import ru.pelraro.android.mytarget.core.models.sections.VideoAdSection;

public class SectionsFactory {

    public static VideoAdSection getVideoSection(String name) {
        return new VideoAdSection(name);
    }
}
