package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

/**
 * Stand-in for the rewarded-video ad network's SDK, which no registry serves. It shows no ads and
 * makes no requests: once initialized it has one video, which a show uses up.
 */
public class Supersonic {
    private RewardedVideoListener mListener;
    private boolean mVideoAvailable;
    private boolean mResumed;

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        mListener = listener;
    }

    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        setVideoAvailable(true);
    }

    public void showRewardedVideo() {
        setVideoAvailable(false);
    }

    public void onResume(Activity activity) {
        mResumed = true;
    }

    public void onPause(Activity activity) {
        mResumed = false;
    }

    public boolean isResumed() {
        return mResumed;
    }

    private void setVideoAvailable(boolean available) {
        mVideoAvailable = available;
        if (mListener != null) {
            mListener.onVideoAvailabilityChanged(mVideoAvailable);
        }
    }
}
