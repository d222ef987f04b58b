/*
 * Operations a full-screen ad offers to load, show, click, dismiss and release it.
 */
package ru.pelraro.android.mytarget.core.facades;

/**
 * A full-screen ad.
 */
public interface FSMyTargetAd {
    boolean hasAds();

    void setListener(FSAdListener listener);

    void handleShow();

    void handleClick();

    void load();

    void destroy();

    void dismiss();
}
