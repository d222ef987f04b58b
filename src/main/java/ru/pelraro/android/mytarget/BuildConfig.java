package ru.pelraro.android.mytarget;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ru.pelraro.android.mytarget";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "corp";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "4.3.6";
}
