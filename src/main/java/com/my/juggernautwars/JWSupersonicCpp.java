/*
 * Bridges a rewarded-video mediation SDK to callers on any thread. init checks its inputs and
 * then, on the main thread, creates the agent, attaches the shared listener and starts rewarded
 * video. The activity lifecycle hooks keep a resumed flag, so a resume that arrives before the
 * agent exists is replayed once init finishes. showVideoAd goes through the agent, while video
 * availability is read from the listener rather than the agent.
 */
package com.my.juggernautwars;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import ru.pelraro.mrgservice.MRGService;

public class JWSupersonicCpp {
    private static final String LOG_TAG = JWSupersonicCpp.class.getSimpleName();

    private static Supersonic mMediationAgent;
    private static final SupersonicRewardedVideoListener mRewardVideoListener = new SupersonicRewardedVideoListener();
    /**
     * True between onActivityResume and onActivityPause; it is read by init's runnable, which may
     * run after those lifecycle calls.
     */
    private static boolean mActivityResumed;

    public static void init(final String appKey, final String userId) {
        final Activity activity = MRGService.instance().getCurrentActivity();
        if (activity == null) {
            Log.e(LOG_TAG, "Fail to initialize Supersonic. Activity is null");
            return;
        }

        if (appKey == null || appKey.isEmpty()) {
            Log.e(LOG_TAG, "Fail to initialize Supersonic. AppKeu is null or empty");
            return;
        }

        if (userId == null || userId.isEmpty()) {
            Log.e(LOG_TAG, "Fail to initialize Supersonic. AppKeu is null or empty");
            return;
        }

        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                mMediationAgent = SupersonicFactory.getInstance();
                mMediationAgent.setRewardedVideoListener(mRewardVideoListener);

                mMediationAgent.initRewardedVideo(activity, appKey, userId);

                // If the activity resumed before the agent was created, its onResume was skipped,
                // so it is forwarded now.
                if (mActivityResumed) {
                    onActivityResume(activity);
                }
            }
        });
    }

    public static void onActivityResume(Activity activity) {
        mActivityResumed = true;
        if (mMediationAgent != null) {
            mMediationAgent.onResume(activity);
        }
    }

    public static void onActivityPause(Activity activity) {
        if (mMediationAgent != null) {
            mMediationAgent.onPause(activity);
        }
        mActivityResumed = false;
    }

    public static boolean isVideoAdAvailable() {
        return mRewardVideoListener.isVideoAvailable();
    }

    public static void showVideoAd() {
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                mMediationAgent.showRewardedVideo();
            }
        });
    }

    /**
     * On the main thread the runnable runs at once; otherwise it is queued on the main looper, and
     * the caller returns before it runs.
     */
    private static void invokeUiThreadIfNeeded(final Runnable runnable) {
        //check if already on the UI thread
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        }
    }
}
