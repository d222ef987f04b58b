/*
 * An app-wall native banner with seven image slots: status, coins, go-to-app, main icon, label,
 * bubble and item highlight. Each slot is null until its setter is called, and getters return the
 * stored ImageData, whose bitmap may still be unloaded. Stat URLs and the link come from
 * AbstractBanner, so AdData handles its impressions and clicks like any other banner.
 */
package ru.pelraro.android.mytarget.nativeads.banners;

import ru.pelraro.android.mytarget.core.models.banners.AbstractBanner;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public class NativeAppwallBanner extends AbstractBanner {
    /**
     * Each ImageData field here is independent; any of them can stay null.
     */
    private ImageData statusIcon;
    private ImageData coinsIcon;
    private ImageData gotoAppIcon;
    private ImageData icon;
    private ImageData labelIcon;
    private ImageData bubbleIcon;
    private ImageData itemHighlightIcon;

    public NativeAppwallBanner(String id, String type) {
        super(id, type);
    }

    public ImageData getStatusIcon() {
        return statusIcon;
    }

    public void setStatusIcon(ImageData statusIcon) {
        this.statusIcon = statusIcon;
    }

    public ImageData getCoinsIcon() {
        return coinsIcon;
    }

    public void setCoinsIcon(ImageData coinsIcon) {
        this.coinsIcon = coinsIcon;
    }

    public ImageData getGotoAppIcon() {
        return gotoAppIcon;
    }

    public void setGotoAppIcon(ImageData gotoAppIcon) {
        this.gotoAppIcon = gotoAppIcon;
    }

    public ImageData getIcon() {
        return icon;
    }

    public void setIcon(ImageData icon) {
        this.icon = icon;
    }

    public ImageData getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(ImageData labelIcon) {
        this.labelIcon = labelIcon;
    }

    public ImageData getBubbleIcon() {
        return bubbleIcon;
    }

    public void setBubbleIcon(ImageData bubbleIcon) {
        this.bubbleIcon = bubbleIcon;
    }

    public ImageData getItemHighlightIcon() {
        return itemHighlightIcon;
    }

    public void setItemHighlightIcon(ImageData itemHighlightIcon) {
        this.itemHighlightIcon = itemHighlightIcon;
    }
}
