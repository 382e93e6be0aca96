// Stand-in for the drop-animation library's view: each startAnimation() adds a burst of the given
// drawables that fall from the top, turning when rotation is enabled, and start again from the top
// until stopAnimation() clears them.
package com.waynell.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class DropAnimationView extends FrameLayout {
    private static final int DROPS_PER_BURST = 5;
    private final Random random = new Random();
    private int[] drawables = new int[0];
    private boolean rotate;

    public DropAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawables(int... drawableIds) {
        drawables = drawableIds;
    }

    public void setEnableRotationAnimation(boolean enable) {
        rotate = enable;
    }

    public void startAnimation() {
        if (drawables.length == 0) {
            return;
        }
        for (int i = 0; i < DROPS_PER_BURST; i++) {
            ImageView drop = new ImageView(getContext());
            drop.setImageResource(drawables[random.nextInt(drawables.length)]);
            addView(drop, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            fall(drop);
        }
    }

    public void stopAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
    }

    private void fall(final ImageView drop) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        drop.setTranslationX(random.nextInt(width));
        drop.setTranslationY(-random.nextInt(height / 2 + 1));
        drop.setRotation(0);
        drop.animate()
                .translationY(height)
                .rotation(rotate ? 360 : 0)
                .setDuration(3000 + random.nextInt(3000))
                .setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (drop.getParent() == DropAnimationView.this) {
                            fall(drop);
                        }
                    }
                });
    }
}
