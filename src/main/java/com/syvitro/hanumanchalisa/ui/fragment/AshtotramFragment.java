/*
 * Shows the Ashtottara text in a chosen language at an adjustable font size, and plays a looping
 * recitation from a raw audio resource. init runs once the views are bound in onCreateView: it
 * loads the saved language and text size, wires the seek bar, and loads an ad when Utility allows
 * one. The player is built in onStart on API levels above M and in onResume at or below, and it is
 * released in onDestroy. Release saves position, window and play flag into fields so that a
 * rebuilt player picks up from there. playPause is the single toggle shared by the play button and
 * by audio focus changes, and playAgain remembers a pause that was caused by focus loss.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.utility.Utility;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Registers itself as the audio focus listener in init and gives up focus in onDestroy.
 */
public class AshtotramFragment extends BaseFragment implements AudioManager.OnAudioFocusChangeListener
{
    @BindView(R.id.txtAshtottram)
    TextView txtAshtottram;
    @BindView(R.id.imgLanguage)
    ImageView imgLanguage;
    @BindView(R.id.imgFont)
    ImageView imgFont;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.linPlayer)
    LinearLayout linPlayer;
    @BindView(R.id.relPlayer)
    RelativeLayout relPlayer;
    @BindView(R.id.txtFontSize)
    TextView txtFontSize;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.relFontSize)
    RelativeLayout relFontSize;
    @BindView(R.id.ad_view)
    AdView adView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;

    /**
     * Maps a dialog item position to a raw text resource id, so positions 0 to 8 must line up with
     * the order of the ashtotram_language string array.
     */
    private HashMap<Integer, Integer> languageMap;
    private SimpleExoPlayer player;
    /**
     * playbackPosition, currentWindow and playWhenReady hold playback state written by playPause
     * and releasePlayer. initializePlayer reads them back when it builds a new player, and all
     * three start as 0, 0 and false, so the first player starts paused at the beginning.
     */
    private long playbackPosition;
    private int currentWindow;
    private boolean playWhenReady;
    private AudioManager mAudioManager;
    /**
     * Set only when focus loss pauses audio that was playing, so regaining focus resumes only
     * playback the user had running.
     */
    private boolean playAgain;

    public static AshtotramFragment newInstance ()
    {
        // The arguments bundle is empty and the fragment reads no arguments.
        Bundle bundle = new Bundle ();
        AshtotramFragment fragment = new AshtotramFragment ();
        fragment.setArguments (bundle);
        return fragment;
    }

    @Override public void onCreate (@Nullable Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
    }

    @Nullable @Override public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                  @Nullable Bundle savedInstanceState)
    {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        View view = inflater.inflate (R.layout.fragment_ashtotram, null);
        // Binding must happen before init, which reads the bound views straight away.
        unbinder = ButterKnife.bind (this, view);
        init ();
        return view;
    }

    private void init ()
    {
        Answers.getInstance ().logContentView (new ContentViewEvent ().putContentName ("Ashtotram"));
        mAudioManager = (AudioManager) getActivity ().getSystemService (Context.AUDIO_SERVICE);
        // Focus is requested as soon as the screen is built, before anything plays.
        mAudioManager.requestAudioFocus (this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        setLanguageMap ();
        setAshtottram ();
        // -1 means no size has been saved yet, so the TextView's default size in pixels becomes
        // the starting value; a 42px default, for example, is stored and then shown as progress
        // 42.
        if (Utility.getAshtotramTextSize () == -1)
            Utility.setAshtotramTextSize ((int) txtAshtottram.getTextSize ());
        // Progress is used directly as a pixel size, the same unit as COMPLEX_UNIT_PX, so the seek
        // bar's max caps the text size.
        seekbar.setProgress (Utility.getAshtotramTextSize ());
        txtAshtottram.setTextSize (TypedValue.COMPLEX_UNIT_PX, Utility.getAshtotramTextSize ());
        txtFontSize.setText (seekbar.getProgress () + "");
        seekbar.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener ()
        {
            @Override public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser)
            {
                // Live preview while dragging; the size is only persisted in onStopTrackingTouch,
                // once per drag.
                txtAshtottram.setTextSize (TypedValue.COMPLEX_UNIT_PX, progress);
                txtFontSize.setText (seekbar.getProgress () + "");
            }

            @Override public void onStartTrackingTouch (SeekBar seekBar)
            {

            }

            @Override public void onStopTrackingTouch (SeekBar seekBar)
            {
                Utility.setAshtotramTextSize (seekBar.getProgress ());
                SingletonApp.logEvent ("ASHTOTRAM_TEXT", "TYPE_EVENT");
            }
        });
        loadAd ();
    }

    private void loadAd ()
    {
        // When ads are off, adView is left exactly as the layout set it.
        if(!Utility.showAd())
            return;
        adView.setVisibility (View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder ()
                .addTestDevice ("4E021EDC76B02588415CFAB0EAE96C40")
                .addNetworkExtrasBundle (AdMobAdapter.class, Utility.getExtras ())
                .build ();
        adView.loadAd (adRequest);
    }

    public void initializePlayer ()
    {

        // Only a new player gets the saved play flag and seek, but the media source is prepared
        // again on every call.
        if (player == null)
        {
            player = ExoPlayerFactory.newSimpleInstance (
                    new DefaultRenderersFactory (getActivity ()),
                    new DefaultTrackSelector (),
                    new DefaultLoadControl ());
            player.setPlayWhenReady (playWhenReady);
            player.seekTo (currentWindow, playbackPosition);
        }

        // Loops the recitation continuously
        MediaSource mediaSource = new LoopingMediaSource (getMediaSource (R.raw.hanuman_ashtottara));
        // prepare is called with resetPosition and resetState both false, so the seek applied
        // above is kept.
        player.prepare (mediaSource, false, false);
    }

    /**
     * Opens the raw resource once for its Uri, closes it, and gives that same DataSource instance
     * to every createDataSource call. Returns null on any exception.
     */
    private MediaSource getMediaSource (int source)
    {
        RawResourceDataSource rawResourceDataSource;
        rawResourceDataSource = new RawResourceDataSource (getActivity ());
        DataSpec dataSpec = new DataSpec (RawResourceDataSource.buildRawResourceUri (source));
        try
        {
            // open must come before getUri below, which reads the Uri resolved by this open, and
            // close must come after it.
            rawResourceDataSource.open (dataSpec);
            DataSource.Factory factory = new DataSource.Factory ()
            {
                @Override public DataSource createDataSource ()
                {
                    // The factory returns this one instance each time, so the extractor reopens
                    // the same data source when it loads.
                    return rawResourceDataSource;
                }
            };
            MediaSource mediaSource = new ExtractorMediaSource.Factory (factory).createMediaSource (rawResourceDataSource.getUri ());
            rawResourceDataSource.close ();
            return mediaSource;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * One handler serves six views; relFontSize is registered but has no case, so a click on it
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.txtAshtottram, R.id.imgLanguage, R.id.imgFont, R.id.imgPlay, R.id.relFontSize, R.id.imgShare})
    public void onClick (View view)
    {
        switch (view.getId ())
        {
            case R.id.txtAshtottram:
                // Tapping the text hides the font panel, while imgFont shows it.
                showFontSizeView (false);
                break;
            case R.id.imgLanguage:
                dialogSetAshtottramLanguage ();
                break;
            case R.id.imgFont:
                showFontSizeView (true);
                break;
            case R.id.imgPlay:
                playPause ();
                break;

            case R.id.imgShare:
                // The shared text is the title, a blank line, then whatever the TextView currently
                // shows, so it follows the chosen language.
                String text = getString (R.string.label_ashtottram) + "\n\n" + txtAshtottram.getText ();
                Utility.share (getActivity (), getString (R.string.label_ashtottram), text);
                SingletonApp.logEvent ("SHARE_ASHTOTRAM", "TYPE_EVENT");
                break;
        }
    }

    public void playPause ()
    {

        // Branches on the player's own flag rather than the field, so the icon follows the actual
        // player state.
        if (player.getPlayWhenReady ())
        {
            // Position and window are captured on pause; on resume only the window is refreshed,
            // because the player continues from where it stopped.
            playbackPosition = player.getCurrentPosition ();
            currentWindow = player.getCurrentWindowIndex ();
            playWhenReady = false;
            player.setPlayWhenReady (false);
            imgPlay.setImageResource (R.drawable.ic_play_circle);
        }
        else
        {
            imgPlay.setImageResource (R.drawable.ic_pause);
            currentWindow = player.getCurrentWindowIndex ();
            SingletonApp.logEvent ("PLAY_ASHTOTRAM", "TYPE_EVENT");
            player.setPlayWhenReady (true);
            playWhenReady = true;
        }
    }

    /**
     * With show true, relFontSize fades in over 350 ms on KitKat and later, or just appears on
     * older versions. Hiding uses INVISIBLE, so the panel keeps its space in the layout.
     */
    public void showFontSizeView (boolean show)
    {
        if (show)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                Fade fade = new Fade (Fade.IN);
                fade.setDuration (350);
                TransitionManager.beginDelayedTransition (relFontSize, fade);
                relFontSize.setVisibility (View.VISIBLE);
            }
            else
                relFontSize.setVisibility (View.VISIBLE);
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                Fade fade = new Fade (Fade.OUT);
                fade.setDuration (350);
                TransitionManager.beginDelayedTransition (relFontSize, fade);
                relFontSize.setVisibility (View.INVISIBLE);
            }
            else
                relFontSize.setVisibility (View.INVISIBLE);

        }
    }

    public boolean isFontSizeVisible ()
    {
        // INVISIBLE and GONE both count as hidden here.
        return relFontSize.getVisibility () == View.VISIBLE;
    }

    private void setLanguageMap ()
    {
        languageMap = new HashMap<> ();
        languageMap.put (0, R.raw.names_hindi);
        languageMap.put (1, R.raw.names_devanagari);
        languageMap.put (2, R.raw.names_gujarati);
        languageMap.put (3, R.raw.names_eng);
        languageMap.put (4, R.raw.names_bengali);
        languageMap.put (5, R.raw.names_kannada);
        languageMap.put (6, R.raw.names_malayalam);
        languageMap.put (7, R.raw.names_tamil);
        languageMap.put (8, R.raw.names_telugu);
    }

    private void setAshtottram ()
    {
        try
        {
            // The stored language value is a raw resource id taken from languageMap, not a list
            // position.
            InputStream inputStream = getResources ().openRawResource (Utility.getAshtotramLanguage ());
            // The buffer is sized by available() and decoded with the platform default charset; on
            // any exception the text keeps its previous content.
            byte[] buffer = new byte[inputStream.available ()];
            inputStream.read (buffer);
            inputStream.close ();
            txtAshtottram.setText (new String (buffer));
        }
        catch (Exception e)
        {
            e.printStackTrace ();

        }
    }

    private void dialogSetAshtottramLanguage ()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder (getActivity ());
        builder.setTitle (R.string.language);
        builder.setItems (
                getResources ().getStringArray (R.array.ashtotram_language), new DialogInterface.OnClickListener ()
                {
                    @Override public void onClick (DialogInterface dialogInterface, int i)
                    {
                        // Stores the resource id for position i, which setAshtottram then reads
                        // back to reload the text straight away.
                        Utility.setAshtotramLanguage (languageMap.get (i));
                        SingletonApp.logEvent ("ASHTOTRAM_LANGUAGE", "TYPE_EVENT");
                        setAshtottram ();

                    }
                });
        builder.create ().show ();

    }

    @Override
    public void onDestroyView ()
    {
        super.onDestroyView ();
        // Unbinding nulls the view fields, yet the player and focus listener live on until
        // onDestroy.
        unbinder.unbind ();
    }

    @Override
    public void onStart ()
    {
        super.onStart ();
        // Above M the player is built in onStart, and at or below M in onResume, so each API range
        // builds it in exactly one callback; the null check keeps an existing player across stop
        // and start.
        if (Util.SDK_INT > Build.VERSION_CODES.M)
            if (player == null)
                initializePlayer ();
    }

    @Override
    public void onResume ()
    {
        super.onResume ();
        if (Util.SDK_INT <= Build.VERSION_CODES.M)
            if (player == null)
                initializePlayer ();
    }

    @Override
    public void onStop ()
    {
        // Nothing is released here, so audio can keep playing after the fragment stops, until
        // onDestroy.
        super.onStop ();
    }

    @Override
    public void onDestroy ()
    {
        super.onDestroy ();
        // releasePlayer saves state before releasing, and the null check skips abandoning focus
        // when init never ran.
        releasePlayer ();
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus (this);
    }

    private void releasePlayer ()
    {
        if (player != null)
        {
            playbackPosition = player.getCurrentPosition ();
            currentWindow = player.getCurrentWindowIndex ();
            playWhenReady = player.getPlayWhenReady ();
            player.release ();
            player = null;
        }
    }

    @Override public void onAudioFocusChange (int focusChange)
    {
        // All AudioManager focus-loss codes are negative, including transient and can-duck losses,
        // so every kind of loss pauses; every focus gain code is positive.
        if (focusChange <= 0)
        {
            //LOSS -> PAUSE
            if (player.getPlayWhenReady ())
            {
                playAgain = true;
                playPause ();
            }
        }
        else if (playAgain)
        {
            playAgain = false;
            playPause ();
        }
    }
}
