// Stand-in for ExoPlayer's track selections: only its type is used here.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
