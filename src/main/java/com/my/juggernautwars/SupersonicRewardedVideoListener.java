/*
 * Records the rewarded-video availability flag from the ad SDK's callback so it can be polled
 * later.
 */
package com.my.juggernautwars;

import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

/**
 * Keeps the availability that the ad SDK last reported, for JWSupersonicCpp.isVideoAdAvailable.
 */
public class SupersonicRewardedVideoListener implements RewardedVideoListener {
    /**
     * Volatile so that a read on another thread sees the latest callback; false until the first
     * callback.
     */
    private volatile boolean mVideoAvailable;

    @Override
    public void onVideoAvailabilityChanged(boolean available) {
        mVideoAvailable = available;
    }

    public boolean isVideoAvailable() {
        return mVideoAvailable;
    }
}
