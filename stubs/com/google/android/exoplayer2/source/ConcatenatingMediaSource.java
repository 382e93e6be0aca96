// Stand-in for ExoPlayer's concatenating source: as the prepared source its children are the
// player's windows; inside a window its children's parts play one after another.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class ConcatenatingMediaSource implements MediaSource {
    final List<MediaSource> children;

    public ConcatenatingMediaSource(MediaSource... children) {
        this.children = Arrays.asList(children);
    }

    public List<MediaSource> getChildren() {
        return children;
    }

    @Override
    public void addParts(List<Uri> parts) {
        for (MediaSource child : children) {
            if (child != null) {
                child.addParts(parts);
            }
        }
    }

    @Override
    public boolean isLooping() {
        return false;
    }
}
