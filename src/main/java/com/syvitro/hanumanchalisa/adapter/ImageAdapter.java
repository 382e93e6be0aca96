/*
 * Supplies seven fixed drawables to a ViewPager, one ImageView per page. instantiateItem builds a
 * view and adds it to the container, destroyItem removes that same view, and isViewFromObject
 * matches them by identity. Taps on any page are passed to the listener given to
 * setOnClickListener, if one is set.
 */
package com.syvitro.hanumanchalisa.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.keyinterface.OnClickListener;

/**
 * The home pager's images. A tap on a page is passed to the OnClickListener.
 */
public class ImageAdapter extends PagerAdapter {
    /**
     * Page order follows this array. getCount returns its length, so the pager only asks for
     * positions 0 to 6, and both getImage and instantiateItem index it directly.
     */
    private final int[] images = {R.drawable.hanumanji_img_one, R.drawable.hanumanji_img_two,
            R.drawable.hanumanji_img_three, R.drawable.hanumanji_img_four, R.drawable.hanumanji_img_five,
            R.drawable.hanumanji_img_six, R.drawable.hanumanji_img_seven};
    /**
     * May stay null; taps are then ignored.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The drawable id shown on the page at position.
     */
    public int getImage(int position) {
        return images[position];
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time rather than when the page is built, so a
                // listener set after the pages exist still receives clicks.
                if (onClickListener != null)
                    onClickListener.onViewClick(v);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }
}
