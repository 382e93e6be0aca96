// Stand-in for the circular-view library's view: draws the adapter's markers evenly round a circle,
// each with its drawable and radius. It reads no attributes.
package com.zenritix.circularview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

public class CircularView extends View {
    private SimpleCircularViewAdapter adapter;

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SimpleCircularViewAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int count = adapter.getCount();
        Marker[] markers = new Marker[count];
        int largest = 0;
        for (int i = 0; i < count; i++) {
            markers[i] = new Marker();
            adapter.setupMarker(i, markers[i]);
            largest = Math.max(largest, markers[i].radius);
        }
        float circle = Math.min(centerX, centerY) - largest;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            int x = (int) (centerX + circle * Math.cos(angle));
            int y = (int) (centerY + circle * Math.sin(angle));
            int r = markers[i].radius;
            Drawable drawable = ContextCompat.getDrawable(getContext(), markers[i].src);
            if (drawable != null) {
                drawable.setBounds(x - r, y - r, x + r, y + r);
                drawable.draw(canvas);
            }
        }
    }
}
