// Stand-in for ExoPlayer's PlaybackParameters: only its type is used here.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
