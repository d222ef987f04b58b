/*
 * Holds video banners for one named video section, together with VideoParams and two ad service
 * lists, one for services run after the section and one for midroll points. The section name goes
 * to the parent in the slot id position, with a refresh time of 0, and banners are accepted by
 * their type string rather than by class.
 */
package ru.pelraro.android.mytarget.core.models.sections;

import java.util.ArrayList;

import ru.pelraro.android.mytarget.core.enums.Sections;
import ru.pelraro.android.mytarget.core.models.AdService;
import ru.pelraro.android.mytarget.core.models.VideoParams;
import ru.pelraro.android.mytarget.core.models.banners.Banner;
import ru.pelraro.android.mytarget.core.models.banners.VideoBanner;

public class VideoAdSection extends AbstractSection<VideoBanner> {
    private ArrayList<AdService> doAfterServices = new ArrayList<>();
    private ArrayList<AdService> midpointServices = new ArrayList<>();
    private final VideoParams videoParams = new VideoParams();

    public VideoParams getVideoParams() {
        return videoParams;
    }

    public VideoAdSection(String videoAdSectionName) {
        super(Sections.VIDEO, videoAdSectionName, 0);
    }

    @Override
    public boolean addBanner(Banner banner) {
        boolean result;
        // Only the "video" and "statistics" types are accepted; any other type, or an id already
        // present, returns false.
        if ("video".equals(banner.getType()) || "statistics".equals(banner.getType())) {
            if (getBanner(banner.getId()) == null) {
                banners.add((VideoBanner) banner);
                bannersCount++;
                result = true;
            }
            else {
                result = false;
            }
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean addBanner(int pos, Banner banner) {
        boolean result;
        if ("video".equals(banner.getType()) || "statistics".equals(banner.getType())) {
            if (getBanner(banner.getId()) == null) {
                // Positions past the end are clamped to the size, so with 3 banners pos 7 inserts
                // at index 3, the same as appending.
                pos = pos > banners.size() ? banners.size() : pos;
                banners.add(pos, (VideoBanner) banner);
                bannersCount++;
                result = true;
            }
            else {
                result = false;
            }
        }
        else {
            result = false;
        }
        return result;
    }

    public boolean addAdService(AdService adService) {
        // The do-after list is tried first and the midroll list only when that test fails, so a
        // new service flagged both ways lands only in the do-after list. Duplicates are found with
        // contains, so by equals.
        if (adService.isDoAfterSection() && !doAfterServices.contains(adService)) {
            doAfterServices.add(adService);
            return true;
        }
        else if (adService.isMidrollPoint() && !midpointServices.contains(adService)) {
            midpointServices.add(adService);
            return true;
        }
        return false;
    }
}
