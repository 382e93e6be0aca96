package com.syvitro.hanumanchalisa.utility;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades a page out as it moves away from the centre: fully shown at 0, gone at -1 and 1.
 */
public class AlphafadeTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1 - Math.abs(position));
        }
    }
}
