package com.supersonic.mediationsdk.sdk;

/**
 * Stand-in for the ad network SDK's rewarded-video callbacks: the availability one, which the
 * game's listener uses.
 */
public interface RewardedVideoListener {
    void onVideoAvailabilityChanged(boolean available);
}
