/*
 * Holds app-wide constants for intent actions and event names, plus one helper that decodes a
 * bundled drawable into a Bitmap. The nested interfaces only group names: their fields are
 * implicitly public static final, so callers write Constants.ACTION.PLAY_ACTION and the values are
 * fixed at compile time.
 */
package com.syvitro.hanumanchalisa.keyinterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syvitro.hanumanchalisa.R;

public class Constants {

    public interface NOTIFICATION_ID {
        int FOREGROUND_SERVICE = 101;
    }

    /**
     * Action values are compared as exact strings, so a changed value must also change wherever
     * the same action is declared or checked.
     */
    public interface ACTION {
        String MAIN_ACTION = "com.marothiatechs.customnotification.action.main";
        String INIT_ACTION = "com.syvitro.hanumanchalisa.action.init";
        String PREV_ACTION = "com.syvitro.hanumanchalisa.action.prev";
        String PLAY_ACTION = "com.syvitro.hanumanchalisa.action.play";
        String NEXT_ACTION = "com.syvitro.hanumanchalisa.action.next";
        String STARTFOREGROUND_ACTION = "com.syvitro.hanumanchalisa.action.startforeground";
        String STOPFOREGROUND_ACTION = "com.syvitro.hanumanchalisa.action.stopforeground";
    }

    /**
     * Each value is a plain string, so two constants with the same text could not be told apart by
     * code comparing them; keep the values unique.
     */
    public interface Event {

        String TYPE_EVENT = "TYPE_EVENT";

        String EVENT_BELL_1 = "BELL1";
        String EVENT_BELL_2 = "BELL2";
        String EVENT_COANCH = "COANCH";
        String EVENT_MALA_SIZE = "MALA_SIZE";
        String EVENT_PLAY_REPEAT_INTERVAL = "PLAY_REPEAT_INTERVAL";
        String EVENT_MANTRA = "MANTRA";

        String EVENT_SHARE_ASHTOTRAM = "SHARE_ASHTOTRAM";
        String EVENT_SHARE_CHALISA = "SHARE_CHALISA";
        String EVENT_WALLPAPER = "WALLPAPER";
        String EVENT_FLOWER = "FLOWER";
        String EVENT_ASHTOTRAM_TEXT = "ASHTOTRAM_TEXT";
        String EVENT_CHALISA_TEXT = "CHALISA_TEXT";


        String EVENT_RATE_NOW = "RATE_NOW";
        String EVENT_RATE_LATER = "RATE_LATER";
        String EVENT_RATE_NEVER = "RATE_NEVER";


        String EVENT_CHALISA_LANGUAGE = "CHALISA_LANGUAGE";
        String EVENT_CHALISA_PLAY = "PLAY_CHALISA";

        String EVENT_ASHTOTRAM_LANGUAGE = "ASHTOTRAM_LANGUAGE";
        String EVENT_ASHTOTRAM_PLAY = "PLAY_ASHTOTRAM";
    }

    public static String TYPE_DEFAULT = "default";
    public static String TYPE_MANUAL = "manual";

    /**
     * Decodes R.drawable.hanumanji_img_seven with default options and returns it, or null if
     * decoding fails or throws any Exception or Error such as OutOfMemoryError, so callers must
     * handle a null result.
     */
    public static Bitmap getDefaultAlbumArt(Context context) {
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.hanumanji_img_seven, options);
        } catch (Error
                |
                Exception ee) {
        }
        return bm;
    }

}
