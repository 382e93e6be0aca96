// Stand-in for the mini-equalizer library's view: a few bars that rise and fall while animated
// and rest when stopped.
package es.claucookie.miniequalizerlibrary;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class EqualizerView extends LinearLayout {
    private static final int BARS = 3;
    private final ObjectAnimator[] animators = new ObjectAnimator[BARS];

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.BOTTOM);
        for (int i = 0; i < BARS; i++) {
            View bar = new View(context);
            // This stub fixes the colour, while the library's view takes it from its
            // foregroundColor attribute.
            bar.setBackgroundColor(Color.parseColor("#E65100"));
            bar.setPivotY(0);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
            animators[i] = ObjectAnimator.ofFloat(bar, "scaleY", 0.2f, 1f, 0.4f, 0.9f, 0.2f);
            animators[i].setDuration(700 + 200 * i);
            animators[i].setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    public void animateBars() {
        for (ObjectAnimator animator : animators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    public void stopBars() {
        for (int i = 0; i < BARS; i++) {
            animators[i].cancel();
            getChildAt(i).setScaleY(0.2f);
        }
    }
}
