/*
 * A standard banner with only the id, type, stats and link of AbstractBanner.
 */
package ru.pelraro.android.mytarget.core.models.banners;

public class StandardBanner extends AbstractBanner {

    public StandardBanner(String id, String type) {
        super(id, type);
    }
}
