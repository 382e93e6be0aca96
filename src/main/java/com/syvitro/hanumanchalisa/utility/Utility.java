/*
 * Static helpers shared by the app's screens: replaceable toasts and one-at-a-time alert dialogs,
 * preference-backed getters and setters for the chant, mala size, language, text size and ad flag,
 * ringtone or alarm assignment through MediaStore and RingtoneManager, and bhajan downloads
 * through DownloadManager with a polled progress dialog. Several helpers keep static UI state (the
 * last toast, the open alert dialog, and the progress dialog with its text and bar), so only one
 * of each is live at a time and the calls must run on the UI thread. Downloads and the
 * downloadable ringtone branch both use the external folder hanumanchalisa/bhajan, so a file
 * fetched by downloadUsingManager is later found by setRingTone under its URL's file name.
 * Permission helpers prompt the user and return early, so callers must start the operation again
 * once access is granted.
 */
package com.syvitro.hanumanchalisa.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.database.Chant;
import com.syvitro.hanumanchalisa.keyinterface.Constants;
import com.syvitro.hanumanchalisa.keyinterface.OnFileDownloadComplete;
import com.syvitro.hanumanchalisa.keyinterface.OnPopupItemClick;
import com.syvitro.hanumanchalisa.viewmodal.ChantModal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Utility {
    /**
     * Last toast shown by either toast overload; kept so the next call can cancel it and only the
     * newest message stays on screen.
     */
    private static Toast mToast;

    @SuppressLint("ShowToast")
    public static void toast(Context context, String msg) {
        // Cancelling first stops long toasts from queuing one after another when calls come
        // quickly.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg,
                Toast.LENGTH_LONG);
        mToast.show();
    }

    @SuppressLint("ShowToast")
    public static void toast(Context context, int msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg,
                Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * SRC_ATOP recolours the drawable's visible pixels while keeping its transparent areas; a null
     * view is ignored.
     */
    public static void setTintColor(ImageView img, int color) {
        if (img == null)
            return;
        img.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Reports true when Wi-Fi is connected, otherwise only when the mobile network exists and is
     * connected; a NullPointerException, such as from a missing connectivity service, yields
     * false.
     */
    public static boolean isInternetConnectionAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfoNW = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile= connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifiInfoNW != null && wifiInfoNW.isConnected()) {
                return true;
            } else if (mobile == null) {
                return false;
            }else if (!mobile.isConnected()) {
                return false;
            }
            return true;
        } catch (NullPointerException e) {
            return false;
        }

    }


    /**
     * Returns true when the value is present: non-null, not the text "null" in any case, and not
     * empty. Unlike isValueNull it does not trim, so "  " counts as present.
     */
    public static boolean checkNullValue(String value) {
        if (value != null && !value.equalsIgnoreCase("null")
                && !value.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Shared by both openAlertDialog overloads; non-null while a dialog is open, and cleared in
     * the OK handler.
     */
    private static AlertDialog alertDialog = null;

    /**
     * Shows the message in a non-cancellable dialog titled with the app name. Blank messages are
     * skipped, and while another dialog is showing the new message is dropped rather than stacked.
     */
    public static void openAlertDialog(final Context context, String msg) {
        try {
            if (!checkNullValue(msg)) {
                return;
            }
            if (alertDialog != null && alertDialog.isShowing())
                return;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.app_name);
            builder.setMessage(msg);
            // Making it non-cancellable means the OK button is the only way out, which keeps the
            // reset of alertDialog to null in step with dismissal.
            builder.setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            alertDialog = null;
                        }
                    });
            alertDialog = builder.create();
            alertDialog.show();
        } catch (NullPointerException e) {

        }
    }

    /**
     * Inverse test of checkNullValue but with trimming: null, "", "   " and " NULL " all count as
     * empty.
     */
    public static boolean isValueNull(String value) {
        if (value == null || value.trim().equalsIgnoreCase("null")
                || value.trim().equals("")) {
            return true;
        } else {
            return false;

        }
    }


    public static boolean isValueNull(EditText editText) {
        if (editText == null) {
            return true;
        } else {
            return isValueNull(editText.getText().toString());
        }
    }

    public static boolean isValueNull(TextView editText) {
        if (editText == null) {
            return true;
        } else {
            return isValueNull(editText.getText().toString());
        }
    }

    /**
     * Same flow as the String overload, but the message comes from a string resource and the
     * button uses the app's own OK label.
     */
    public static void openAlertDialog(final Context context, int msg) {
        try {
            if (!checkNullValue(context.getString(msg))) {
                return;
            }
            if (alertDialog != null && alertDialog.isShowing())
                return;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.app_name);
            builder.setMessage(context.getString(msg));
            builder.setCancelable(false)
                    .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            alertDialog = null;
                        }
                    });
            alertDialog = builder.create();
            alertDialog.show();
        } catch (NullPointerException e) {

        }
    }


    /**
     * Each item's id is its index in strings, so the callback can map menuItem.getItemId()
     * straight back to the array; for {"Edit", "Delete"}, picking Delete gives id 1.
     */
    public static void popUp(String[] strings,View v,OnPopupItemClick onPopupItemClick) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        for (int i = 0; i < strings.length; i++) {
            Menu popUpMenu = popupMenu.getMenu();
            popUpMenu.add(0, i, 0, strings[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                onPopupItemClick.onMenuItemClick(menuItem);
                // Returning true marks the click as handled.
                return true;
            }
        });
        popupMenu.show();
    }


    /**
     * Falls back to the first entry of strings when no chant is stored, so strings must hold at
     * least one element.
     */
    public static String getChant(String[] strings) {
        if (isValueNull(SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.CHANT))) {
            return strings[0];
        } else {
            return SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.CHANT);
        }
    }

    public static void setChant(String title) {
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.CHANT, title);
    }

    /**
     * Seeds the chant table only when it is empty: one Chant per entry of R.array.chant, with both
     * counts at 0 and the default type. Any existing row means nothing is inserted, so repeated
     * calls never duplicate the defaults.
     */
    public static void insertInitialChant(Context context, ChantModal chantModal) {
        if (chantModal.getChantCount() > 0) {
            return;
        }
        List<Chant> chantList = new ArrayList<>();
        String[] chants = context.getResources().getStringArray(R.array.chant);
        for (String chantData : chants) {
            Chant chant = new Chant();
            chant.setTitle(chantData);
            chant.setCurrentCount(0);
            chant.setTotalCount(0);
            chant.setType(Constants.TYPE_DEFAULT);
            chant.setColumn1(null);
            chant.setColumn2(null);
            chant.setColumn3(null);
            chantList.add(chant);
        }
        chantModal.insert(chantList);
    }

    public static void changeCurrentChant(String currentChant) {
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.CURRENT_CHANT, currentChant);
    }

    /**
     * When no current chant is stored, writes the label_syvitro string as the default and reads
     * again; the recursion ends on the second pass as long as that stored value reads back
     * non-blank.
     */
    public static String getCurrentChantFromPreference() {
        if (isValueNull(SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.CURRENT_CHANT))) {
            changeCurrentChant(SingletonApp.context.getString(R.string.label_syvitro));
            return getCurrentChantFromPreference();
        } else {
            return SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.CURRENT_CHANT);
        }
    }

    /**
     * Looks the chant up by the title held in preferences, so that title must match a stored
     * chant's title.
     */
    public static Chant getCurrentChant(ChantModal chantModal) {
        return chantModal.getRepository().getChant(getCurrentChantFromPreference());
    }

    /**
     * One 100 ms buzz; from Android O onward it goes through VibrationEffect, with the older
     * duration-only call used below that.
     */
    public static void vibrate(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }

    }

    public static int getMalaSize() {
        return SingletonApp.PREFERENCE_DATA.getMalaSize(PreferenceData.MALA_SIZE);
    }

    public static void setMalaSize(int size) {
        SingletonApp.PREFERENCE_DATA.setIntValue(PreferenceData.MALA_SIZE, size);
    }


    /**
     * The stored value is a raw resource id; R.raw.hindi is returned when none has been saved.
     */
    public static int getChalisaLanguage() {
        return SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.CHALISA_LANGUAGE, R.raw.hindi);
    }

    public static void setChalisaLanguage(int type) {
        SingletonApp.PREFERENCE_DATA.setIntValue(PreferenceData.CHALISA_LANGUAGE, type);
    }



    public static void setChalisaTextSize(int textSize) {
        SingletonApp.PREFERENCE_DATA.setIntValue(PreferenceData.CHALISA_TEXT_SIZE, textSize);
    }

    public static int getChalisaTextSize() {
        // Returns -1 when no size has been stored.
        return SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.CHALISA_TEXT_SIZE, -1);
    }


    public static int getAshtotramLanguage() {
        return SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.ASHTOTRAM_LANGUAGE, R.raw.names_hindi);
    }

    public static void setAshtotramLanguage(int type) {
        SingletonApp.PREFERENCE_DATA.setIntValue(PreferenceData.ASHTOTRAM_LANGUAGE, type);
    }

    public static void setAshtotramTextSize(int textSize) {
        SingletonApp.PREFERENCE_DATA.setIntValue(PreferenceData.ASHTOTRAM_TEXT_SIZE, textSize);
    }

    public static int getAshtotramTextSize() {
        // Returns -1 when no size has been stored.
        return SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.ASHTOTRAM_TEXT_SIZE, -1);
    }


    /**
     * Sends the text with a text/html MIME type and always shows the system chooser, so the user
     * picks the receiving app.
     */
    public static void share(Activity activity,String title,String data){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/html");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,data);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,title);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    /**
     * Returns a fresh bundle holding one string extra under the key max_ad_content_rating.
     */
    public static Bundle getExtras(){
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        return extras;
    }


    /**
     * Sets fileName as ringtone (isRingtone true) or alarm tone. Bundled tones are copied from
     * res/raw to hanumanchalisa/ringtone on external storage; downloaded tones are read from
     * hanumanchalisa/bhajan. The file is then registered in MediaStore and its content URI handed
     * to setUriForRingTone.
     */
    public static void setRingTone(Activity activity, String fileName, String title, boolean isRingtone,boolean isDownloadable) {

        // From Android M, storage permission is requested with code 101 and the method returns, so
        // the caller must call again after the grant; the write-settings check then runs and may
        // send the user to system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
                return;
            } else {
                if (!checkWriteSetting(activity, isRingtone)) {
                    return;
                }
            }
        }

        ContentResolver contentResolver = activity.getContentResolver();
        File newSoundFile;
        if (!isDownloadable) {
            String newpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hanumanchalisa/ringtone";
            File directory = new File(newpath);
            directory.mkdirs();
            newSoundFile = new File(newpath, fileName + ".mp3");
            Uri mUri = Uri.parse("android.resource://" + activity.getPackageName() + "/raw/" + fileName);
            // If MediaStore already indexes this path, or the file exists and is registered now,
            // that URI is used directly and no copy happens, so the raw resource is copied only
            // the first time.
            Uri newPath=getAudioContentUri(activity, newSoundFile);
            if(newPath!=null){
                Log.d("URI",newPath.toString());
                setUriForRingTone(activity, isRingtone, title, newPath);
                return;
            }
            AssetFileDescriptor soundFile;
            try {
                // Opens the res/raw entry named fileName through the android.resource URI built
                // above.
                soundFile = contentResolver.openAssetFileDescriptor(mUri, "r");
            } catch (FileNotFoundException e) {
                toast(activity, "Could not set this ring tone.");
                return;
            }
            try {
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte file takes three
                // writes of 1024, 1024 and 452 bytes.
                byte[] readData = new byte[1024];
                FileInputStream fis = soundFile.createInputStream();
                FileOutputStream fos = new FileOutputStream(newSoundFile);
                int i = fis.read(readData);

                while (i != -1) {
                    fos.write(readData, 0, i);
                    i = fis.read(readData);
                }
                fos.close();
                fis.close();
            } catch (IOException io) {
                toast(activity, "Could not set this ring tone.");
                return;
            }
        } else {
            String newPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hanumanchalisa/bhajan";
            newSoundFile = new File(newPath, fileName + ".mp3");
            // When no downloaded file exists at this path, getAudioContentUri returns null and the
            // flow continues to the MediaStore insert below.
            Uri tempPath=getAudioContentUri(activity, newSoundFile);
            if(tempPath!=null){
                Log.d("URI",tempPath.toString());
                setUriForRingTone(activity, isRingtone, title, tempPath);
                return;
            }

        }


        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE, title);
        content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        content.put(MediaStore.Audio.Media.DURATION, 230);
        content.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
        content.put(MediaStore.Audio.Media.ARTIST, activity.getString(R.string.app_name));
        // The IS_RINGTONE and IS_ALARM flags are set opposite to each other so the entry shows up
        // in only the chosen system picker.
        if (isRingtone) {
            content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            content.put(MediaStore.Audio.Media.IS_ALARM, false);
        } else {
            content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            content.put(MediaStore.Audio.Media.IS_ALARM, true);
        }
        content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        content.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // getContentUriForPath picks the MediaStore audio table that matches where the file's path
        // lives.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile
                .getAbsolutePath());
        Uri newUri = contentResolver.insert(uri, content);
        setUriForRingTone(activity, isRingtone, title, newUri);
    }

    /**
     * Shows a toast of title plus the matching message, then makes newUri the default ringtone or
     * alarm; for alarms it also writes Settings.System.ALARM_ALERT. Any failure, including a
     * missing write-settings permission or a null uri, is only logged.
     */
    private static void setUriForRingTone(Context context, boolean isRingtone, String title, Uri newUri) {
        try {
            Uri currentTone = RingtoneManager.getValidRingtoneUri(context);
            if (isRingtone) {
                if (currentTone != null) {
                    RingtoneManager ringtoneManager = new RingtoneManager(context);
                    ringtoneManager.setStopPreviousRingtone(true);
                }
                Toast.makeText(context, title + context.getString(R.string.msg_set_your_ring_tone), Toast.LENGTH_SHORT).show();
                RingtoneManager.setActualDefaultRingtoneUri(context,
                        RingtoneManager.TYPE_RINGTONE, newUri);
            } else {
                if (currentTone != null) {
                    RingtoneManager ringtoneManager = new RingtoneManager(context);
                    ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
                    ringtoneManager.setStopPreviousRingtone(true);
                }
                Toast.makeText(context, title + context.getString(R.string.msg_set_your_alarm_tone), Toast.LENGTH_SHORT).show();
                RingtoneManager.setActualDefaultRingtoneUri(context,

                        RingtoneManager.TYPE_ALARM, newUri);
                Settings.System.putString(context.getContentResolver(), Settings.System.ALARM_ALERT,
                        newUri.toString());

            }

        } catch (Throwable th) {
            Log.e("Error", "catch exception" + th.getMessage());
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path; a hit with id
     * 42 gives EXTERNAL_CONTENT_URI/42. With no row, an existing file is inserted with only its
     * path and the new URI returned, and a missing file gives null.
     */
    public static Uri getAudioContentUri(Context context, File audioFile) {
        String filePath = audioFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID},
                MediaStore.Audio.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (audioFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Same lookup-or-insert flow as getAudioContentUri, but against the images table.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns true only when the app may change system settings: Settings.System.canWrite from
     * Android M, the WRITE_SETTINGS permission check below it. Otherwise it shows a toast, opens
     * this app's write-settings screen or requests the permission with code 101, and returns false
     * so the caller stops.
     */
    public static boolean checkWriteSetting(Activity activity, boolean isRingtone) {
        boolean permissionGranted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionGranted = Settings.System.canWrite(activity);
        } else {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                permissionGranted = false;
            }
        }
        if (permissionGranted) {
            return true;
        } else {
            if(isRingtone){
                toast(activity, activity.getString(R.string.msg_allow_to_change_ring_tone));
            }else{
                toast(activity, activity.getString(R.string.msg_allow_to_change_alarm_tone));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 101);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_SETTINGS},
                        101);
            }
            return false;
        }

    }

    /**
     * Deletes only the direct entries of a directory; subdirectories are not walked, and a
     * non-directory or null argument does nothing.
     */
    private static void deleteFiles(File file) {
        if (file == null)
            return;

        if (!file.isDirectory())
            return;
        // get list of file names from the directory
        String fileList[] = file.list();

        int count = fileList.length;
        for (int i = 0; i < count; i++) {
            File myFile = new File(file, fileList[i]);
            myFile.delete();
        }
    }

    /**
     * Returns the text after the last '/': "a/b/song.mp3" gives "song.mp3", a string with no slash
     * is returned whole, and null or "" gives null.
     */
    public static String getFileName(String path) {
        if (path != null && !path.equals("")) {
            return path.substring(path.lastIndexOf("/") + 1);
        } else {
            return null;
        }
    }

    /**
     * Converts using the display density and rounds: 16 dp at density 2.0 gives 32 px, and at 1.5
     * gives 24 px.
     */
    public static int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Progress dialogs go through the dialog field below; this field is not assigned anywhere in
     * this class.
     */
    private static ProgressDialog progressDialog;

    /**
     * Queues url with DownloadManager into hanumanchalisa/bhajan under its own file name, shows
     * the progress dialog, and polls until the download ends. pos is passed back through
     * onFileDownloadComplete on success. With no connection, or without storage permission on
     * Android M and later, it shows a toast or asks for permission and returns.
     */
    public static void downloadUsingManager(Activity  context, String url, int pos, OnFileDownloadComplete onFileDownloadComplete) {
        if (!isInternetConnectionAvailable(context)) {
            toast(context,R.string.msg_internet_connection_not_available);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
                return;
            }
        }

        String newpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hanumanchalisa/bhajan";
        File directory = new File(newpath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("Bhajan Downloading");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription("Downloading " + Utility.getFileName(url));
        request.setVisibleInDownloadsUi(true);
        // The destination folder and file name match the path setRingTone builds for downloadable
        // tones, so a finished download can be set as a tone by name.
        request.setDestinationInExternalPublicDir("/hanumanchalisa/bhajan", "/" + Utility.getFileName(url));

        final long refid = downloadManager.enqueue(request);
        // The Handler binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the UI thread.
        final Handler handler = new Handler();

        showDialog(context);
        // Poll the download status every 200 ms until it succeeds or fails
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Polling stops without rescheduling once the activity is destroyed (checked from
                // JELLY_BEAN_MR1, where isDestroyed exists) or when no callback was given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if(context==null){
                        return;
                    }
                    if (context instanceof Activity && context.isDestroyed()) {
                        return;
                    }
                } else {
                    if(context==null){
                        return;
                    }
                }
                if(onFileDownloadComplete==null){
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(refid);
                Cursor cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    if (total != 0) {
                        // The multiply uses a long so large byte counts cannot overflow: 512000 of
                        // 2048000 bytes gives 25, shown as "25/100". The total != 0 test above
                        // prevents division by zero.
                        final int dl_progress = (int) ((downloaded * 100L) / total);
                        Log.d("Pregoress", "" + dl_progress);
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Pregoress", "" + dl_progress);
                                txtPercentage.setText(dl_progress + "/100");
                                progressBar.setProgress(dl_progress);
                            }
                        });
                    }
                    // Success and failure both end the polling by not rescheduling; any other
                    // status posts this same Runnable again after 200 ms.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        dialog.dismiss();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast(context,"File downloaded successfully.");
                                if(onFileDownloadComplete!=null){
                                    onFileDownloadComplete.onFileDownloadComplete(pos);
                                }
                            }
                        });

                    } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        dialog.dismiss();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast(context,"Fail to download...");
                            }
                        });
                    } else {
                        handler.postDelayed(this, 200);
                    }
                } else {
                    // The row is gone when the download was cancelled, so polling ends here too.
                    dialog.dismiss();
                }
                cursor.close();
            }
        }, 200);

    }

    /**
     * Shared by showDialog and the download poller; each showDialog call replaces all three, so
     * polling always updates and dismisses the most recently shown dialog.
     */
    private static Dialog dialog;
    private static TextView txtPercentage;
    private static ProgressBar progressBar;

    /**
     * Builds a non-cancellable dialog from dialog_progress_bar with the bar's max set to 100,
     * matching the percentage the poller computes.
     */
    public static void showDialog(Context context){
        dialog=new Dialog(context);
        dialog.setContentView(R.layout.dialog_progress_bar);
        dialog.setCancelable(false);
        txtPercentage=dialog.findViewById(R.id.txtPercentage);
        progressBar=dialog.findViewById(R.id.progressBar);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        dialog.show();
    }

/**
 * Turns a 12-hour time such as "7:30 PM" into {19, 30}, and "12:15 AM" into {0, 15}. A fixed day
 * is added only so the pattern parses; text that does not parse leaves the default {8, 0}.
 */
public static int[] getHourAndMin(String time){
    int[] values=new int[]{8,0};
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
    try {
        Date date=dateFormat.parse("10-10-2018 "+time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        values[0]=c.get(Calendar.HOUR_OF_DAY);
        values[1]=c.get(Calendar.MINUTE);
    } catch (ParseException e) {
        e.printStackTrace();
    }
    return values;
}

    /**
     * Combines today's date in the default time zone with a time such as "9:00 AM" and returns its
     * epoch milliseconds; unparsable text returns the current time.
     */
    public static long getHourTimeStamp(String time){
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date=dateFormat1.parse(dateFormat.format(new Date())+" "+time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }


    public static boolean isFileExists(String filePath){
        File file = new File(filePath);
        return file.exists();
    }

/**
 * Gives the next notification moment for the stored time, "9:00 AM" if unset. If today's moment is
 * not later than now, 86,400,000 ms (one day) is added: at 10:00 with 9:00 AM stored, it returns
 * tomorrow at 9:00.
 */
public static long getHoroscopeNotificationTime(){
    String strTime=SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.HOROSCOPE_NOTIFICATION_TIME, "9:00 AM");
        long time=getHourTimeStamp(strTime);
        if(time>System.currentTimeMillis()){
            return time;
        }else {
            return time+(1000 * 60 * 60 * 24);
        }
    }

    public static void setShowAd(boolean flag){
        SingletonApp.PREFERENCE_DATA.setBooleanValue(PreferenceData.SHOW_AD,flag);
    }

    public static boolean showAd(){
        // Ads are on by default until setShowAd(false) is stored.
        return SingletonApp.PREFERENCE_DATA.getBooleanValueFromKey(PreferenceData.SHOW_AD,true);
    }



    private static Snackbar snackbar;

    /**
     * Opens a RawResourceDataSource on the resource id and builds an ExtractorMediaSource whose
     * factory always returns that same opened instance. The open comes first so getUri has a value
     * to pass on; any exception, such as a missing resource, returns null.
     */
    private static MediaSource buildRawResource(Context context, int fileName) {
        RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(fileName));
        try {
            rawResourceDataSource.open(dataSpec);
            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return rawResourceDataSource;
                }
            };
            return new ExtractorMediaSource.Factory(factory)
                    .createMediaSource(rawResourceDataSource.getUri());
        } catch (Exception e) {
            return null;
        }

    }
}
