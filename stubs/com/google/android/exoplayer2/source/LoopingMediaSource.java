// Stand-in for ExoPlayer's looping source: its part or parts play in turn for ever.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

public class LoopingMediaSource implements MediaSource {
    private final MediaSource child;

    public LoopingMediaSource(MediaSource child) {
        this.child = child;
    }

    @Override
    public void addParts(List<Uri> parts) {
        if (child != null) {
            child.addParts(parts);
        }
    }

    @Override
    public boolean isLooping() {
        return true;
    }
}
