package com.my.juggernautwars;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native side of the keyboard: records each text it receives, in order,
 * and prints it.
 */
@Implements(NativeKeyboard.class)
public class ShadowNativeKeyboard {
    public static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void onTextChanged(String text) {
        record("onTextChanged: " + text);
    }

    @Implementation
    protected static void onEditingFinished(String text) {
        record("onEditingFinished: " + text);
    }

    private static synchronized void record(String line) {
        received.add(line);
        System.out.println(line);
    }
}
