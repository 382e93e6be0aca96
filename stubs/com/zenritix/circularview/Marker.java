// Stand-in for the circular-view library's marker: its drawable and its radius in pixels.
package com.zenritix.circularview;

public class Marker {
    int src;
    int radius;

    public void setSrc(int src) {
        this.src = src;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
