/*
 * Plays a fixed list of audio items in the background with ExoPlayer, controlled both by a bound
 * client through the binder and by notification buttons that send action intents back to
 * onStartCommand. initializePlayer turns each list entry into a looping media source and joins
 * them into one concatenated playlist whose window indices match list positions. play, next,
 * previous and playPause move through that playlist, keep each item's playing flag, refresh the
 * foreground notification's two RemoteViews and drive a one-second Handler timer that reports
 * elapsed time to the registered CallBack. A listener counts plays per item so that playback can
 * advance after a repeat interval read from preferences, and audio focus changes pause and resume
 * playback. The start-foreground action must arrive before the control actions, because next,
 * previous and playPause return at once while the player is null.
 */
package com.syvitro.hanumanchalisa.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.keyinterface.Constants;
import com.syvitro.hanumanchalisa.modal.ClsAudio;
import com.syvitro.hanumanchalisa.ui.activity.PlayerActivity;
import com.syvitro.hanumanchalisa.utility.PreferenceData;

import java.io.File;
import java.util.ArrayList;

/**
 * The service is itself the focus listener, so onStartCommand passes this to requestAudioFocus and
 * onDestroy abandons that same listener.
 */
public class MusicPlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {
    private final String LOG_TAG = "NotificationService";
    /**
     * Client registered through registerClient; it stays null until a bound component registers.
     */
    CallBack activity;
    Notification status;
    /**
     * Set from outside the service; when true, the stop-foreground action stops the whole service
     * instead of only removing the notification.
     */
    public boolean activityDestory;
    private boolean isNotificationShown;
    /**
     * Collapsed and expanded notification layouts, rebuilt by each showNotification, then edited
     * in place by play and playPause before updateNotification reposts status.
     */
    private RemoteViews views;
    private RemoteViews bigViews;
    private Notification.Builder notificationBuilder;
    private SimpleExoPlayer player;
    /**
     * Holds one source per entry of audioArrayList, in the same order, so a window index in the
     * concatenated source is also a list index.
     */
    private MediaSource[] mediaSources;
    /**
     * currentWindow, playWhenReady and playbackPosition are saved by playPause and releasePlayer
     * and restored by initializePlayer when it creates a new player, so a recreated player resumes
     * at the same item and offset.
     */
    private int currentWindow;
    private ArrayList<ClsAudio> audioArrayList;
    private boolean playWhenReady = false;
    private long playbackPosition;
    private AudioManager mAudioManager;
    /**
     * True only while playback is paused because focus was lost, so regaining focus resumes only
     * playback that the user had not paused.
     */
    private boolean pauseByAudioManager;
    /**
     * Elapsed playing time reported to the client; play resets it to zero and each timer tick adds
     * 1000, so it counts ticks rather than reading the player position.
     */
    private long millis = 0L;
    private Binder binder = new MyMusicBinder();
    /**
     * Message code that startTimer posts as a marker; playPause checks for it before starting the
     * timer.
     */
    private static int SERVICE_ON = 1;
    /**
     * playCount counts onTracksChanged calls for the current item and is compared against the
     * repeat interval; seekPlayCount is the starting value that play chooses for it, applied in
     * onSeekProcessed.
     */
    private int playCount;
    private int seekPlayCount;

    @Override
    public void onAudioFocusChange(int focusChange) {
        // The loss constants (permanent, transient and can-duck) are all negative and gain is
        // positive, so any value up to zero counts as a loss and pauses a playing player.
        if (focusChange <= 0) {
            if (player.getPlayWhenReady()) {
                pauseByAudioManager = true;
                playPause();
            }
        } else if (pauseByAudioManager) {
            playPause();
            pauseByAudioManager = false;
        }
    }


    /**
     * Handed to bound clients by onBind; getServiceInstance lets them call the service directly,
     * for example registerClient or play.
     */
    public class MyMusicBinder extends Binder {
        public MusicPlayerService getServiceInstance() {
            return MusicPlayerService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            if (intent.getAction().equals("com.syvitro.hanumanchalisa.action.startforeground")) {
                // Start action: music focus is requested with full gain, then the player and
                // playlist are built.
                mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);

                initializePlayer();
            } else if (intent.getAction().equals("com.syvitro.hanumanchalisa.action.prev")) {
                previous();
            } else if (intent.getAction().equals("com.syvitro.hanumanchalisa.action.play")) {
                playPause();
            } else if (intent.getAction().equals("com.syvitro.hanumanchalisa.action.next")) {
                next();
            } else if (intent.getAction().equals(
                    "com.syvitro.hanumanchalisa.action.stopforeground")) {
                // Removing the notification and clearing isNotificationShown makes the next play
                // or playPause build a fresh one through showNotification.
                stopForeground(true);
                isNotificationShown = false;
                if (activityDestory)
                    stopService(new Intent(this, MusicPlayerService.class));
            }

        } catch (Exception e) {

        }
        return START_STICKY;
    }

    public void registerClient(CallBack mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Returns the service's own list, so items the client reads carry the playing flags that play
     * and playPause set.
     */
    public ArrayList<ClsAudio> getAudioList() {
        return audioArrayList;
    }

    /**
     * May run again on an existing player: the player and its listener are made only once, but the
     * list is refreshed and a new concatenated source replaces the old one on each call.
     */
    public void initializePlayer() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(), new DefaultLoadControl());

            // Restores the state saved by releasePlayer; on the first run these hold false, 0 and
            // 0, so playback starts paused at the first item.
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
            // Added once, with the player: initializePlayer runs again after each download.
            player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    // A REPEAT_INTERVAL of -1 skips the limit. Otherwise each track change adds
                    // one, and once the count has reached the interval the next change advances
                    // instead: with interval 3 and a count of 0, calls one to three raise it to 3
                    // and the fourth calls next and resets it to 0.
                    if (SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.REPEAT_INTERVAL) != -1 && playCount >= SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.REPEAT_INTERVAL)) {
                        // playCount is zeroed here; onSeekProcessed also sets it from
                        // seekPlayCount when the seek made by play is processed.
                        next();
                        playCount = 0;
                    } else {
                        playCount++;
                        Log.d("PLAYER", "onTracksChanged " + playCount);
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Log.d("PLAYER", "onLoadingChanged" + playCount);

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.d("PLAYER", "onPlayerStateChanged" + playCount);

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Log.d("PLAYER", "onRepeatModeChanged" + playCount);

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Log.d("PLAYER", "onShuffleModeEnabledChanged" + playCount);

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.d("PLAYER", "onPlayerError" + playCount);

                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Log.d("PLAYER", "onPositionDiscontinuity" + playCount);

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Log.d("PLAYER", "onPlaybackParametersChanged" + playCount);

                }

                @Override
                public void onSeekProcessed() {
                    // The seek made by play restarts the count for the new item.
                    playCount = seekPlayCount;
                    Log.d("PLAYER", "onSeekProcessed" + playCount);

                }
            });
        }
        // The first call loads the list from ClsAudio; later calls keep the same list object and
        // let reInitAudio refresh it, so clients holding it from getAudioList still see the same
        // object.
        if (audioArrayList == null) {
            audioArrayList = ClsAudio.getAudioList();
        } else {
            ClsAudio.reInitAudio(audioArrayList);
        }
        mediaSources = new MediaSource[audioArrayList.size()];
        for (int i = 0; i < audioArrayList.size(); i++) {
            // A finished download plays from its file path, an unfinished one is filled with the
            // looping bell so that indices still line up, and a built-in entry uses its one or two
            // raw resources.
            if (audioArrayList.get(i).isDownloadable()) {
                if (audioArrayList.get(i).completed()) {
                    mediaSources[i] = getFromSdCard(Uri.fromFile(new File(audioArrayList.get(i).getUrl())));
                } else {
                    mediaSources[i] = buildRawResource(R.raw.bell, 0);
                }
            } else
                mediaSources[i] = buildRawResource(audioArrayList.get(i).getRawIdOne(), audioArrayList.get(i).getRawIdTwo());

        }
        ConcatenatingMediaSource concatenatedSource = new ConcatenatingMediaSource(mediaSources);

        // In ExoPlayer 2 the flags are resetPosition true and resetState false: the position
        // returns to the start of the default window while other player state is kept.
        player.prepare(concatenatedSource, true, false);

    }

    /**
     * Clears only the play counter; the player, list and position are untouched.
     */
    public void resetPlayer() {
        playCount=0;
    }

    /**
     * Wraps from the last item to 0, then skips forward past unfinished downloads to the first
     * built-in or completed entry. The scan does not wrap: in a list of 5 where item 3 is
     * unfinished and item 4 completed, moving on from 2 plays 4; if no later entry qualifies, the
     * unfinished entry itself plays with its bell placeholder.
     */
    public void next() {
        if (player == null) return;
        if (player.getCurrentWindowIndex() == mediaSources.length - 1) {
            currentWindow = 0;
        } else {
            currentWindow = player.getCurrentWindowIndex();
            ++currentWindow;
        }
        if (audioArrayList.get(currentWindow).isDownloadable()
                && !audioArrayList.get(currentWindow).completed()) {
            for (int i = currentWindow; i < audioArrayList.size(); i++) {
                if (!audioArrayList.get(i).isDownloadable()) {
                    currentWindow = i;
                    break;
                }
                if (audioArrayList.get(i).isDownloadable() && audioArrayList.get(i).completed()) {
                    currentWindow = i;
                    break;
                }
            }
        }
        play(currentWindow);
    }

    /**
     * At player index 0 it stays on 0; otherwise it steps back from the saved currentWindow and
     * recurses past unfinished downloads. Moving back from 3, with item 2 unfinished and item 1
     * built in, plays 1.
     */
    public void previous() {
        if (player == null) return;
        if (player.getCurrentWindowIndex() == 0) {
            currentWindow = 0;
        } else {
            --currentWindow;
        }
        if (audioArrayList.get(currentWindow).isDownloadable()
                && !audioArrayList.get(currentWindow).completed()) {
            previous();
        } else {
            play(currentWindow);
        }
    }

    /**
     * Toggles on the player's playWhenReady. Pausing saves position and item, clears the item's
     * flag, shows the play icon and the close button and stops the timer. Resuming shows the
     * notification if needed, shows the pause icon, hides the close button so that it is offered
     * only while paused, and restarts the timer.
     */
    public void playPause() {

        if (player == null) return;
        if (player.getPlayWhenReady()) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = false;
            audioArrayList.get(currentWindow).setPlaying(false);
            player.setPlayWhenReady(false);
            // The callback argument is true for paused and false for playing.
            if (activity != null)
                activity.playPause(true);
            views.setImageViewResource(R.id.status_bar_play,
                    R.drawable.ic_play_circle);
            bigViews.setImageViewResource(R.id.status_bar_play,
                    R.drawable.ic_play_circle);
            views.setViewVisibility(R.id.status_bar_collapse, View.VISIBLE);
            bigViews.setViewVisibility(R.id.status_bar_collapse, View.VISIBLE);
            stopTimer();
        } else {
            if (!isNotificationShown) {
                showNotification();
            }
            currentWindow = player.getCurrentWindowIndex();
            audioArrayList.get(currentWindow).setPlaying(true);
            status.flags = Notification.FLAG_ONGOING_EVENT;
            player.setPlayWhenReady(true);

            views.setImageViewResource(R.id.status_bar_play,
                    R.drawable.ic_pause);
            bigViews.setImageViewResource(R.id.status_bar_play,
                    R.drawable.ic_pause);
            views.setViewVisibility(R.id.status_bar_collapse, View.INVISIBLE);
            bigViews.setViewVisibility(R.id.status_bar_collapse,
                    View.INVISIBLE);
            if (!handler.hasMessages(SERVICE_ON))
                startTimer();
            if (activity != null)
                activity.playPause(false);
        }

        // RemoteViews edits reach the shown notification only when status, which holds views and
        // bigViews, is posted again.
        updateNotification();
    }

    /**
     * Removes any pending tick before scheduling a new one, so repeated calls do not stack tick
     * chains; the first tick comes one second after the call.
     */
    public void startTimer() {
        stopTimer();
        handler.sendEmptyMessage(SERVICE_ON);
        handler.postDelayed(serviceRunnable, 1000);
    }

    public void stopTimer() {
        handler.removeMessages(SERVICE_ON);
        handler.removeCallbacks(serviceRunnable);
    }

    Handler handler = new Handler();

    /**
     * Each tick adds a second and reschedules itself only while the player exists and is playing,
     * so pausing ends the chain even without stopTimer.
     */
    Runnable serviceRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.getPlayWhenReady()) {
                millis += 1000;
                activity.updateClient(millis);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Implemented by the bound client: playPause reports the new paused state, updateClient the
     * elapsed milliseconds each second, and notifyAdapter the index now playing.
     */
    public interface CallBack {
        void playPause(boolean paused);

        void updateClient(long milliSeconds);

        void notifyAdapter(int currentIndex);
    }

    /**
     * Starts item index from its beginning. An index outside the list is replaced by the last
     * index, so -1 or 7 in a list of 5 both play item 4. Notification text is updated before the
     * seek, this item's flag is set and every other flag cleared, the client is told the new
     * index, and elapsed time restarts from zero.
     */
    public void play(int index) {
        millis = 0L;
        if (!isNotificationShown) {
            showNotification();
        }
        if (audioArrayList == null)
            return;
        if (player == null)
            return;
        if (index > audioArrayList.size() - 1 || index < 0) {
            index = audioArrayList.size() - 1;
        }
        ClsAudio audio = audioArrayList.get(index);

        views.setTextViewText(R.id.status_bar_track_name, audio.getName());
        bigViews.setTextViewText(R.id.status_bar_track_name, audio.getName());

        views.setViewVisibility(R.id.status_bar_collapse, View.INVISIBLE);
        bigViews.setViewVisibility(R.id.status_bar_collapse, View.INVISIBLE);

        views.setTextViewText(R.id.status_bar_artist_name,
                audio.getDescription());
        bigViews.setTextViewText(R.id.status_bar_artist_name,
                audio.getDescription());
        updateNotification();

        // A seek within the loaded window brings no track change, so its first play counts here.
        seekPlayCount = player.getCurrentWindowIndex() == index ? 1 : 0;
        player.seekTo(index, 0);
        currentWindow = index;
        audio.setPlaying(true);

        // Starts playback if paused and records that in the field initializePlayer restores from.
        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
            playWhenReady = true;
        }
        for (int i = 0; i < audioArrayList.size(); i++) {
            if (index != i) {
                audioArrayList.get(i).setPlaying(false);
            }
        }
        if (activity != null)
            activity.notifyAdapter(currentWindow);
        startTimer();
    }

    /**
     * An idTwo of 0 marks an entry with a single resource, which loops on its own; otherwise both
     * resources play back to back and the pair loops, so an item does not end by itself.
     */
    private MediaSource buildRawResource(int idOne, int idTwo) {
        if (idTwo == 0) {
            return new LoopingMediaSource(getMediaSource(idOne));
        } else {
            MediaSource firstSource = getMediaSource(idOne);
            MediaSource secondSource = getMediaSource(idTwo);

            ConcatenatingMediaSource mergedSource =
                    new ConcatenatingMediaSource(firstSource, secondSource);
            return new LoopingMediaSource(mergedSource);
        }
    }

    /**
     * Builds a source for a downloaded file. A failure to open is only printed, and a source for
     * the URI is still returned.
     */
    private MediaSource getFromSdCard(Uri fileUri) {
        DataSpec dataSpec = new DataSpec(fileUri);
        FileDataSource fileDataSource = new FileDataSource();
        try {
            // The file is opened here and closed again, and the factory below hands out this same
            // instance every time it is asked.
            fileDataSource.open(dataSpec);
            fileDataSource.close();
        } catch (FileDataSource.FileDataSourceException e) {
            e.printStackTrace();
        }
        DataSource.Factory factory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return fileDataSource;
            }
        };

        return new ExtractorMediaSource.Factory(factory)
                .createMediaSource(fileUri);
    }

    /**
     * Opens the raw resource so that getUri() returns its resolved URI, builds the extractor
     * source for that URI, then closes it; if any step throws, null is returned instead of a
     * source.
     */
    private MediaSource getMediaSource(int id) {
        RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(this);
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(id));
        try {
            rawResourceDataSource.open(dataSpec);
            final MediaSource audioSource;
            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return rawResourceDataSource;
                }
            };
            audioSource = new ExtractorMediaSource.Factory(factory)
                    .createMediaSource(rawResourceDataSource.getUri());
            rawResourceDataSource.close();

            return audioSource;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * True only when a player exists and is set to play; a paused or released player reads false.
     */
    public boolean isPlayerOn() {
        if (player == null) return false;
        return player.getPlayWhenReady();
    }

    /**
     * Saves item, offset and play state before releasing, and nulls the field so that
     * initializePlayer creates a new player and control methods return early until then.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(this);
        Log.d("SERVICE_REMOVE", "DESTORY");
        releasePlayer();
        stopTimer();
    }

    /**
     * Needs player and audioArrayList to be set, since the text comes from the item at the
     * player's current index. Every PendingIntent uses request code 0 but a different action, and
     * intents that differ in action give distinct PendingIntents, so each button sends its own
     * action to onStartCommand.
     */
    public void showNotification() {
        // Using RemoteViews to bind custom layouts into Notification
        views = new RemoteViews(getPackageName(), R.layout.status_bar);
        bigViews = new RemoteViews(getPackageName(),
                R.layout.status_bar_expanded);

        views.setViewVisibility(R.id.status_bar_icon, View.VISIBLE);
        views.setViewVisibility(R.id.status_bar_album_art, View.GONE);
        bigViews.setImageViewBitmap(R.id.status_bar_album_art,
                Constants.getDefaultAlbumArt(this));

        views.setViewVisibility(R.id.status_bar_collapse, View.INVISIBLE);
        bigViews.setViewVisibility(R.id.status_bar_collapse, View.INVISIBLE);

        Intent notificationIntent = new Intent(this,
                PlayerActivity.class);
        notificationIntent.setAction("com.example.customnotification.action.main");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        Intent previousIntent = new Intent(this,
                MusicPlayerService.class);
        previousIntent.setAction("com.syvitro.hanumanchalisa.action.prev");
        PendingIntent ppreviousIntent = PendingIntent.getService(this, 0,
                previousIntent, 0);

        Intent playIntent = new Intent(this,
                MusicPlayerService.class);
        playIntent.setAction("com.syvitro.hanumanchalisa.action.play");
        PendingIntent pplayIntent = PendingIntent.getService(this, 0,
                playIntent, 0);

        Intent nextIntent = new Intent(this,
                MusicPlayerService.class);
        nextIntent.setAction("com.syvitro.hanumanchalisa.action.next");
        PendingIntent pnextIntent = PendingIntent.getService(this, 0,
                nextIntent, 0);

        Intent closeIntent = new Intent(this,
                MusicPlayerService.class);
        closeIntent.setAction("com.syvitro.hanumanchalisa.action.stopforeground");
        PendingIntent pcloseIntent = PendingIntent.getService(this, 0,
                closeIntent, 0);

        views.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);

        views.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);

        views.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);

        views.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);
        bigViews.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);

        views.setImageViewResource(R.id.status_bar_play,
                R.drawable.ic_pause);
        bigViews.setImageViewResource(R.id.status_bar_play,
                R.drawable.ic_pause);

        ClsAudio audio = audioArrayList.get(player.getCurrentWindowIndex());
        views.setTextViewText(R.id.status_bar_track_name, audio.getName());
        bigViews.setTextViewText(R.id.status_bar_track_name, audio.getName());

        views.setTextViewText(R.id.status_bar_artist_name,
                audio.getDescription());
        bigViews.setTextViewText(R.id.status_bar_artist_name,
                audio.getDescription());

        bigViews.setTextViewText(R.id.status_bar_album_name, "Jai Shree Ram");
        String CHANNEL_ID = "my_channel_01";
        // From Android O a notification needs a channel; this one is registered at low importance
        // with no sound, so the reposts on each toggle do not alert, and later calls reuse the
        // same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(null, null);
            mChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            status = new Notification.Builder(this, CHANNEL_ID).build();
        } else {
            status = new Notification.Builder(this).build();
        }
        // The notification is built empty and the custom layouts are assigned to its fields
        // directly, so later RemoteViews edits appear when status is reposted.
        status.contentView = views;
        status.bigContentView = bigViews;
        status.flags = Notification.FLAG_ONGOING_EVENT;
        status.icon = R.drawable.ic_notification_icon;
        status.contentIntent = pendingIntent;
        // This is also the id updateNotification posts under. The two must match, or updates create
        // a second notification.
        startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE,
                status);
        isNotificationShown = true;
    }

    /**
     * Reposts status under the foreground id, so the system replaces the shown notification rather
     * than adding another.
     */
    private void updateNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, status);
    }


}
