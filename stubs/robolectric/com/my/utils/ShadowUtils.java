package com.my.utils;

import com.my.juggernautwars.ShadowNativeKeyboard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * Stand-in for the game's native side of Utils: an id made once, and the log of what the native
 * keyboard side received.
 */
@Implements(Utils.class)
public class ShadowUtils {
    private static final String UID = UUID.randomUUID().toString();

    @Implementation
    protected static String getUID() {
        return UID;
    }

    @Implementation
    protected static String getLog() {
        synchronized (ShadowNativeKeyboard.class) {
            return String.join("\n", ShadowNativeKeyboard.received);
        }
    }
}
