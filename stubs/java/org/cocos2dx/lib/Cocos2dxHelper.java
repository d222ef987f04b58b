package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the game engine's helper, which no registry serves: posts work to the main thread.
 */
public class Cocos2dxHelper {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable) {
        sHandler.post(runnable);
    }
}
