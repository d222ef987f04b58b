/*
 * Sets up the game's single activity: it shows an empty FrameLayout as its content and passes its
 * lifecycle callbacks on to AppEvents, MRGService and JWSupersonicCpp. onCreate also stores the
 * activity in Utils.currentActivity, which the Utils helpers act on.
 */
package com.my.juggernautwars;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.my.mcsocial.AppEvents;
import com.my.utils.Utils;

import ru.pelraro.mrgservice.MRGService;

/**
 * The launcher activity. Its root layout is the game's view, which also receives the touches
 * that the keyboard dialog forwards.
 */
public class JuggernautWars extends Activity {
    /**
     * Created in onCreate, so it is null before then.
     */
    private FrameLayout mRootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRootLayout = new FrameLayout(this);
        setContentView(mRootLayout);

        // MRGService.onCreate makes this the service's current activity, which MCSGoogleAccount
        // reads; onDestroy clears it again.
        AppEvents.onCreate(this);
        Utils.currentActivity = this;
        MRGService.instance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEvents.onResume(this);
        JWSupersonicCpp.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        // The SDK hooks run before super here and after super in onResume.
        JWSupersonicCpp.onActivityPause(this);
        AppEvents.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MRGService.instance().onDestroy(this);
        super.onDestroy();
    }

    public ViewGroup getRootLayout() {
        return mRootLayout;
    }
}
