package com.syvitro.hanumanchalisa;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvitro.hanumanchalisa.keyinterface.Constants;
import com.syvitro.hanumanchalisa.utility.PreferenceData;

/**
 * Holds the app-wide preferences and context, set once when the process starts.
 */
public class SingletonApp extends Application {
    public static PreferenceData PREFERENCE_DATA;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        PREFERENCE_DATA = new PreferenceData(this);
    }

    /**
     * Sends the event with its value under TYPE_EVENT.
     */
    public static void logEvent(String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.Event.TYPE_EVENT, value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
