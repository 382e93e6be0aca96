// Stand-in for the circular-view library's adapter: how many markers, and how each looks.
package com.zenritix.circularview;

public abstract class SimpleCircularViewAdapter {

    public abstract int getCount();

    public abstract void setupMarker(int position, Marker marker);
}
