// Stand-in for the Google Mobile Ads banner view: an ad service is not rebuilt here, so no ad
// ever fills and the view stays empty, taking no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request goes nowhere: no ad is ever served.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
