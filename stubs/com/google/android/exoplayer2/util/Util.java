// Stand-in for ExoPlayer's Util: the running SDK version.
package com.google.android.exoplayer2.util;

import android.os.Build;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
