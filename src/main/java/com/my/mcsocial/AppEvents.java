/*
 * Forwards game milestones and purchases to the com.facebook AppEventsLogger held in one static
 * field. onCreate must run before any event method, because each of them dereferences that field,
 * which starts as null. onPause and onResume report app deactivation and activation under a fixed
 * application id and do not use the field. Most event methods pack their numbers into a Bundle as
 * decimal strings, while purchaseCustom stores typed int and float values.
 */
package com.my.mcsocial;

import android.content.Context;
import android.os.Bundle;

import com.facebook.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;


public class AppEvents {

    /**
     * Shared by every event method; it stays null until onCreate runs, and each later onCreate
     * replaces it with a new logger.
     */
    static AppEventsLogger logger = null;

    public static void onCreate(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    public static void onPause(Context context) {
        AppEventsLogger.deactivateApp(context, "ru.pelraro.games.android.juggernautwars");
    }

    public static void onResume(Context context) {
        AppEventsLogger.activateApp(context, "ru.pelraro.games.android.juggernautwars");
    }

    /**
     * The level goes out as a decimal string, so level 12 is sent as "12" under the key LEVEL.
     */
    public static void playerLevel(int level) {
        Bundle params = new Bundle();
        params.putString("LEVEL", Integer.toString(level));
        logger.logEvent("fb_mobile_level_achieved", params);
    }

    public static void heroCount(int count) {
        Bundle params = new Bundle();
        params.putString("heroCount", Integer.toString(count));
        logger.logEvent("heroCount", params);
    }

    public static void vipLevel(int level) {
        Bundle params = new Bundle();
        params.putString("LEVEL", Integer.toString(level));
        logger.logEvent("vipLevel", params);
    }

    public static void defeatFirstBoss(int level) {
        logger.logEvent("defeatedFirstBoss");
    }

    public static void completedPVELevel(int level) {
        Bundle params = new Bundle();
        params.putString("level", Integer.toString(level));
        logger.logEvent("completedPVELevel", params);
    }

    public static void completeTutorial() {
        Bundle params = new Bundle();
        params.putString("SUCCESS", "True");
        logger.logEvent("fb_mobile_tutorial_completion", params);
    }

    public static void fbConnect(int level) {
        logger.logEvent("fbConnect");
    }

    public static void subscription() {
        logger.logEvent("subscription");
    }

    public static void purchase(float price, String currency) {
        // Currency.getInstance throws for a code that is not an ISO 4217 code. The float price is
        // widened to double before BigDecimal.valueOf, so 0.99f arrives as 0.9900000095367432.
        logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency));
    }

    public static void purchaseCustom(String key, int paymentNumber, int level, float price, String currency) {
        Bundle params = new Bundle();
        params.putInt("PaymentNumber", paymentNumber);
        params.putInt("Level", level);
        // The price is kept as a float here, not as a string.
        params.putFloat("valueToSum", price);
        params.putString("Currency", currency);
        logger.logEvent(key, params);
    }
}
