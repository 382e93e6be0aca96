// Stand-in for ExoPlayer's SimpleExoPlayer: playback is handed on to android.media.MediaPlayer.
// The windows are the children of the prepared ConcatenatingMediaSource (a lone source is one
// window); a window's parts play in turn, a looping window's for ever, and each part that ends
// calls onTracksChanged. Events reach the listeners through the main looper, as ExoPlayer's do.
package com.google.android.exoplayer2;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements MediaPlayer.OnCompletionListener {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaSource> windows = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private int windowIndex;
    private int partIndex;
    private long positionMs;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Loading happens at once on the calling thread, unlike ExoPlayer, which prepares on its own
     * playback thread.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        windows.clear();
        if (mediaSource instanceof ConcatenatingMediaSource) {
            windows.addAll(((ConcatenatingMediaSource) mediaSource).getChildren());
        } else {
            windows.add(mediaSource);
        }
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        partIndex = 0;
        load();
        postTracksChanged();
    }

    /**
     * Before prepare the window and position are kept for it.
     */
    public void seekTo(int windowIndex, long positionMs) {
        boolean otherWindow = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        partIndex = 0;
        if (windows.isEmpty()) {
            return;
        }
        load();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : listeners) {
                    listener.onSeekProcessed();
                }
            }
        });
        if (otherWindow) {
            postTracksChanged();
        }
    }

    /**
     * No onPlayerStateChanged is sent here or anywhere in this stub, unlike ExoPlayer, which
     * reports changes to playWhenReady and to the playback state.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : positionMs;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (partIndex + 1 < parts().size()) {
            partIndex++;
        } else if (windows.get(windowIndex) != null && windows.get(windowIndex).isLooping()) {
            partIndex = 0;
        } else if (windowIndex + 1 < windows.size()) {
            windowIndex++;
            partIndex = 0;
        } else {
            // After the last part of the last window, playback just stops and no ended state is
            // reported, unlike ExoPlayer.
            return;
        }
        positionMs = 0;
        load();
        postTracksChanged();
    }

    private List<Uri> parts() {
        List<Uri> parts = new ArrayList<>();
        if (windowIndex < windows.size() && windows.get(windowIndex) != null) {
            windows.get(windowIndex).addParts(parts);
        }
        return parts;
    }

    private void load() {
        prepared = false;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
        } else {
            mediaPlayer.reset();
        }
        List<Uri> parts = parts();
        if (partIndex >= parts.size() || parts.get(partIndex) == null) {
            return;
        }
        Uri uri = parts.get(partIndex);
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + uri.getLastPathSegment());
        }
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            prepared = true;
            if (positionMs > 0) {
                mediaPlayer.seekTo((int) positionMs);
            }
            if (playWhenReady) {
                mediaPlayer.start();
            }
        } catch (IOException e) {
            final ExoPlaybackException error = new ExoPlaybackException(e);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Player.EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                }
            });
        }
    }

    private void postTracksChanged() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : listeners) {
                    // Track groups and selections are always null here, unlike ExoPlayer, which
                    // passes arrays.
                    listener.onTracksChanged(null, null);
                }
            }
        });
    }
}
