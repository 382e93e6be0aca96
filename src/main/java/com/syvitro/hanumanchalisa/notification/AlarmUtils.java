/*
 * Schedules and cancels a daily repeating broadcast to AlarmReceiver. Both methods build an
 * identical Intent with request code 0, so cancelAlarm removes exactly what setAlarm registered.
 * setAlarm cancels first and then re-registers from Utility.getHoroscopeNotificationTime().
 */
package com.syvitro.hanumanchalisa.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syvitro.hanumanchalisa.utility.Utility;

public class AlarmUtils {
    Context context;

    public AlarmUtils(Context context) {
        this.context = context;
    }

    public void setAlarm() {
        long time = Utility.getHoroscopeNotificationTime();
        Log.d("Time", time + "");
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(AlarmReceiver.ACTION);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        cancelAlarm();
        if (alarmMgr != null) {
            // RTC_WAKEUP reads time as wall-clock milliseconds and wakes the device. Inexact
            // repeating lets the system shift each daily delivery to batch it with other alarms.
            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, alarmIntent);
        }
    }

    public void cancelAlarm() {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(AlarmReceiver.ACTION);
        // Flag 0 hands back setAlarm's PendingIntent uncancelled, so setAlarm can still schedule it.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        if(alarmManager!=null){
            alarmManager.cancel(alarmIntent);
        }
    }


}
