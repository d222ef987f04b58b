/*
 * The base for banners that carry tracking URLs and a link. Several URLs can sit under one stat
 * name, in the order they were added. AdData looks these up by stat name and opens the link on a
 * click.
 */
package ru.pelraro.android.mytarget.core.models.banners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A banner's id and type, its stat URLs by stat name (see Stats) and the link a click opens.
 */
public abstract class AbstractBanner implements Banner {
    private String id;
    private String type;
    /**
     * A list is created for a name only when its first URL arrives, so every stored list holds at
     * least one URL.
     */
    private Map<String, List<String>> stats = new HashMap<>();
    private String link;

    public AbstractBanner(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    public void addStat(String name, String url) {
        List<String> urls = stats.get(name);
        if (urls == null) {
            urls = new ArrayList<>();
            stats.put(name, urls);
        }
        // Duplicate URLs are kept, so each copy is sent.
        urls.add(url);
    }

    /**
     * Returns the URLs for the stat name, an empty list when there are none.
     */
    public List<String> getStats(String name) {
        List<String> urls = stats.get(name);
        // When the name is present this is the live stored list, so changes to it show in the
        // banner. The empty fallback is immutable, so callers must not add to it.
        return urls != null ? urls : Collections.<String>emptyList();
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
