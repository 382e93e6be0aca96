// Stand-in for ExoPlayer's DefaultLoadControl: only its type is used here.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
