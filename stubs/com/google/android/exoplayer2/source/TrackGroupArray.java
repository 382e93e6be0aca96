// Stand-in for ExoPlayer's track groups: only its type is used here.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
