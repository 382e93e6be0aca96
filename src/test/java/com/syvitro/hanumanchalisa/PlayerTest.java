/*
 * Exercises the music player screen together with MusicPlayerService: the track list and its
 * icons, play and pause, next and previous, elapsed time, repeat counts, notification buttons,
 * service shutdown, downloads and ring tones. The @Before method installs LegacyMediaStore as the
 * media store, records every ShadowMediaPlayer the app creates, starts the service and routes
 * bindService to it, then reaches PlayerActivity by tapping the music tile on MainActivity. Tests
 * act on the screen and assert on the service's audio list and on the newest player. downloaded()
 * creates an empty bhajan file; tests then call service.initializePlayer() so that the service's
 * list counts that file as downloaded.
 */
package com.syvitro.hanumanchalisa;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syvitro.hanumanchalisa.keyinterface.Constants;
import com.syvitro.hanumanchalisa.modal.ClsAudio;
import com.syvitro.hanumanchalisa.service.MusicPlayerService;
import com.syvitro.hanumanchalisa.ui.activity.MainActivity;
import com.syvitro.hanumanchalisa.ui.activity.PlayerActivity;
import com.syvitro.hanumanchalisa.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The music player as the app joins it. The host's part: Robolectric runs no service by itself,
 * so the test starts MusicPlayerService with the start intent, hands its binder to bindService,
 * and passes the intents that the notification sends on to it; every source lasts one second.
 */
public class PlayerTest extends AppTestCase {
    /**
     * Position of a bundled row. The tests treat rows 0 and 10 to 20 as bundled (12 play-only
     * tracks out of 21) and rows 1 to 9 as downloads.
     */
    private static final int BUNDLED = 10;
    /**
     * Every player shadow, in creation order; player() reads the last one.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Application app;
    private ServiceController<MusicPlayerService> serviceController;
    private MusicPlayerService service;
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;

    @Before
    public void startTheServiceAndOpenThePlayer() {
        app = RuntimeEnvironment.getApplication();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Intent start = new Intent(app, MusicPlayerService.class).setAction(Constants.ACTION.STARTFOREGROUND_ACTION);
        // Flags 0 and start id 1; notificationButton later delivers its intents with start id 2.
        serviceController = Robolectric.buildService(MusicPlayerService.class, start).create().startCommand(0, 1);
        service = serviceController.get();
        // Makes the activity's bindService connect to this same instance, so the assertions on
        // service see the state the screen changed.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class), service.onBind(start));
        openPlayer();
    }

    private void openPlayer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.relMusic).performClick();
        idle();
        // Builds the player from the intent the music tile recorded; under Robolectric that click
        // starts nothing by itself.
        controller = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = controller.get();
        idle();
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Scrolling first lays out the row, because findViewHolderForAdapterPosition gives null
        // for a position that is not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private ShadowMediaPlayer player() {
        return players.get(players.size() - 1);
    }

    private void assertPlaying(int position) {
        // A track counts as playing only if the model flag is set, the newest player is really
        // playing, and that player's source is right: a file URI for a downloadable track, or an
        // android.resource URI built from the raw id for a bundled one.
        assertTrue(service.getAudioList().get(position).isPlaying());
        assertTrue(player().isReallyPlaying());
        ClsAudio audio = service.getAudioList().get(position);
        Uri source = audio.isDownloadable() ? Uri.fromFile(new File(audio.getUrl()))
                : Uri.parse("android.resource://com.syvitro.hanumanchalisa/" + audio.getRawIdOne());
        assertEquals(DataSource.toDataSource(app, source), player().getDataSource());
    }

    /**
     * A bhajan file as DownloadManager leaves it.
     */
    private static File downloaded(String fileName) throws IOException {
        // The same folder the download request targets; an empty file is enough for the existence
        // check these tests rely on.
        File bhajan = new File(Environment.getExternalStorageDirectory(), "hanumanchalisa/bhajan/" + fileName);
        bhajan.getParentFile().mkdirs();
        new FileOutputStream(bhajan).close();
        return bhajan;
    }

    private int playingPosition() {
        for (int i = 0; i < service.getAudioList().size(); i++) {
            if (service.getAudioList().get(i).isPlaying()) {
                return i;
            }
        }
        // -1 means no track in the service's list is flagged as playing.
        return -1;
    }

    private int playIcon() {
        // Gives the resource id the drawable was created from, so the icon can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId();
    }

    private View notificationView(int id) {
        // Inflates the expanded RemoteViews of notification 101 into a throwaway FrameLayout so
        // that its views can be read.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        return notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(id);
    }

    /**
     * Sends the notification button's PendingIntent and hands the started intent to the service.
     */
    private void notificationButton(String action) throws PendingIntent.CanceledException {
        // FLAG_NO_CREATE returns the PendingIntent the service already built for this action, or
        // null if it built none, so the test uses the app's own intent.
        PendingIntent button = PendingIntent.getService(app, 0, new Intent(app, MusicPlayerService.class).setAction(action), PendingIntent.FLAG_NO_CREATE);
        button.send();
        Intent sent = shadowOf(app).getNextStartedService();
        // Skips started-service intents recorded earlier, such as the ones from the notification's
        // setup, until the one for this action comes up.
        while (!action.equals(sent.getAction())) {
            sent = shadowOf(app).getNextStartedService();
        }
        // Runs onStartCommand on the already running service, as the system would when the
        // notification fires.
        serviceController.withIntent(sent).startCommand(0, 2);
        idle();
    }

    @Test
    public void listShowsTheTracksWithMoreOrDownloadIcons() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<ClsAudio> audios = ClsAudio.getAudioList();
        // 21 tracks in all.
        assertEquals(21, list.getAdapter().getItemCount());
        for (int position : new int[]{0, 1, 9, BUNDLED, 20}) {
            RecyclerView.ViewHolder holder = row(position);
            assertEquals(audios.get(position).getName(), ((TextView) holder.itemView.findViewById(R.id.txtAudioName)).getText().toString());
            boolean downloadable = audios.get(position).isDownloadable();
            // A downloadable row shows the download icon and hides the more icon; a bundled row
            // does the reverse.
            assertEquals(downloadable ? View.INVISIBLE : View.VISIBLE, holder.itemView.findViewById(R.id.imgMore).getVisibility());
            assertEquals(downloadable ? View.VISIBLE : View.INVISIBLE, holder.itemView.findViewById(R.id.imgDownload).getVisibility());
        }
    }

    @Test
    public void tappingABundledRowPlaysIt() {
        row(BUNDLED).itemView.performClick();
        idle();
        assertPlaying(BUNDLED);
        // The equalizer shows on the row that plays.
        assertEquals(View.VISIBLE, row(BUNDLED).itemView.findViewById(R.id.equalizerView).getVisibility());
        assertEquals(R.drawable.ic_pause, playIcon());
        ClsAudio audio = service.getAudioList().get(BUNDLED);
        assertEquals(audio.getName(), ((TextView) notificationView(R.id.status_bar_track_name)).getText().toString());
        assertEquals(audio.getDescription(), ((TextView) notificationView(R.id.status_bar_artist_name)).getText().toString());
    }

    @Test
    public void playPauseFollowsWithIconsAndTheCloseButton() {
        row(BUNDLED).itemView.performClick();
        idle();
        click(R.id.imgPlay);
        assertFalse(player().isReallyPlaying());
        assertEquals(R.drawable.ic_play_circle, playIcon());
        // The notification's close button shows only while paused.
        assertEquals(View.VISIBLE, notificationView(R.id.status_bar_collapse).getVisibility());
        click(R.id.imgPlay);
        assertPlaying(BUNDLED);
        assertEquals(R.drawable.ic_pause, playIcon());
        assertEquals(View.INVISIBLE, notificationView(R.id.status_bar_collapse).getVisibility());
    }

    @Test
    public void nextWrapsAndPreviousStopsAtTheFirstBothSkippingUndownloaded() {
        // From row 20, next wraps to 0, then jumps to 10 past the undownloaded rows 1 to 9.
        // Previous from 10 returns to 0, and previous at 0 stays at 0.
        row(20).itemView.performClick();
        idle();
        click(R.id.imgNext);
        assertPlaying(0);
        click(R.id.imgNext);
        assertPlaying(BUNDLED);
        click(R.id.imgPrevious);
        assertPlaying(0);
        click(R.id.imgPrevious);
        assertPlaying(0);
    }

    @Test
    public void nextAndPreviousStopAtADownloadedTrack() throws IOException {
        // With the file in place and the list reloaded, row 4 counts as downloaded: next from 0
        // stops at 4, then goes on to 10, and previous from 10 comes back to 4.
        downloaded("Hanuman-Ashtak.mp3");
        service.initializePlayer();
        row(0).itemView.performClick();
        idle();
        click(R.id.imgNext);
        assertPlaying(4);
        click(R.id.imgNext);
        assertPlaying(BUNDLED);
        click(R.id.imgPrevious);
        assertPlaying(4);
    }

    @Test
    public void playOnlyTracksAreTheBundledAndDownloadedOnes() throws IOException {
        // 12 play-only tracks with no downloads and 13 after one. The downloaded track keeps its
        // list order, so it lands at index 1, after track 0. An empty input gives an empty result.
        assertEquals(12, ClsAudio.getPlayOnlyAudioTrack(ClsAudio.getAudioList()).size());
        downloaded("Bajarang-Ban.mp3");
        List<ClsAudio> playable = ClsAudio.getPlayOnlyAudioTrack(ClsAudio.getAudioList());
        assertEquals(13, playable.size());
        assertEquals("Bajarang-Ban", playable.get(1).getName());
        assertTrue(ClsAudio.getPlayOnlyAudioTrack(new ArrayList<>()).isEmpty());
    }

    @Test
    public void elapsedTimeCountsWhilePlaying() {
        row(BUNDLED).itemView.performClick();
        // After 3.1 s the time reads 0:03; pausing freezes it. updateClient formats milliseconds:
        // 65000 gives 1 minute 5 seconds, 1:05, and 3725000 gives 1 hour 2 minutes 5 seconds,
        // 1:02:05.
        idleFor(3100);
        TextView time = activity.findViewById(R.id.txtTime);
        assertEquals("0:03", time.getText().toString());
        click(R.id.imgPlay);
        idleFor(3000);
        assertEquals("0:03", time.getText().toString());

        activity.updateClient(65000);
        assertEquals("1:05", time.getText().toString());
        activity.updateClient(3725000);
        assertEquals("1:02:05", time.getText().toString());
    }

    /**
     * Opens the repeat list, picks an index, then idles 600 ms so that the choice takes effect.
     */
    private void chooseRepeat(int item) {
        click(R.id.linRepeat);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idleFor(600);
    }

    /**
     * With "3 times" chosen, a tapped row plays three rounds of 1 s, then the next track.
     */
    private void tapPlaysThreeTimesThenNext(int position) {
        row(position).itemView.performClick();
        // After 2.9 s the tapped track is still on its third 1 s round; 0.2 s later it has moved
        // to the next track.
        idleFor(2900);
        assertEquals(position, playingPosition());
        idleFor(200);
        assertPlaying(position + 1);
    }

    @Test
    public void repeatCountPlaysEachTrackThatOftenThenMovesOn() {
        TextView replay = activity.findViewById(R.id.txtReplay);
        assertEquals(activity.getString(R.string.infinite), replay.getText().toString());
        // Index 3 sets three plays per track.
        chooseRepeat(3);
        assertEquals("3 reply", replay.getText().toString());
        tapPlaysThreeTimesThenNext(BUNDLED);
        // The count applies to the following tracks too: the next track plays its three rounds in
        // 3 s, and then the one after it starts.
        idleFor(3000);
        assertPlaying(BUNDLED + 2);
        tapPlaysThreeTimesThenNext(BUNDLED + 2);

        // Index 0 makes the current track repeat without moving on: 5 s later BUNDLED + 3 is still
        // playing.
        chooseRepeat(0);
        idleFor(5000);
        assertPlaying(BUNDLED + 3);
    }

    @Test
    public void repeatCountStaysRightWhenTheListIsLoadedAgain() throws IOException {
        // Reloading the list before choosing the repeat count must still give exactly three plays
        // and then the next track.
        downloaded("Hanuman-Ashtak.mp3");
        service.initializePlayer();
        chooseRepeat(3);
        tapPlaysThreeTimesThenNext(BUNDLED);
    }

    @Test
    public void manualRepeatTakesOneTo999() {
        // Index 7 opens the manual entry. An empty value sets an error on the field and keeps the
        // dialog open; "0" is refused with a toast and the label stays infinite; "5" is accepted.
        chooseRepeat(7);
        AlertDialog dialog = enter("");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.msg_enter_reply_count), field(dialog).getError().toString());
        enter("0");
        assertEquals(activity.getString(R.string.msg_enter_validation), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.infinite), ((TextView) activity.findViewById(R.id.txtReplay)).getText().toString());
        chooseRepeat(7);
        enter("5");
        assertEquals("5 reply", ((TextView) activity.findViewById(R.id.txtReplay)).getText().toString());
    }

    @Test
    public void notificationButtonsControlThePlayer() throws PendingIntent.CanceledException {
        row(BUNDLED).itemView.performClick();
        idle();
        notificationButton(Constants.ACTION.NEXT_ACTION);
        assertPlaying(BUNDLED + 1);
        notificationButton(Constants.ACTION.PREV_ACTION);
        assertPlaying(BUNDLED);
        notificationButton(Constants.ACTION.PLAY_ACTION);
        assertFalse(player().isReallyPlaying());
        assertEquals(R.drawable.ic_play_circle, playIcon());
        notificationButton(Constants.ACTION.STOPFOREGROUND_ACTION);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void closingTheNotificationAfterTheScreenStopsTheService() throws PendingIntent.CanceledException {
        row(BUNDLED).itemView.performClick();
        idle();
        // Closing the screen while a track plays keeps the service alive and playing. Pausing,
        // then stopping from the notification, then stops the service.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(player().isReallyPlaying());
        notificationButton(Constants.ACTION.PLAY_ACTION);
        notificationButton(Constants.ACTION.STOPFOREGROUND_ACTION);
        assertEquals(MusicPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void leavingWhileIdleStopsTheService() {
        // Closing the screen with nothing playing stops the service at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(MusicPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void downloadNeedsAConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no Wi-Fi and no mobile network info, tapping the downloadable row 1 shows the
        // no-connection toast instead of downloading.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        row(1).itemView.performClick();
        idle();
        assertEquals(activity.getString(R.string.msg_internet_connection_not_available), ShadowToast.getTextOfLatestToast());
    }

    private DownloadManager.Request download(int position) {
        // Grants storage first, so the tap goes straight to DownloadManager; exactly one request
        // must be recorded.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(position).itemView.findViewById(R.id.imgDownload).performClick();
        idle();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        assertEquals(1, shadow.getRequestCount());
        DownloadManager.Request request = shadow.getRequest(0);
        assertNotNull(request);
        return request;
    }

    @Test
    @Config(shadows = LegacyDownloadRequest.class)
    public void downloadedBhajanPlays() throws IOException {
        DownloadManager.Request request = download(1);
        // The request fetches the track's URL into hanumanchalisa/bhajan under its file name,
        // while a progress dialog shows.
        assertEquals(Uri.parse(service.getAudioList().get(1).getUrl()), shadowOf(request).getUri());
        File file = new File(Environment.getExternalStorageDirectory(), "hanumanchalisa/bhajan/Aarti-Kije-Hanuman-Lala-Ki.mp3");
        assertEquals(file, new File(shadowOf(request).getDestination().getPath()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        downloaded(file.getName());
        // Marking the request successful, with the file present, closes the dialog within 300 ms,
        // plays the track and switches its row to the more icon.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        idleFor(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertPlaying(1);
        assertEquals(View.VISIBLE, row(1).itemView.findViewById(R.id.imgMore).getVisibility());
    }

    @Test
    @Config(shadows = LegacyDownloadRequest.class)
    public void failedOrCancelledDownloadEndsTheDialog() {
        DownloadManager.Request request = download(2);
        // A failed download shows a toast and plays nothing.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        idleFor(300);
        assertEquals("Fail to download...", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, playingPosition());

        row(3).itemView.findViewById(R.id.imgDownload).performClick();
        idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The test takes the id of the second request, for row 3, to be the first request's id
        // plus one; removing it ends that download, and the dialog closes.
        downloads.remove(shadowOf(request).getId() + 1);
        idleFor(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the row's more popup and fires its ring-tone item directly.
     */
    private void ringToneMenu(int position) {
        row(position).itemView.findViewById(R.id.imgMore).performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_ring_tone));
        idle();
    }

    @Test
    public void ringToneAsksForAccessThenBecomesTheDefault() {
        // As on a device, write-settings access is the user's to give, and not given at first.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.permissionToOpCode(Manifest.permission.WRITE_SETTINGS),
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ringToneMenu(BUNDLED);
        // The first attempt only asks for storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ringToneMenu(BUNDLED);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Skips the other activities started along the way until the write-settings screen comes
        // up; no ring tone is set yet.
        while (Intent.ACTION_VIEW.equals(started.getAction()) || started.getAction().endsWith("REQUEST_PERMISSIONS")) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        // With both permissions granted, the bundled track is copied into hanumanchalisa/ringtone
        // with content, and a default ring tone is set.
        ringToneMenu(BUNDLED);
        File copy = new File(Environment.getExternalStorageDirectory(), "hanumanchalisa/ringtone/hanuman_ashtottara.mp3");
        assertTrue(copy.length() > 0);
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void downloadedBhajanBecomesTheRingToneFromItsFile() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        File bhajan = downloaded("Shree-hanuman-Sunderkand.mp3");
        service.initializePlayer();
        ringToneMenu(9);
        // A downloaded bhajan becomes the ring tone through the media-store URI of its own file,
        // which LegacyMediaStore finds by its _data path.
        assertEquals(Utility.getAudioContentUri(app, bhajan), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }
}
