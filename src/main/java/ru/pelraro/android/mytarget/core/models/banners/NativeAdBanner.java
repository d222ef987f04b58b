/*
 * A native ad banner with only the id, type, stats and link of AbstractBanner.
 */
package ru.pelraro.android.mytarget.core.models.banners;

public class NativeAdBanner extends AbstractBanner {

    public NativeAdBanner(String id, String type) {
        super(id, type);
    }
}
