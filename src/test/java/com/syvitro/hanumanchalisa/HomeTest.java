/*
 * Robolectric tests of the splash screen and of MainActivity's home screen. Each test builds an
 * activity through a controller and acts on it with performClick and AppTestCase's idle helpers,
 * which move the paused main looper by hand. It then checks what the shadows recorded: started
 * intents, sound-pool playbacks, scheduled alarms, toasts, dialogs and the wallpaper. openMain and
 * click end with idle, so layout and posted work have run before any assertion. Tests that depend
 * on saved settings or rating counters write them into preferences before opening the screen that
 * reads them.
 */
package com.syvitro.hanumanchalisa;

import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.syvitro.hanumanchalisa.adapter.ImageAdapter;
import com.syvitro.hanumanchalisa.database.HanumanChalisaDatabase;
import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.notification.AlarmUtils;
import com.syvitro.hanumanchalisa.ui.activity.FragmentContainerActivity;
import com.syvitro.hanumanchalisa.ui.activity.ImagePostActivity;
import com.syvitro.hanumanchalisa.ui.activity.MainActivity;
import com.syvitro.hanumanchalisa.ui.activity.PlayerActivity;
import com.syvitro.hanumanchalisa.ui.activity.SplashActivity;
import com.syvitro.hanumanchalisa.ui.fragment.AshtotramFragment;
import com.syvitro.hanumanchalisa.ui.fragment.ChalisaFragment;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeDetailFragment;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeFragment;
import com.syvitro.hanumanchalisa.ui.fragment.MalaFragment;
import com.syvitro.hanumanchalisa.utility.AppRater;
import com.syvitro.hanumanchalisa.utility.PreferenceData;
import com.syvitro.hanumanchalisa.utility.SlowViewPager;
import com.syvitro.hanumanchalisa.utility.SoundManager;
import com.syvitro.hanumanchalisa.utility.Utility;
import com.waynell.library.DropAnimationView;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start, resume and visible. The idle after it runs
     * one frame, so views are laid out and their posted work has run.
     */
    private ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the private mSoundPool of the app's SoundManager singleton by reflection. The test
     * then sees the same pool the taps play on, along with its shadow's record of playbacks and
     * loads.
     */
    private static ShadowSoundPool soundPool() {
        SoundManager manager = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        return shadowOf((SoundPool) ReflectionHelpers.getField(manager, "mSoundPool"));
    }

    /**
     * Splash seeds one chant row per entry of R.array.chant. A second launch leaves the count
     * unchanged, so seeding adds no duplicates.
     */
    @Test
    public void launchSeedsChantsOnceThenOpensMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        int chants = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.chant).length;
        assertEquals(chants, HanumanChalisaDatabase.DATABASE_INSTANCE.chantDao().getChantCount());
        // Nothing is started after 1900 ms of looper time, and MainActivity is started after 200
        // ms more, which pins the splash delay between 1.9 and 2.1 s. Splash then finishes itself.
        idleFor(1900);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        idleFor(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(chants, HanumanChalisaDatabase.DATABASE_INSTANCE.chantDao().getChantCount());
    }

    @Test
    public void splashDestroyedEarlyStartsNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity is destroyed well before the delay, and after 3000 ms nothing has been
        // started, so the delayed start does not outlive the activity.
        splash.pause().stop().destroy();
        idleFor(3000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void pageTapMovesOnAndWrapsAfterTheLast() {
        MainActivity activity = openMain().get();
        SlowViewPager pager = activity.findViewById(R.id.viewPager);
        int pages = pager.getAdapter().getCount();
        // Tapping the pager's first child moves one page on. page % pages gives the expected index
        // after each tap: with 3 pages the taps land on 1, 2 and then 0, the wrap back to the
        // start.
        for (int page = 1; page <= pages; page++) {
            pager.getChildAt(0).performClick();
            idle();
            assertEquals(page % pages, pager.getCurrentItem());
        }
    }

    @Test
    public void pagerMovesOnByItselfAfterTenSeconds() throws InterruptedException {
        MainActivity activity = openMain().get();
        SlowViewPager pager = activity.findViewById(R.id.viewPager);
        // The auto-advance follows the real clock, not the looper's, so the test sleeps. After 8 s
        // the page is still 0; after 10.5 s it is 1. idle only lets the posted page change run.
        Thread.sleep(8000);
        idle();
        assertEquals(0, pager.getCurrentItem());
        Thread.sleep(2500);
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void bellsRingTheBell() {
        MainActivity activity = openMain().get();
        click(activity, R.id.imgBellOne);
        click(activity, R.id.imgBellTwo);
        List<ShadowSoundPool.Playback> rings = soundPool().getResourcePlaybacks(R.raw.bell);
        assertEquals(2, rings.size());
        // The reload after the first ring has not loaded yet, so the second rings the loaded copy.
        assertEquals(rings.get(0).soundId, rings.get(1).soundId);
        // Once the reloaded copy reports loaded, the next ring plays it, under a sound id
        // different from the first two rings.
        soundPool().notifyResourceLoaded(R.raw.bell, true);
        click(activity, R.id.imgBellOne);
        assertNotEquals(rings.get(0).soundId, soundPool().getResourcePlaybacks(R.raw.bell).get(2).soundId);
    }

    @Test
    public void conchGrowsShrinksAndIgnoresTapsMeanwhile() {
        MainActivity activity = openMain().get();
        View conch = activity.findViewById(R.id.imgConch);
        // The conch scales up and back. After 2 s its scale is above 1.2, and a tap during the
        // animation plays no second sound. After 3 s more the scale is back at 1, and a tap plays
        // again.
        click(activity, R.id.imgConch);
        idleFor(2000);
        assertTrue(conch.getScaleX() > 1.2f);
        click(activity, R.id.imgConch);
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.conch).size());
        idleFor(3000);
        assertEquals(1f, conch.getScaleX(), 0.001f);
        click(activity, R.id.imgConch);
        assertEquals(2, soundPool().getResourcePlaybacks(R.raw.conch).size());
    }

    @Test
    public void flowersFallUpToLevelSevenThenFadeAway() {
        ActivityController<MainActivity> controller = openMain();
        MainActivity activity = controller.get();
        DropAnimationView drops = activity.findViewById(R.id.dropAnimationView);
        click(activity, R.id.imgFlowers);
        int firstTap = drops.getChildCount();
        assertTrue(firstTap > 0);
        assertEquals(1, soundPool().getResourcePlaybacks(R.raw.track4).size());
        click(activity, R.id.imgFlowers);
        int perTap = drops.getChildCount() - firstTap;
        // Call p the drops that one later tap adds. The first tap adds 6p and each further tap
        // adds p, so taps 1 to 7 give 6p, 7p and so on up to 12p. The count of 12p after the ninth
        // tap shows that taps 8 and 9 add nothing, with level seven as the cap.
        assertEquals(firstTap, 6 * perTap);
        for (int tap = 3; tap <= 9; tap++) {
            click(activity, R.id.imgFlowers);
        }
        assertEquals(12 * perTap, drops.getChildCount());
        // No animation is attached 17 s after the last tap, and one is attached by 18 s, so the
        // fade starts in that window.
        idleFor(17000);
        assertNull(drops.getAnimation());
        idleFor(1000);
        // Robolectric draws no frames, so the fade is stepped as drawing would step it.
        Animation fade = drops.getAnimation();
        // The first getTransformation starts the fade's clock. The drops are still there 1.9 s
        // later and gone by 2.1 s, when the fade's end clears them.
        fade.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        idleFor(1900);
        fade.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        assertEquals(12 * perTap, drops.getChildCount());
        idleFor(200);
        fade.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        assertEquals(0, drops.getChildCount());

        // After the fade, a tap starts again at 6p, and pausing the activity removes every drop at
        // once.
        click(activity, R.id.imgFlowers);
        assertEquals(6 * perTap, drops.getChildCount());
        controller.pause();
        assertEquals(0, drops.getChildCount());
    }

    @Test
    public void wallpaperIsSetOnYesOnly() {
        MainActivity activity = openMain().get();
        SlowViewPager pager = activity.findViewById(R.id.viewPager);
        int image = ((ImageAdapter) pager.getAdapter()).getImage(pager.getCurrentItem());
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);

        // The negative button leaves the wallpaper as it was. The positive button sets the image
        // of the page on show, which was read from the adapter before any tap.
        click(activity, R.id.relSetWallPaper);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(wallpaperManager.hasResourceWallpaper(image));

        click(activity, R.id.relSetWallPaper);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(wallpaperManager.hasResourceWallpaper(image));
    }

    @Test
    public void dailyAlarmPostsTheHoroscopeNotification() {
        openMain();
        // With no saved sign, the daily notification opens the horoscope list.
        Intent target = notificationTarget();
        assertEquals(FragmentContainerActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(HoroscopeFragment.class.getSimpleName(), target.getStringExtra("param"));

        // Once HOROSCOPE_SIGN is Leo, the notification opens that sign's detail and carries its
        // ClsHoroscope in param1.
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.HOROSCOPE_SIGN, "Leo");
        target = notificationTarget();
        assertEquals(HoroscopeDetailFragment.class.getSimpleName(), target.getStringExtra("param"));
        assertEquals("Leo", ((ClsHoroscope) target.getSerializableExtra("param1")).getEngName());
    }

    @Test
    public void alarmIsSetForTheNextSavedTime() {
        // The time is saved before MainActivity opens, because launching it schedules the alarm
        // from the saved time. 07:30 PM must give a trigger at 19:30, equal to what
        // Utility.getHoroscopeNotificationTime returns.
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.HOROSCOPE_NOTIFICATION_TIME, "07:30 PM");
        openMain();
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        long trigger = alarm.getTriggerAtMs();
        assertEquals(Utility.getHoroscopeNotificationTime(), trigger);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(trigger);
        assertEquals(19, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, calendar.get(Calendar.MINUTE));
        assertFalse(shadowOf(alarm.operation).isCanceled());

        // cancelAlarm removes the scheduled alarm entirely.
        new AlarmUtils(RuntimeEnvironment.getApplication()).cancelAlarm();
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
    }

    @Test
    public void removeAdsPurchaseAnswersUnpaid() {
        MainActivity activity = openMain().get();
        // Without a store shadow that reports the purchase, the tap ends in the not-completed
        // toast and ads stay on.
        click(activity, R.id.imgRemoveAd);
        assertEquals(activity.getString(R.string.msg_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(Utility.showAd());
    }

    @Test
    @Config(shadows = PaidStore.class, instrumentedPackages = "com.android.billingclient")
    public void paidPurchaseTurnsAdsOff() {
        MainActivity activity = openMain().get();
        click(activity, R.id.txtRemoveAd);
        assertEquals(activity.getString(R.string.msg_ads_removed), ShadowToast.getTextOfLatestToast());
        assertFalse(Utility.showAd());
    }

    /**
     * The rating counters live in their own preferences file, apart from the app's settings. Tests
     * write launch_count and date_firstlaunch there directly.
     */
    private static SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    @Test
    public void ratePromptOpensTheStorePage() {
        // Four counted launches, with the first launch four days back: the launch openMain makes
        // is the fifth, which shows the prompt. Its positive button opens the store page and logs
        // a RATE_NOW event.
        rater().edit().putLong("launch_count", 4).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * AlarmManager.INTERVAL_DAY).apply();
        MainActivity activity = openMain().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.syvitro.hanumanchalisa", store.getDataString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("RATE_NOW"));
    }

    @Test
    public void ratePromptWaitsForLaunchesAndDaysAndLaterOrNever() {
        Application app = RuntimeEnvironment.getApplication();
        // Six launches on the same day show nothing, so the count alone is not enough; enough days
        // since the first launch must also have passed.
        for (int launch = 1; launch <= 6; launch++) {
            AppRater.appLaunched(app);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        rater().edit().putLong("launch_count", 3).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * AlarmManager.INTERVAL_DAY).apply();
        // From a stored count of 3 four days back, the next launch makes 4 and shows nothing, and
        // the one after makes 5 and prompts. After the neutral button, the next launch is quiet.
        AppRater.appLaunched(app);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppRater.appLaunched(app);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // reset() forgets the last dialog, so the assertNull below sees only a dialog shown
        // afterwards.
        ShadowAlertDialog.reset();
        AppRater.appLaunched(app);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        rater().edit().putLong("launch_count", 9).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * AlarmManager.INTERVAL_DAY).apply();
        AppRater.appLaunched(app);
        // Even at a count of 9, the negative button stops the next prompt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        AppRater.appLaunched(app);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notificationTimeParsesAndRollsToTomorrow() {
        // 12-hour text becomes a 24-hour hour and minute. Text that does not parse gives {8, 0}.
        assertArrayEquals(new int[]{19, 30}, Utility.getHourAndMin("07:30 PM"));
        assertArrayEquals(new int[]{8, 0}, Utility.getHourAndMin("half past seven"));

        // Built as today's midnight. 12:00 AM has already passed today, so it rolls to tomorrow,
        // while 11:59 PM is expected at 23:59 today. Unparseable text gives now plus one day,
        // checked to within 1 s.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.HOROSCOPE_NOTIFICATION_TIME, "12:00 AM");
        assertEquals(midnight.getTimeInMillis() + AlarmManager.INTERVAL_DAY, Utility.getHoroscopeNotificationTime());
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.HOROSCOPE_NOTIFICATION_TIME, "11:59 PM");
        assertEquals(midnight.getTimeInMillis() + AlarmManager.INTERVAL_DAY - 60000, Utility.getHoroscopeNotificationTime());
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.HOROSCOPE_NOTIFICATION_TIME, "soon");
        long expected = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
        assertEquals(expected, Utility.getHoroscopeNotificationTime(), 1000);
    }

    @Test
    public void imagePostsListTwentyRows() {
        MainActivity activity = openMain().get();
        // relImagePost starts ImagePostActivity. Building that activity with the started intent
        // shows a list of 20 rows.
        click(activity, R.id.relImagePost);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePostActivity.class.getName(), intent.getComponent().getClassName());
        ImagePostActivity posts = Robolectric.buildActivity(ImagePostActivity.class, intent).setup().get();
        RecyclerView list = posts.findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity activity = openMain().get();
        // buttons and screens are parallel arrays. Each button must start
        // FragmentContainerActivity with the matching fragment's simple name in param, and both
        // horoscope buttons name HoroscopeFragment. relMusic starts PlayerActivity instead.
        int[] buttons = {R.id.relHanumanjiName, R.id.relChalisa, R.id.relMala, R.id.imgHoroscope, R.id.imgNewHoroscope};
        String[] screens = {AshtotramFragment.class.getSimpleName(), ChalisaFragment.class.getSimpleName(),
                MalaFragment.class.getSimpleName(), HoroscopeFragment.class.getSimpleName(), HoroscopeFragment.class.getSimpleName()};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(FragmentContainerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(screens[i], intent.getStringExtra("param"));
        }
        click(activity, R.id.relMusic);
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
