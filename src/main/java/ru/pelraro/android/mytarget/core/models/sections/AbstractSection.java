/*
 * The base for a named group of banners of type T. getBanner looks a banner up by id with a linear
 * scan. The two addBanner methods left to subclasses decide what is accepted and report it as a
 * boolean.
 */
package ru.pelraro.android.mytarget.core.models.sections;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.android.mytarget.core.models.banners.Banner;

/**
 * A named section of banners, each id at most once. Subclasses choose which banners they take.
 */
public abstract class AbstractSection<T extends Banner> {
    private String type;
    private String name;
    private int refreshTime;

    /**
     * Subclasses add to this list directly and must keep each id unique, since getBanner returns
     * only the first match.
     */
    protected List<T> banners = new ArrayList<>();
    /**
     * Kept separately from banners.size(); subclasses set it, so the two can differ.
     */
    protected int bannersCount;

    public AbstractSection(String type, String name, int refreshTime) {
        this.type = type;
        this.name = name;
        this.refreshTime = refreshTime;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the banner with this id, or null.
     */
    public T getBanner(String id) {
        for (T banner : banners) {
            // The id must not be null; a banner with a null id never matches.
            if (id.equals(banner.getId())) {
                return banner;
            }
        }
        return null;
    }

    public int getBannersCount() {
        return bannersCount;
    }

    public abstract boolean addBanner(Banner banner);

    public abstract boolean addBanner(int pos, Banner banner);
}
