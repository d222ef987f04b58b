/*
 * Holds native banners for one slot, accepting only NativeAdBanner instances and refusing any
 * whose id is already present, with bannersCount raised in step with each append.
 */
package ru.pelraro.android.mytarget.core.models.sections;

import ru.pelraro.android.mytarget.core.enums.Sections;
import ru.pelraro.android.mytarget.core.models.banners.Banner;
import ru.pelraro.android.mytarget.core.models.banners.NativeAdBanner;

public class NativeAdSection extends AbstractSection<NativeAdBanner> {

    public NativeAdSection(String slotId, int refreshTime) {
        super(Sections.NATIVE, slotId, refreshTime);
    }

    @Override
    public boolean addBanner(Banner banner) {
        boolean result;
        if (banner instanceof NativeAdBanner) {
            NativeAdBanner nativeAdBanner = (NativeAdBanner) banner;
            // A non-null result from getBanner means the id is already held, so false is returned
            // and the list is left unchanged.
            if (getBanner(nativeAdBanner.getId()) == null) {
                banners.add(nativeAdBanner);
                bannersCount++;
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The position is ignored; the banner is appended exactly as in the one-argument add.
     */
    @Override
    public boolean addBanner(int pos, Banner banner) {
        return addBanner(banner);
    }
}
