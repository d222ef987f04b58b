/*
 * Chooses the media file whose height best matches a requested quality.
 */
package ru.pelraro.android.mytarget.core.utils;

import java.util.List;

import ru.pelraro.android.mytarget.core.models.MediaFile;

public class VideoUtils {

    /**
     * Returns the file whose height is closest to quality, the first one on a tie, or null for a
     * null or empty list.
     */
    public static MediaFile chooseBestMediaFile(List<MediaFile> mediaFiles, int quality) {
        MediaFile best = null;
        if (mediaFiles != null) {
            for (MediaFile mediaFile : mediaFiles) {
                // The strict < keeps the earlier file on a tie. Example: heights 360, 720, 480
                // with quality 600 give distances 240, 120, 120, so 720 wins and 480 does not
                // replace it.
                if (best == null || Math.abs(mediaFile.getHeight() - quality) < Math.abs(best.getHeight() - quality)) {
                    best = mediaFile;
                }
            }
        }
        return best;
    }
}
