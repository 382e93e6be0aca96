// Stand-in for ExoPlayer's track selector: only its type is used here.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
