package ru.pelraro.mrgservice;

import android.app.Activity;

/**
 * Small replacement for the maker's service SDK, which is not used here: it keeps the current
 * activity, from the onCreate that hands it over until its onDestroy.
 */
public class MRGService {
    private static final MRGService sInstance = new MRGService();

    private volatile Activity mCurrentActivity;

    public static MRGService instance() {
        return sInstance;
    }

    public void onCreate(Activity activity) {
        mCurrentActivity = activity;
    }

    public void onDestroy(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }
}
