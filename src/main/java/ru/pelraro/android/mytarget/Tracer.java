/*
 * Logging helpers that write debug and info messages under one shared tag.
 */
package ru.pelraro.android.mytarget;

import android.util.Log;

public class Tracer {
    private static final String TAG = "MyTarget";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
