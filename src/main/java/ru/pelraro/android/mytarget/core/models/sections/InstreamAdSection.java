/*
 * Groups one child video section per name from VideoSectionNames, each built by SectionsFactory in
 * the constructor, and keeps no banners of its own. Adds are refused at this level; banners belong
 * in the child sections, and the banner count is the sum of theirs.
 */
package ru.pelraro.android.mytarget.core.models.sections;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.android.mytarget.core.enums.Sections;
import ru.pelraro.android.mytarget.core.enums.VideoSectionNames;
import ru.pelraro.android.mytarget.core.factories.SectionsFactory;
import ru.pelraro.android.mytarget.core.models.banners.AbstractBanner;
import ru.pelraro.android.mytarget.core.models.banners.Banner;

public class InstreamAdSection extends AbstractSection<AbstractBanner> {
    private List<VideoAdSection> videoAdSections = new ArrayList<>();

    public InstreamAdSection(String slotId, int refreshTime) {
        super(Sections.INSTREAM, slotId, refreshTime);

        // The child list follows the order of getNames(), and getVideoAdSectionByName returns the
        // first name match in that order.
        for (String videoAdName: VideoSectionNames.getNames()) {
            VideoAdSection videoAdSection = SectionsFactory.getVideoSection(videoAdName);

            videoAdSections.add(videoAdSection);
        }
    }

    @Override
    public int getBannersCount() {
        int count = 0;

        for (VideoAdSection videoAdSection : videoAdSections) {
            count += videoAdSection.getBannersCount();
        }

        return count;
    }

    /**
     * Always returns false, as does the positional add, so callers add to a child from
     * getVideoAdSections instead.
     */
    @Override
    public boolean addBanner(Banner banner) {
        return false;
    }


    @Override
    public boolean addBanner(int pos, Banner banner) {
        return false;
    }

    public List<VideoAdSection> getVideoAdSections() {
        return videoAdSections;
    }

    public VideoAdSection getVideoAdSectionByName(String videoAdSectionName) {
        for (VideoAdSection videoAdSection : videoAdSections) {
            if (videoAdSectionName.equals(videoAdSection.getName())) {
                return videoAdSection;
            }
        }

        // Reached when no child has the given name.
        return null;
    }
}
