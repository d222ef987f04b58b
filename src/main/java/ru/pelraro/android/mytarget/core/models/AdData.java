/*
 * Turns banner events into tracking requests. Impressions and clicks send the banner's URLs for
 * that stat name, and a click then opens the banner's link. Playback progress sends each
 * ProgressStat once its second is reached.
 */
package ru.pelraro.android.mytarget.core.models;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Set;

import ru.pelraro.android.mytarget.core.async.commands.SendStatCommand;
import ru.pelraro.android.mytarget.core.enums.Stats;
import ru.pelraro.android.mytarget.core.models.banners.AbstractBanner;
import ru.pelraro.android.mytarget.core.models.banners.Banner;

/**
 * Sends a banner's tracking requests on the secondary queue and opens its link on a click. Only
 * an AbstractBanner has stat URLs and a link.
 */
public class AdData {

    public void adShowsHandler(Banner banner, Context context) {
        // Every impression URL the banner holds is sent, one command per URL.
        statHandler(banner, Stats.IMPRESSION, context);
    }

    public void handleClick(Banner banner, Context context) {
        // The click stats are sent before the link is opened, so they go out even if startActivity
        // throws.
        statHandler(banner, Stats.CLICK, context);
        if (banner instanceof AbstractBanner) {
            String link = ((AbstractBanner) banner).getLink();
            // A null or empty link opens nothing, and the click is still counted.
            if (!TextUtils.isEmpty(link)) {
                // The context may be the application's, which needs a new task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Sends the banner's URLs for the stat named by value.
     */
    public void statHandler(Banner banner, String value, Context context) {
        if (banner instanceof AbstractBanner) {
            // getStats returns an empty list for an unknown name, so a banner without URLs for
            // this stat sends nothing.
            for (String url : ((AbstractBanner) banner).getStats(value)) {
                new SendStatCommand(url, context).executeSecondary();
            }
        }
    }

    /**
     * Sends each stat whose second has come and takes it out of the set, so each fires once.
     */
    public void progressStatHandler(Set<ProgressStat> stats, float seconds, Context context) {
        // An explicit iterator is used so that fired stats can be removed while looping without a
        // ConcurrentModificationException.
        Iterator<ProgressStat> iterator = stats.iterator();
        while (iterator.hasNext()) {
            ProgressStat stat = iterator.next();
            // Example: with stats at 0, 5 and 10 seconds and seconds = 6, the first two are sent
            // and removed and 10 stays; a later call with 10.0 sends it. The caller's set is
            // changed in place.
            if (stat.getValue() <= seconds) {
                new SendStatCommand(stat.getUrl(), context).executeSecondary();
                iterator.remove();
            }
        }
    }
}
