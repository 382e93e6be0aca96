// Stand-in for ExoPlayer's extractor source: one part, the uri that the player plays.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.List;

public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void addParts(List<Uri> parts) {
        parts.add(uri);
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    public static class Factory {

        /**
         * This stub ignores the data source factory, while ExoPlayer's factory uses it to load the
         * media.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
