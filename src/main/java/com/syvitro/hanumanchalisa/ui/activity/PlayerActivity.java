/*
 * Runs the audio player screen: it starts and binds to MusicPlayerService, builds the track list
 * from the service's audio list, and turns button and list taps into service calls. The service
 * reports back through the CallBack methods, which swap the play/pause icon, refresh the list and
 * show elapsed time. The repeat count is kept in shared preferences and is set through a picker
 * dialog or a manual-entry dialog; each change resets the player and refreshes the label. Banner
 * and interstitial ads load only when Utility.showAd() allows, and the back press goes through the
 * interstitial before the activity finishes.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.adapter.AudioAdapter;
import com.syvitro.hanumanchalisa.keyinterface.OnFileDownloadComplete;
import com.syvitro.hanumanchalisa.service.MusicPlayerService;
import com.syvitro.hanumanchalisa.utility.PreferenceData;
import com.syvitro.hanumanchalisa.utility.Utility;

public class PlayerActivity extends AppCompatActivity implements
        OnFileDownloadComplete, AudioAdapter.OnClick, MusicPlayerService.CallBack
{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.relTitle)
    RelativeLayout relTitle;

    @BindView(R.id.imgRepeat)
    ImageView imgRepeat;

    @BindView(R.id.txtTime)
    TextView txtTime;

    @BindView(R.id.imgPrevious)
    ImageView imgPrevious;

    @BindView(R.id.imgPlay)
    ImageView imgPlay;

    @BindView(R.id.imgNext)
    ImageView imgNext;

    @BindView(R.id.linPlayer)
    LinearLayout linPlayer;

    @BindView(R.id.relPlayer)
    RelativeLayout relPlayer;

    @BindView(R.id.txtReplay)
    TextView txtReplay;

    @BindView(R.id.ad_view)
    AdView adView;

    /**
     * Written by updateClient on each tick to hold the parts of the last reported time.
     */
    private int seconds, hours, minutes;

    private AudioAdapter audioAdapter;

    private InterstitialAd interstitialAd;

    /**
     * Assigned only once the binding connects, so each caller null-checks it and taps made before
     * the connection do nothing.
     */
    private MusicPlayerService myService;

    /**
     * Kept as a field so onDestroy can stop the same service that init started and bound.
     */
    Intent intent;

    /**
     * On connection, takes the service instance from the binder, registers for callbacks, and only
     * then builds the list, because the adapter's data is the service's audio list.
     */
    private ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder)
        {
            MusicPlayerService.MyMusicBinder myBinder = (MusicPlayerService.MyMusicBinder) binder;
            myService = myBinder.getServiceInstance();
            // Registering makes this activity the target of the service's playPause, notifyAdapter
            // and updateClient callbacks.
            myService.registerClient(PlayerActivity.this);

            audioAdapter = new AudioAdapter(PlayerActivity.this, myService.getAudioList());
            audioAdapter.setOnFileDownloadComplete(PlayerActivity.this);
            audioAdapter.setOnClick(PlayerActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(PlayerActivity.this));
            recyclerView.setAdapter(audioAdapter);

            // A screen reopened while audio still plays shows the pause icon and restarts the
            // timer so updateClient ticks resume.
            if (myService.isPlayerOn())
            {
                imgPlay.setImageResource(R.drawable.ic_pause);
                myService.startTimer();
            } else
            {
                imgPlay.setImageResource(R.drawable.ic_play_circle);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        initInterstitialAd();

        // The storage permission needs a runtime grant only from API 23 on; older versions hold it
        // from install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(PlayerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(PlayerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        }

        intent = new Intent(PlayerActivity.this, MusicPlayerService.class);
        intent.setAction("com.syvitro.hanumanchalisa.action.startforeground");

        // Starting the service before binding keeps it alive after unbind; when it already runs,
        // binding alone reattaches to it.
        if (!isMyServiceRunning(MusicPlayerService.class))
        {
            startService(intent);
            bindService(intent, mConnection, BIND_AUTO_CREATE);
        } else
        {
            bindService(intent, mConnection, BIND_AUTO_CREATE);
        }
        setRepeat();

        // With no connection the banner is hidden instead of requesting an ad.
        if (Utility.isInternetConnectionAvailable(PlayerActivity.this))
        {
            loadAd();
        } else
        {
            adView.setVisibility(View.GONE);
        }

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Player Activity")
                .putContentType("Technical documentation")
                .putContentId("Music Player"));
    }

    @Override
    public void onBackPressed()
    {
        // The back press finishes through showInterstitial, either when the ad is closed or at
        // once if no ad is ready.
        showInterstitial();
    }

    private void loadAd()
    {
        // When ads are turned off the banner keeps its layout visibility and no request is made.
        if (!Utility.showAd())
            return;

        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addNetworkExtrasBundle(AdMobAdapter.class, Utility.getExtras())
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * To Loads ad in background.
     */
    public void initInterstitialAd()
    {
        if (!Utility.showAd())
            return;

        // Built during init so an ad can be loaded before the back press needs it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.player_interstial_ad));
        // Closing the ad finishes the activity, which completes the back press that showed it.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                finish();
            }
        });

        // A request is made only when no load is in progress and none has finished, so a second
        // call does not fetch twice.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded())
        {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                    .addNetworkExtrasBundle(AdMobAdapter.class, Utility.getExtras())
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * To show ad.
     */
    public void showInterstitial()
    {
        // When ads are off or no interstitial has loaded, the activity finishes without showing
        // anything.
        if (!Utility.showAd())
            finish();

        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        } else
        {
            finish();
        }
    }

    /**
     * Reads REPEAT_INTERVAL: -1 shows the infinite label and icon; any other value, such as 3,
     * shows as "3 reply" with the repeat icon.
     */
    private void setRepeat()
    {
        if (SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.REPEAT_INTERVAL) == -1)
        {
            txtReplay.setText(R.string.infinite);
            imgRepeat.setImageResource(R.drawable.ic_infinite);
        } else
        {
            txtReplay.setText(SingletonApp.PREFERENCE_DATA.getIntValueFromKey(PreferenceData.REPEAT_INTERVAL) + " reply");
            imgRepeat.setImageResource(R.drawable.ic_repeat);
        }
    }

    /**
     * Scans every service the ActivityManager reports as running and matches on the full class
     * name; false when none match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass)
    {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * One handler for four views; the bound views route here and the view id picks the action.
     */
    @OnClick({R.id.imgPrevious, R.id.imgPlay, R.id.imgNext, R.id.linRepeat})
    public void onClick(View view)
    {

        switch (view.getId())
        {
            case R.id.linRepeat:
                dialogRepeat();
                break;
            case R.id.imgPrevious:
                previous();
                break;
            case R.id.imgPlay:
                if (myService != null)
                    myService.playPause();
                break;
            case R.id.imgNext:
                next();
                break;
        }
    }

    private void next()
    {
        if (myService != null)
            myService.next();
    }

    private void previous()
    {
        if (myService != null)
            myService.previous();
    }

    /**
     * true shows the play icon and false the pause icon; both cases refresh the list so its rows
     * follow the new state.
     */
    @Override
    public void playPause(boolean isPlay)
    {
        if (isPlay)
        {
            audioAdapter.notifyDataSetChanged();
            imgPlay.setImageResource(R.drawable.ic_play_circle);
        } else
        {
            imgPlay.setImageResource(R.drawable.ic_pause);
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int windowPosition)
    {
        if (myService != null)
            myService.play(windowPosition);
    }

    /**
     * Called by the service when the track changes: refreshes the rows, scrolls to the given
     * position and shows the pause icon.
     */
    @Override
    public void notifyAdapter(int pos)
    {
        if (audioAdapter != null)
        {
            audioAdapter.notifyDataSetChanged();
            // The adapter null-check also covers a callback that arrives before onServiceConnected
            // has built the list.
            recyclerView.getLayoutManager().scrollToPosition(pos);
        }

        imgPlay.setImageResource(R.drawable.ic_pause);
    }

    /**
     * Splits elapsed millis into h/m/s; e.g. 3,725,000 ms gives seconds 5, minutes 2, hours 1,
     * shown as "1:02:05", while 65,000 ms gives "1:05".
     */
    @Override
    public void updateClient(long millis)
    {
        seconds = (int) (millis / 1000) % 60;
        minutes = (int) ((millis / (1000 * 60)) % 60);
        // Hours wrap at 24, so a day or more shows only the remainder.
        hours = (int) ((millis / (1000 * 60 * 60)) % 24);

        // The hours part appears only when hours > 0, and minutes get a leading zero only then;
        // seconds are always padded to two digits.
        txtTime.setText((hours > 0 ? String.format("%d:", hours) : "") + ((minutes < 10 && hours > 0) ? "0" + (String.format("%d:", minutes)) : (String.format("%d:", minutes))) + (seconds < 10 ? "0" + seconds : seconds));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unbinding first means this activity no longer holds the service; the branches below then
        // decide whether it should keep running.
        unbindService(mConnection);
        // An idle service is stopped with the activity; a playing one keeps running and is told
        // through activityDestory that its screen is gone.
        if (myService != null && !myService.isPlayerOn())
        {
            stopService(intent);
        } else if (myService != null && myService.isPlayerOn())
        {
            myService.activityDestory = true;
        }
    }

    /**
     * repeat_int holds the values matching each label in repeat_list by index; the value "0"
     * stands for the manual-entry choice.
     */
    private void dialogRepeat()
    {
        final String[] repetitionArray = getResources().getStringArray(R.array.repeat_int);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.choose_repeat_interval);
        alertDialog.setItems(getResources().getStringArray(R.array.repeat_list), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, final int which)
            {
                if (repetitionArray[which].equals("0"))
                {
                    // Opens the manual-entry dialog 500 ms later, after this list dialog has been
                    // dismissed by the tap.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            manualRepeat();
                        }
                    }, 500);

                } else
                {
                    // Any other entry is stored as the new interval, the player is reset to use
                    // it, and the label is refreshed.
                    SingletonApp.PREFERENCE_DATA.setIntValue(PreferenceData.REPEAT_INTERVAL, Integer.parseInt(repetitionArray[which]));

                    if(myService != null)
                        myService.resetPlayer();

                    SingletonApp.logEvent("PLAY_REPEAT_INTERVAL", repetitionArray[which]);
                    setRepeat();
                }
            }
        });
        alertDialog.setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        alertDialog.create().show();
    }

    /**
     * Builds a number-entry dialog for a custom repeat count from 1 to 999, stored the same way as
     * a picker choice.
     */
    private void manualRepeat()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.msg_manual_repeat);
        alert.setTitle(R.string.label_manual_repeat);

        final EditText edittext = new EditText(this);
        edittext.setHint(R.string.hint_replay_count);

        final FrameLayout container = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_24dp);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_24dp);
        edittext.setLayoutParams(params);
        container.addView(edittext);
        alert.setView(container);

        // The buttons get null listeners here; the real handlers are set in onShow so an empty
        // entry can keep the dialog open.
        alert.setPositiveButton(R.string.label_ok, null);
        alert.setNegativeButton(R.string.label_cancel, null);
        final AlertDialog mAlertDialog = alert.create();

        // A one-element array lets the editor listener, made before the dialog is shown, reach the
        // OK button assigned later in onShow.
        final Button[] ok = new Button[1];
        edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.getBackground().setColorFilter(ContextCompat.getColor(PlayerActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        InputFilter[] filterArray = new InputFilter[1];
        // With number-only input, the 3-character limit bounds entries to 0 through 999.
        filterArray[0] = new InputFilter.LengthFilter(3);
        edittext.setFilters(filterArray);

        // The keyboard's Done key acts as a press on OK once the button exists, and is consumed
        // either way.
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    if (ok[0] != null)
                    {
                        ok[0].performClick();
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });

        // Buttons exist only after the dialog is shown, so their listeners are replaced here;
        // these replace the default click that would always dismiss.
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface arg0)
            {
                ok[0] = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                ok[0].setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View arg0)
                    {
                        // An empty or blank entry shows an error on the field and leaves the
                        // dialog open.
                        if (edittext.getText().toString().trim().length() == 0)
                        {
                            edittext.setError(getString(R.string.msg_enter_reply_count));
                            return;
                        }

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);

                        // The dialog closes before the range check, so an out-of-range value is
                        // reported by toast rather than on the field.
                        mAlertDialog.dismiss();
                        // Entering "0" or "000" parses to 0 and fails this check; "12" passes and
                        // becomes the new interval.
                        if (Integer.parseInt(edittext.getText().toString().trim()) >= 1
                                && Integer.parseInt(edittext.getText().toString().trim()) <= 999)
                        {

                            SingletonApp.logEvent("PLAY_REPEAT_INTERVAL", edittext.getText().toString().trim());
                            SingletonApp.PREFERENCE_DATA.setIntValue(PreferenceData.REPEAT_INTERVAL, Integer.parseInt(edittext.getText().toString().trim()));

                            if (myService != null)
                                myService.resetPlayer();

                            setRepeat();
                        } else
                        {
                            Utility.toast(PlayerActivity.this, getString(R.string.msg_enter_validation));
                        }
                    }
                });
                mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                        mAlertDialog.dismiss();
                    }
                });
            }
        });

        mAlertDialog.show();
        edittext.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up so the focused field can be typed into at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * After a track finishes downloading, the player is reinitialized, that track is played, and
     * the adapter marks it as playing.
     */
    @Override
    public void onFileDownloadComplete(int pos)
    {
        if (myService != null)
        {
            myService.initializePlayer();
            onClick(pos);
            if (audioAdapter != null)
                audioAdapter.setPlaying(pos);
        }
    }

}
