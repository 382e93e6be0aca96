package com.syvitro.hanumanchalisa;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syvitro.hanumanchalisa.database.HanumanChalisaDatabase;
import com.syvitro.hanumanchalisa.utility.SoundManager;

import android.arch.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for every test: a new process each time (Robolectric keeps statics between
 * tests), AsyncTasks run where they are started, and the main looper and its frames driven by
 * hand, so that animations take the time they are given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void newProcess() {
        if (HanumanChalisaDatabase.DATABASE_INSTANCE != null) {
            HanumanChalisaDatabase.DATABASE_INSTANCE.close();
            HanumanChalisaDatabase.DATABASE_INSTANCE = null;
        }
        SoundManager.clear();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs what is due and one frame, so that views lay out and posted work runs.
     */
    protected static void idle() {
        idleFor(20);
    }

    /**
     * Lets time pass in 10 ms steps, so that work posted with a delay by earlier work runs on time.
     */
    protected static void idleFor(long millis) {
        for (long passed = 0; passed < millis; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - passed)));
        }
    }

    /**
     * The text field of a dialog that asks for input.
     */
    protected static EditText field(AlertDialog dialog) {
        return field((ViewGroup) dialog.getWindow().getDecorView());
    }

    private static EditText field(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            EditText found = child instanceof ViewGroup ? field((ViewGroup) child) : null;
            if (child instanceof EditText || found != null) {
                return found != null ? found : (EditText) child;
            }
        }
        return null;
    }

    /**
     * Types into the latest dialog's field and presses OK.
     */
    protected static AlertDialog enter(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        field(dialog).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /**
     * Fires the scheduled daily alarm and returns what its notification opens.
     */
    protected static Intent notificationTarget() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        notifications.cancelAll();
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }
}
