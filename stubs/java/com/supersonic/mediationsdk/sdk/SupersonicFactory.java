package com.supersonic.mediationsdk.sdk;

/**
 * Stand-in for the ad network SDK's factory: one agent per process.
 */
public class SupersonicFactory {
    private static Supersonic sInstance;

    public static synchronized Supersonic getInstance() {
        if (sInstance == null) {
            sInstance = new Supersonic();
        }
        return sInstance;
    }
}
