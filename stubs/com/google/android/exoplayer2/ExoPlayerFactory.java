// Stand-in for ExoPlayer's factory: builds the MediaPlayer-backed SimpleExoPlayer.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        // The track selector and load control are ignored here, unlike ExoPlayer, which uses both.
        return new SimpleExoPlayer(renderersFactory.context);
    }
}
