// Stand-in for ExoPlayer's media source: what SimpleExoPlayer plays, as the list of uris of its
// parts, and whether those parts loop.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

public interface MediaSource {

    void addParts(List<Uri> parts);

    boolean isLooping();
}
