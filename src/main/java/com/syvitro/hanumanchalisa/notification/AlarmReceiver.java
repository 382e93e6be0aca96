/*
 * Posts a daily-horoscope notification on every broadcast it receives. showNotification registers
 * a high-importance channel on Android O and later. It then builds an Intent to
 * FragmentContainerActivity whose "param" extra names the fragment to open: the sign list when no
 * sign is saved, otherwise the detail screen with the saved sign passed as "param1". AlarmUtils
 * schedules this receiver using ACTION.
 */
package com.syvitro.hanumanchalisa.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.ui.activity.FragmentContainerActivity;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeDetailFragment;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeFragment;
import com.syvitro.hanumanchalisa.utility.PreferenceData;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * AlarmUtils sets this action on both its scheduling and its cancelling Intent, so the two
     * PendingIntents match.
     */
    public static String ACTION = "com.karmaln.hanumanchalisa.ACTION_ALARM";
    String CHANNEL_ID = "com.karmaln.ahanumanchalisa.CHANNEL_ID";
    String CHANNEL_NAME = "HanumanChalisaApp";

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);

    }


    public void showNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. The platform accepts re-creating a channel
        // with the same id, so running this on every alarm is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Below is the code for Oreo and higher version
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }

        Intent notificationIntent = new Intent(context, FragmentContainerActivity.class);
        // The "" default makes an unset preference and an explicitly empty one both open the sign
        // list.
        if ((SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.HOROSCOPE_SIGN, "")).equals("")) {
            notificationIntent.putExtra("param", HoroscopeFragment.class.getSimpleName());
        } else {
            notificationIntent.putExtra("param", HoroscopeDetailFragment.class.getSimpleName());
            // If the stored value is not an exact English sign name, getMatchingHoroscope returns
            // null and "param1" carries null.
            ClsHoroscope horoscope = ClsHoroscope.getMatchingHoroscope(SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.HOROSCOPE_SIGN, ""));
            notificationIntent.putExtra("param1", horoscope);
        }

        // Any exception while building or posting is printed and swallowed, so onReceive still
        // returns normally.
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setContentTitle(context.getString(R.string.app_name) + " " + "Daily Horoscope");
            builder.setAutoCancel(true);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText("Today's राशिफल \nTap to see more detail about how your days going to be and what you should take care."));
            builder.setWhen(System.currentTimeMillis());
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(alarmSound);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(notificationIntent);
            // A random request code gives each notification its own PendingIntent, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's
            // intent.
            PendingIntent contentIntent = stackBuilder.getPendingIntent(new Random().nextInt(), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            // A random id posts each alarm as a separate notification instead of replacing the
            // previous one.
            notificationManager.notify(new Random().nextInt(), builder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
