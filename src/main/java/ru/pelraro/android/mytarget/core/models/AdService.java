/*
 * Holds two fixed flags that are set in the constructor and only read afterwards.
 */
package ru.pelraro.android.mytarget.core.models;

public class AdService {
    /**
     * Only read through isDoAfterSection.
     */
    private boolean doAfterSection;
    /**
     * Only read through isMidrollPoint.
     */
    private boolean midrollPoint;

    public AdService(boolean doAfterSection, boolean midrollPoint) {
        this.doAfterSection = doAfterSection;
        this.midrollPoint = midrollPoint;
    }

    public boolean isDoAfterSection() {
        return doAfterSection;
    }

    public boolean isMidrollPoint() {
        return midrollPoint;
    }
}
