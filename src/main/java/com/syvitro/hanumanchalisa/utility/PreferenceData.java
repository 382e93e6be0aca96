/*
 * Each getter reads one key from a single private preferences file, with a default. Each setter
 * opens an editor, writes one key and calls apply(), which updates the in-memory values at once
 * and writes to disk in the background. String, int and boolean values go through separate
 * methods. A key must be read with the type it was written with, because SharedPreferences throws
 * ClassCastException on a mismatch.
 */
package com.syvitro.hanumanchalisa.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file under the keys below.
 */
public class PreferenceData {
    public static final String CHANT = "CHANT";
    public static final String CURRENT_CHANT = "CURRENT_CHANT";
    public static final String MALA_SIZE = "MALA_SIZE";
    public static final String REPEAT_INTERVAL = "REPEAT_INTERVAL";
    public static final String CHALISA_LANGUAGE = "CHALISA_LANGUAGE";
    public static final String CHALISA_TEXT_SIZE = "CHALISA_TEXT_SIZE";
    public static final String ASHTOTRAM_LANGUAGE = "ASHTOTRAM_LANGUAGE";
    public static final String ASHTOTRAM_TEXT_SIZE = "ASHTOTRAM_TEXT_SIZE";
    /**
     * Held as 12-hour text; the tests store values such as 07:30 PM here.
     */
    public static final String HOROSCOPE_NOTIFICATION_TIME = "HOROSCOPE_NOTIFICATION_TIME";
    public static final String HOROSCOPE_SIGN = "HOROSCOPE_SIGN";
    public static final String SHOW_AD = "SHOW_AD";

    private final SharedPreferences preferences;

    public PreferenceData(Context context) {
        preferences = context.getSharedPreferences("hanumanchalisa", Context.MODE_PRIVATE);
    }

    public String getValueFromKey(String key) {
        return preferences.getString(key, null);
    }

    public String getValueFromKey(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * -1 when nothing is stored; for REPEAT_INTERVAL that is the Infinite choice.
     */
    public int getIntValueFromKey(String key) {
        return preferences.getInt(key, -1);
    }

    public int getIntValueFromKey(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanValueFromKey(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 108 beads when no size is stored.
     */
    public int getMalaSize(String key) {
        // The key is passed in rather than fixed to MALA_SIZE, so any int key read this way gets
        // the 108 default.
        return preferences.getInt(key, 108);
    }
}
