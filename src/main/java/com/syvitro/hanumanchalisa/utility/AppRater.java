/*
 * appLaunched reads and updates three values in the apprater preferences file on each call, and
 * calls showRateDialog once both limits are met. The dialog's buttons write back to the same file,
 * either setting the stop flag or restarting the count and start time.
 */
package com.syvitro.hanumanchalisa.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.keyinterface.Constants;

/**
 * Counts launches and days since the first one, and once both reach their thresholds asks the
 * user to rate the app: Rate now opens the store page, Later starts counting again, Never ends it.
 */
public class AppRater {
    /**
     * The prompt needs at least 3 days since the first counted launch and at least 5 launches.
     */
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;
    private final static String PREFERENCES = "apprater";
    private final static String DONT_SHOW_AGAIN = "dontshowagain";
    private final static String LAUNCH_COUNT = "launch_count";
    private final static String DATE_FIRST_LAUNCH = "date_firstlaunch";

    public static void appLaunched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Once the flag is set, launches are no longer counted at all.
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
        // A stored 0 means no first launch has been recorded yet, so this launch's time becomes
        // the first launch and is saved below.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        prefs.edit().putLong(LAUNCH_COUNT, launchCount).putLong(DATE_FIRST_LAUNCH, firstLaunch).apply();

        // For example, a first launch at time T and a fifth launch at T plus 4 days gives a count
        // of 5, and T plus 4 days is at least T plus 3 days, so the dialog shows. 24L keeps the
        // product in long arithmetic, like the millisecond times.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            // Until a button changes the stored values, the dialog shows again on every launch
            // past both thresholds.
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Rate " + context.getString(R.string.app_name));
        builder.setMessage("If you enjoy using " + context.getString(R.string.app_name)
                + ", please take a moment to rate it. Thanks for your support!");
        builder.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SingletonApp.logEvent(Constants.Event.EVENT_RATE_NOW, Constants.Event.TYPE_EVENT);
                // The flag is set before the store page opens, so the prompt stays off whether or
                // not the page opens.
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            }
        });
        builder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SingletonApp.logEvent(Constants.Event.EVENT_RATE_LATER, Constants.Event.TYPE_EVENT);
                // Restarts both counts from now, so the next prompt again needs 5 launches and 3
                // days.
                prefs.edit().putLong(LAUNCH_COUNT, 0).putLong(DATE_FIRST_LAUNCH, System.currentTimeMillis()).apply();
            }
        });
        builder.setNegativeButton("Never", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SingletonApp.logEvent(Constants.Event.EVENT_RATE_NEVER, Constants.Event.TYPE_EVENT);
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
            }
        });
        builder.create().show();
    }
}
