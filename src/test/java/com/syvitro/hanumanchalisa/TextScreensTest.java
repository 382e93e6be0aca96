/*
 * Tests the Ashtotram and Chalisa screens as reached from the main screen. Each test loops over
 * screen 0 and 1 and indexes the parallel arrays below with that number. intentFromMain captures
 * the intent that a main-screen button starts, and open builds FragmentContainerActivity with it.
 * Opening the same intent again checks that the chosen language and font size outlive the
 * activity. Each click and each build is followed by idle() before anything is asserted.
 */
package com.syvitro.hanumanchalisa;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syvitro.hanumanchalisa.ui.activity.FragmentContainerActivity;
import com.syvitro.hanumanchalisa.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Ashtotram and Chalisa screens, each job tried on both.
 */
public class TextScreensTest extends AppTestCase {
    /**
     * Index 0 is Ashtotram and 1 is Chalisa in every array here, so all of them must keep the same
     * order.
     */
    private static final int[] BUTTONS = {R.id.relHanumanjiName, R.id.relChalisa};
    private static final int[] TEXTS = {R.id.txtAshtottram, R.id.txtChalisa};
    private static final String[] HINDI_TITLES = {"श्री हनुमान अष्टोत्तर शतनामावली", "श्री हनुमान चालीसा"};
    /**
     * This is the position of the English entry in each screen's language dialog; the two screens
     * list their languages in a different order.
     */
    private static final int[] ENGLISH = {3, 1};
    private static final String[] ENGLISH_TITLES = {"Shree Hanuman Ashtottara Shatanamavali", "Shree Hanuman Chalisa"};
    /**
     * Each is the expected start of the last FirebaseAnalytics log message after a share.
     */
    private static final String[] SHARE_EVENTS = {"SHARE_ASHTOTRAM", "SHARE_CHALISA"};
    /**
     * Every ShadowMediaPlayer created goes in here in creation order, so the last entry belongs to
     * the most recently opened screen.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recitationsLastASecond() {
        // MediaInfo(1000, 0) gives every source a 1000 ms length and no preparation delay, so
        // idleFor(2500) runs past the end twice.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * A fresh MainActivity is built on each call; the result is null if the click started no
     * activity.
     */
    private Intent intentFromMain(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(button).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private ActivityController<FragmentContainerActivity> open(Intent intent) {
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void textShowsInTheChosenLanguageAndKeepsIt() {
        for (int screen = 0; screen < 2; screen++) {
            Intent intent = intentFromMain(BUTTONS[screen]);
            FragmentContainerActivity activity = open(intent).get();
            TextView text = activity.findViewById(TEXTS[screen]);
            assertTrue(text.getText().toString().startsWith(HINDI_TITLES[screen]));

            click(activity.findViewById(R.id.imgLanguage));
            // clickOnItem takes the list position from ENGLISH, for example 3 on the Ashtotram
            // screen.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(ENGLISH[screen]);
            idle();
            assertTrue(text.getText().toString().startsWith(ENGLISH_TITLES[screen]));

            // A second activity built from the same intent must also show English, so the choice
            // has to be stored outside the activity.
            TextView again = open(intent).get().findViewById(TEXTS[screen]);
            assertTrue(again.getText().toString().startsWith(ENGLISH_TITLES[screen]));
        }
    }

    @Test
    public void fontPanelResizesTextKeepsSizeAndClosesFirstOnBack() {
        for (int screen = 0; screen < 2; screen++) {
            Intent intent = intentFromMain(BUTTONS[screen]);
            ActivityController<FragmentContainerActivity> controller = open(intent);
            FragmentContainerActivity activity = controller.get();
            TextView text = activity.findViewById(TEXTS[screen]);
            View panel = activity.findViewById(R.id.relFontSize);
            SeekBar seekBar = activity.findViewById(R.id.seekbar);
            // At the start the seekbar shows the text size in pixels, cut to an int.
            assertEquals((int) text.getTextSize(), seekBar.getProgress());

            click(activity.findViewById(R.id.imgFont));
            assertEquals(View.VISIBLE, panel.getVisibility());
            seekBar.setProgress(60);
            // setProgress from code sends no touch callbacks, so onStopTrackingTouch is called by
            // hand to apply the size.
            shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
            assertEquals(60f, text.getTextSize(), 0.01f);
            assertEquals("60", ((TextView) activity.findViewById(R.id.txtFontSize)).getText().toString());
            click(text);
            // The panel is expected to become INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, panel.getVisibility());

            // Turning the device recreates the activity, which keeps one screen and its back rule.
            Bundle state = new Bundle();
            // The state is saved before the teardown, and setup(state) restores it, as a rotation
            // would.
            controller.saveInstanceState(state).pause().stop().destroy();
            activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup(state).get();
            idle();
            // Exactly one fragment means the restored one was not added a second time.
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
            panel = activity.findViewById(R.id.relFontSize);
            click(activity.findViewById(R.id.imgFont));
            // The first back press only closes the open panel; the second one finishes the
            // activity.
            activity.onBackPressed();
            assertEquals(View.INVISIBLE, panel.getVisibility());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());

            FragmentContainerActivity reopened = open(intent).get();
            // The new activity starts at 60, so the size outlived both the recreation and the
            // finish.
            assertEquals(60f, ((TextView) reopened.findViewById(TEXTS[screen])).getTextSize(), 0.01f);
            assertEquals(60, ((SeekBar) reopened.findViewById(R.id.seekbar)).getProgress());
        }
    }

    @Test
    public void shareSendsTitleAndText() {
        for (int screen = 0; screen < 2; screen++) {
            FragmentContainerActivity activity = open(intentFromMain(BUTTONS[screen])).get();
            click(activity.findViewById(R.id.imgShare));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            String shared = send.getStringExtra(Intent.EXTRA_TEXT);
            String title = send.getStringExtra(Intent.EXTRA_SUBJECT);
            // The expected share text is the subject, a blank line, and then the screen's text.
            assertEquals(title + "\n\n" + ((TextView) activity.findViewById(TEXTS[screen])).getText(), shared);
            List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
            // The test reads the newest FirebaseAnalytics entry; it throws
            // IndexOutOfBoundsException if nothing was logged.
            assertTrue(events.get(events.size() - 1).msg.startsWith(SHARE_EVENTS[screen]));
        }
    }

    @Test
    public void recitationPlaysPausesAndFollowsAudioFocus() {
        int[] tracks = {R.raw.hanuman_ashtottara, R.raw.hanuman_chalisa_gulshan_kumar};
        for (int screen = 0; screen < 2; screen++) {
            // The list is cleared so that the last entry is this screen's player.
            players.clear();
            ActivityController<FragmentContainerActivity> controller = open(intentFromMain(BUTTONS[screen]));
            FragmentContainerActivity activity = controller.get();
            ImageView play = activity.findViewById(R.id.imgPlay);
            // This assumes the screen created its player while it was being opened.
            ShadowMediaPlayer player = players.get(players.size() - 1);
            // The raw resource id is the last path segment of the expected Uri.
            Uri track = Uri.parse("android.resource://com.syvitro.hanumanchalisa/" + tracks[screen]);
            assertEquals(DataSource.toDataSource(activity, track), player.getDataSource());

            click(play);
            assertTrue(player.isReallyPlaying());
            assertEquals(R.drawable.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
            // 2500 ms covers two full 1000 ms plays, so the player is still playing only if the
            // track loops.
            idleFor(2500);
            assertTrue("the recitation loops", player.isReallyPlaying());
            click(play);
            assertFalse(player.isReallyPlaying());
            assertEquals(R.drawable.ic_play_circle, shadowOf(play.getDrawable()).getCreatedFromResId());

            AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
            ShadowAudioManager.AudioFocusRequest focus = shadowOf(audioManager).getLastAudioFocusRequest();
            // Focus coming back must not undo a pause that the user made.
            focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            assertFalse("a pause by the user stays", player.isReallyPlaying());
            click(play);
            // A transient loss pauses playback without counting as a user pause, so the gain that
            // follows resumes it.
            focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            assertFalse(player.isReallyPlaying());
            focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            assertTrue(player.isReallyPlaying());

            controller.pause().stop().destroy();
            // END is the state a MediaPlayer reaches once released, so tearing down the activity
            // released it.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }
}
