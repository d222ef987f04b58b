/*
 * Holds standard banners for one slot plus display options: view settings, refresh time, whether
 * additional ads are shown, loop rotation and a slide animation type. Options start at the
 * DEFAULT_ constants and change only through the setters, and banners go in through the same
 * id-deduplicating append as the native section.
 */
package ru.pelraro.android.mytarget.core.models.sections;

import ru.pelraro.android.mytarget.core.enums.Sections;
import ru.pelraro.android.mytarget.core.models.SectionViewSettings;
import ru.pelraro.android.mytarget.core.models.banners.Banner;
import ru.pelraro.android.mytarget.core.models.banners.StandardBanner;

public class StandardSection extends AbstractSection<StandardBanner> {
    public static final int DEFAULT_REFRESH_TIME = 60;
    public static final boolean DEFAULT_HAS_ADDITIONAL_ADS = true;
    public static final boolean DEFAULT_LOOP_ROTATION_ENABLED = true;
    /**
     * Animation type codes; setAnimationType stores any int as given, with no check against these
     * three values.
     */
    public static final int ANIMATION_TYPE_SLIDE_NONE = 0;
    public static final int ANIMATION_TYPE_SLIDE_VERTICAL = 1;
    public static final int ANIMATION_TYPE_SLIDE_HORIZONTAL = 2;
    public static final int DEFAULT_ANIMATION_TYPE = ANIMATION_TYPE_SLIDE_VERTICAL;

    /**
     * Created once with the section, and the getter hands out this same object, so callers change
     * settings on it directly.
     */
    private final SectionViewSettings sectionViewSettings = new SectionViewSettings();
    /**
     * Separate from the refreshTime given to the super constructor: getRefreshTime reads this
     * field, which stays 60 until setRefreshTime is called, whatever the constructor received.
     */
    private int refreshTime = DEFAULT_REFRESH_TIME;
    private boolean hasAdditionalAds = DEFAULT_HAS_ADDITIONAL_ADS;
    private boolean loopRotationEnabled = DEFAULT_LOOP_ROTATION_ENABLED;
    private int animationType = DEFAULT_ANIMATION_TYPE;

    public SectionViewSettings getSectionViewSettings() {
        return sectionViewSettings;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setHasAdditionalAds(boolean hasAdditionalAds) {
        this.hasAdditionalAds = hasAdditionalAds;
    }

    public void setLoopRotationEnabled(boolean loopRotationEnabled) {
        this.loopRotationEnabled = loopRotationEnabled;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public StandardSection(String slotId, int refreshTime) {
        super(Sections.STANDARD, slotId, refreshTime);
    }

    @Override
    public boolean addBanner(Banner banner) {
        boolean result;
        if (banner instanceof StandardBanner) {
            StandardBanner standardBanner = (StandardBanner) banner;
            // A non-null result from getBanner means this id is already held, so the add is
            // refused and bannersCount stays as it was.
            if (getBanner(standardBanner.getId()) == null) {
                banners.add(standardBanner);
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
     * pos is ignored; the banner always goes to the end of the list.
     */
    @Override
    public boolean addBanner(int pos, Banner banner) {
        return addBanner(banner);
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public boolean isHasAdditionalAds() {
        return hasAdditionalAds;
    }

    public boolean isLoopRotationEnabled() {
        return loopRotationEnabled;
    }

    public int getAnimationType() {
        return animationType;
    }
}
