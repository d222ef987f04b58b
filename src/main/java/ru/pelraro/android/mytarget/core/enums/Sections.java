/*
 * Names of the ad section types.
 */
package ru.pelraro.android.mytarget.core.enums;

public interface Sections {
    String STANDARD = "standard";
    String NATIVE = "native";
    String VIDEO = "video";
    String INSTREAM = "instream";
}
