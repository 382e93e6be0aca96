/*
 * Shows the Chalisa text read from a raw resource chosen by the saved language, with a seekbar
 * that sets the text size in pixels and saves it when the drag ends. A SimpleExoPlayer plays a raw
 * audio file on a loop. It is built in onStart above API 23 and in onResume otherwise, toggled by
 * playPause, and released in onDestroy. Its window, position and play flag are kept in fields so
 * that a newly built player resumes from them. Audio focus is requested when the view is created
 * and abandoned in onDestroy, and focus changes pause or resume playback through playPause.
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
import com.syvitro.hanumanchalisa.keyinterface.Constants;
import com.syvitro.hanumanchalisa.utility.Utility;

import java.io.InputStream;

/**
 * Shows the Chalisa text with language choice, adjustable font size, sharing and a looping audio
 * recitation, in the same way as AshtotramFragment.
 */
public class ChalisaFragment extends BaseFragment implements AudioManager.OnAudioFocusChangeListener
{
    @BindView(R.id.txtChalisa)
    TextView txtChalisa;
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
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    /**
     * Raw text files in the order of R.array.chalisa_language.
     */
    private final int[] languages = {R.raw.hindi, R.raw.english};
    /**
     * Null until initializePlayer runs, and again after releasePlayer.
     */
    private SimpleExoPlayer player;
    /**
     * These three are saved by playPause and releasePlayer, and only read when a new player is
     * built, to seek it and restore its play state.
     */
    private long playbackPosition;
    private int currentWindow;
    private boolean playWhenReady;
    private AudioManager mAudioManager;
    /**
     * Set only when a focus loss pauses playback, so the next focus gain knows to resume.
     */
    private boolean playAgain;

    public static ChalisaFragment newInstance ()
    {
        Bundle bundle = new Bundle ();
        ChalisaFragment fragment = new ChalisaFragment ();
        fragment.setArguments (bundle);
        return fragment;
    }

    @Nullable @Override public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                  @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate (R.layout.fragment_chalisa, null);
        unbinder = ButterKnife.bind (this, view);
        // init uses the bound views, so it must come after bind.
        init ();
        return view;
    }

    private void init ()
    {
        Answers.getInstance ().logContentView (new ContentViewEvent ().putContentName ("Chalisa"));
        mAudioManager = (AudioManager) getActivity ().getSystemService (Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus (this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        setChalisa ();
        // -1 means no size has been saved yet. The text's current size in pixels from the layout
        // then becomes the saved default, so the seekbar, the text and the label all start from
        // that one value.
        if (Utility.getChalisaTextSize () == -1)
            Utility.setChalisaTextSize ((int) txtChalisa.getTextSize ());
        // The progress holds the size in pixels, the same unit that setTextSize uses below with
        // COMPLEX_UNIT_PX.
        seekbar.setProgress (Utility.getChalisaTextSize ());
        txtChalisa.setTextSize (TypedValue.COMPLEX_UNIT_PX, Utility.getChalisaTextSize ());
        txtFontSize.setText (seekbar.getProgress () + "");
        seekbar.setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener ()
        {
            @Override public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser)
            {
                // The size is applied on every change, so the text resizes while dragging; it is
                // saved only when the drag stops.
                txtChalisa.setTextSize (TypedValue.COMPLEX_UNIT_PX, progress);
                txtFontSize.setText (seekbar.getProgress () + "");
            }

            @Override public void onStartTrackingTouch (SeekBar seekBar)
            {

            }

            @Override public void onStopTrackingTouch (SeekBar seekBar)
            {
                // Saving here happens once per drag rather than on every progress step.
                Utility.setChalisaTextSize (seekBar.getProgress ());
                SingletonApp.logEvent (Constants.Event.EVENT_CHALISA_TEXT, Constants.Event.TYPE_EVENT);
            }
        });
        loadAd ();
    }

    private void loadAd ()
    {
        // When Utility.showAd is false, the ad view keeps its layout visibility and no request is
        // made.
        if (!Utility.showAd ())
            return;
        adView.setVisibility (View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder ()
                .addTestDevice ("TEST_DEVICE_ID_PLACEHOLDER")
                .addNetworkExtrasBundle (AdMobAdapter.class, Utility.getExtras ())
                .build ();
        adView.loadAd (adRequest);
    }

    public void initializePlayer ()
    {
        // An existing player is reused. A new one starts from the saved window, position and play
        // flag.
        if (player == null)
        {
            player = ExoPlayerFactory.newSimpleInstance (
                    new DefaultRenderersFactory (getActivity ()),
                    new DefaultTrackSelector (),
                    new DefaultLoadControl ());
            player.setPlayWhenReady (playWhenReady);
            player.seekTo (currentWindow, playbackPosition);
        }
        // LoopingMediaSource makes the recitation repeat without end.
        MediaSource mediaSource = new LoopingMediaSource (getMediaSource (R.raw.hanuman_chalisa_gulshan_kumar));
        // The two false arguments keep the player's position and state instead of resetting them.
        player.prepare (mediaSource, false, false);
    }

    private MediaSource getMediaSource (int source)
    {
        // The factory below returns this one instance every time, so the player reads through this
        // same object. It is opened here only to resolve its URI for createMediaSource.
        final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource (getActivity ());
        DataSpec dataSpec = new DataSpec (RawResourceDataSource.buildRawResourceUri (source));
        try
        {
            rawResourceDataSource.open (dataSpec);
            DataSource.Factory factory = new DataSource.Factory ()
            {
                @Override public DataSource createDataSource ()
                {
                    return rawResourceDataSource;
                }
            };
            // getUri is set only while the data source is open, which is why the open comes before
            // this line and the close after it.
            MediaSource mediaSource = new ExtractorMediaSource.Factory (factory).createMediaSource (rawResourceDataSource.getUri ());
            rawResourceDataSource.close ();
            return mediaSource;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @OnClick({R.id.txtChalisa, R.id.imgLanguage, R.id.imgFont, R.id.imgPlay, R.id.relFontSize, R.id.imgShare})
    public void onClick (View view)
    {
        // Each case matches an id listed in the annotation. relFontSize has no case, so a tap on
        // the panel itself does nothing, while a tap on the text hides the panel.
        switch (view.getId ())
        {
            case R.id.txtChalisa:
                showFontSizeView (false);
                break;
            case R.id.imgLanguage:
                dialogSetChalisaLanguage ();
                break;
            case R.id.imgFont:
                showFontSizeView (true);
                break;
            case R.id.imgPlay:
                playPause ();
                break;
            case R.id.imgShare:
                String text = getString (R.string.label_chalisa) + "\n\n" + txtChalisa.getText ();
                Utility.share (getActivity (), getString (R.string.label_chalisa), text);
                SingletonApp.logEvent (Constants.Event.EVENT_SHARE_CHALISA, Constants.Event.TYPE_EVENT);
                break;
        }
    }

    public void playPause ()
    {
        // getPlayWhenReady gives the current state, so each call flips it. The icon and the fields
        // are updated to match, so a player built later keeps the same state.
        if (player.getPlayWhenReady ())
        {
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
            SingletonApp.logEvent (Constants.Event.EVENT_CHALISA_PLAY, Constants.Event.TYPE_EVENT);
            player.setPlayWhenReady (true);
            playWhenReady = true;
        }
    }

    public void showFontSizeView (boolean show)
    {
        // The fade direction follows show, and beginDelayedTransition animates the visibility
        // change made on the next line over 350 ms.
        Fade fade = new Fade (show ? Fade.IN : Fade.OUT);
        fade.setDuration (350);
        TransitionManager.beginDelayedTransition (relFontSize, fade);
        // INVISIBLE, unlike GONE, keeps the panel's space in the layout.
        relFontSize.setVisibility (show ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isFontSizeVisible ()
    {
        return relFontSize.getVisibility () == View.VISIBLE;
    }

    private void setChalisa ()
    {
        try
        {
            // Utility.getChalisaLanguage gives a raw resource id, which is one of the entries of
            // languages once the user has picked one.
            InputStream inputStream = getResources ().openRawResource (Utility.getChalisaLanguage ());
            // The whole file is read in one call into a buffer sized by available(), and then
            // decoded with the default charset.
            byte[] buffer = new byte[inputStream.available ()];
            inputStream.read (buffer);
            inputStream.close ();
            txtChalisa.setText (new String (buffer));
        }
        catch (Exception e)
        {
            // If reading fails, the text is left as it was.
            e.printStackTrace ();
        }
    }

    private void dialogSetChalisaLanguage ()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder (getActivity ());
        builder.setTitle (R.string.language);
        // Item i maps to languages[i], so this string array must not have more entries than
        // languages.
        builder.setItems (getResources ().getStringArray (R.array.chalisa_language), new DialogInterface.OnClickListener ()
        {
            @Override public void onClick (DialogInterface dialogInterface, int i)
            {
                Utility.setChalisaLanguage (languages[i]);
                SingletonApp.logEvent (Constants.Event.EVENT_CHALISA_LANGUAGE, Constants.Event.TYPE_EVENT);
                // Reloads the text at once in the new language.
                setChalisa ();
            }
        });
        builder.create ().show ();
    }

    @Override
    public void onDestroyView ()
    {
        super.onDestroyView ();
        // Only the bound views are cleared here. The player and audio focus outlive the view and
        // are released in onDestroy.
        unbinder.unbind ();
    }

    @Override
    public void onStart ()
    {
        super.onStart ();
        // Above API 23 the player is built in onStart, and up to 23 it is built in onResume. The
        // null check stops a repeated start from building a second player.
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
    public void onDestroy ()
    {
        super.onDestroy ();
        // Releasing first copies the position, window and play flag into the fields.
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

    /**
     * A focus loss pauses the recitation only if it was playing, and the next gain resumes only
     * that pause, never one the user made.
     */
    @Override public void onAudioFocusChange (int focusChange)
    {
        // Loss codes, including transient and duck losses, are negative and gain codes are
        // positive. For example, a transient loss of -2 while playing sets playAgain and pauses,
        // and a later gain of 1 clears it and plays again.
        if (focusChange <= 0)
        {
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
