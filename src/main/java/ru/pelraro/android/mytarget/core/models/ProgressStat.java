/*
 * Pairs a tracking URL with the playback second at which AdData.progressStatHandler fires it.
 */
package ru.pelraro.android.mytarget.core.models;

/**
 * A tracking URL and the playback second at which it fires.
 */
public class ProgressStat {
    private String url;
    /**
     * The URL fires once playback reaches this second (value <= seconds).
     */
    private float value;

    public ProgressStat(String url, float value) {
        this.url = url;
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public float getValue() {
        return value;
    }
}
