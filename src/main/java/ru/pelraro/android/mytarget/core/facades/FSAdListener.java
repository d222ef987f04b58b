/*
 * Callbacks from a full-screen ad for load, click, video end and dismissal.
 */
package ru.pelraro.android.mytarget.core.facades;

public interface FSAdListener {
    void onLoad(FSMyTargetAd ad);

    void onClick(FSMyTargetAd ad);

    void onVideoCompleted(FSMyTargetAd ad);

    void onDismiss(FSMyTargetAd ad);
}
