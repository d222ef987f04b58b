package ru.pelraro.android.mytarget.core.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class CacheImageView extends ImageView {

    public CacheImageView(Context context) {
        super(context);
    }

    public CacheImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With fadeIn set, the bitmap fades in over 300 ms.
     */
    public void setImageBitmap(Bitmap bitmap, boolean fadeIn) {
        // The bitmap is set before the animation starts, so the fade shows the new image.
        setImageBitmap(bitmap);
        if (fadeIn) {
            // Alpha goes from 0 (transparent) to 1 (opaque).
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            startAnimation(animation);
        }
    }
}
