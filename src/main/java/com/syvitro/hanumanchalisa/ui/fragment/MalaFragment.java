/*
 * Counts mantra repetitions against a configurable round size. Each touch-down on txtRam turns the
 * bead ring by 4.4 degrees and raises both the in-round count and the running total, which
 * setTotalMala caps, displays and signals by vibration when a round completes. The counts live in
 * the current, total and malaSize fields: setChant loads them from the chant Utility reports as
 * current, and storeCount writes them back on pause and before any chant switch. The menu popup
 * leads to a chant picker that can also create a chant, a round-size picker with a free-entry
 * dialog, or closing the activity. An interstitial ad is loaded at start, and showInterstitial
 * ends the activity either at once or after that ad is closed.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenritix.circularview.CircularView;
import com.zenritix.circularview.Marker;
import com.zenritix.circularview.SimpleCircularViewAdapter;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.database.Chant;
import com.syvitro.hanumanchalisa.keyinterface.Constants;
import com.syvitro.hanumanchalisa.keyinterface.OnPopupItemClick;
import com.syvitro.hanumanchalisa.utility.Utility;
import com.syvitro.hanumanchalisa.viewmodal.ChantModal;

import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class MalaFragment extends BaseFragment {
    @BindView(R.id.circular_view)
    CircularView circularView;
    @BindView(R.id.txtRam)
    TextView txtRam;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.txtSyvitro)
    TextView txtSyvitro;
    @BindView(R.id.txtChant)
    TextView txtChant;
    @BindView(R.id.txtTotalNames)
    TextView txtTotalNames;
    @BindView(R.id.relContainer)
    RelativeLayout relContainer;
    Unbinder unbinder;
    /**
     * Running start angle of the bead ring in degrees; each tap animates from here to 4.4 degrees
     * further and then stores the new angle.
     */
    float fromRotation;
    float toRotation;
    /**
     * Position within the current round; setTotalMala caps it at malaSize, and a tap past a full
     * round restarts it at 1.
     */
    private int current;
    /**
     * Cumulative count for the current chant; unlike current, nothing here resets or caps it.
     */
    private int total;
    /**
     * Round size read from Utility; it bounds current and is the denominator in the count text.
     */
    private int malaSize;
    private MySimpleCircularViewAdapter mAdapter;
    /**
     * Gives access to the chant list, inserts and the repository used to persist counts; it is
     * obtained in init before setChant reads through it.
     */
    private ChantModal chantModal;
    /**
     * Shows case
     **/
    private static final String SHOWCASE_ID = "MyMalaFragmentShowCase";
    /**
     * Created and loaded in initInterstitialAd; showInterstitial shows it only once it has loaded.
     */
    private InterstitialAd interstitialAd;

    /**
     * Supplies an empty argument bundle; the fragment reads no arguments itself.
     */
    public static MalaFragment newInstance() {
        Bundle args = new Bundle();
        MalaFragment fragment = new MalaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mala, null);
        // Binding must come before init, which uses txtChant, circularView and txtRam straight
        // away; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {

        // The view model is fetched first because setChant reads the current chant through it.
        chantModal = ViewModelProviders.of(this).get(ChantModal.class);
        setChant();
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Mala"));
        txtChant.setSelected(true);
        mAdapter = new MySimpleCircularViewAdapter();
        circularView.setAdapter(mAdapter);
        txtRam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN counts, so one press adds exactly one however long the finger
                // stays down.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    RotateAnimation anim = new RotateAnimation(fromRotation,
                            fromRotation + 4.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    // The angle wraps to 0 once it passes 360: after 81 taps it is 356.4, the 82nd
                    // makes it 360.8 and resets it to 0, so the next animation starts from 0.
                    fromRotation = fromRotation + 4.4f;
                    if (fromRotation > 360) {
                        fromRotation = 0;
                    }
                    anim.setDuration(500);
                    // Fill-after keeps the ring at its end angle instead of snapping back when the
                    // 500 ms animation ends.
                    anim.setFillAfter(true);
                    circularView.startAnimation(anim);

                    /** Increment values **/
                    current++;
                    total++;

                    // The wrap here runs before the cap in setTotalMala: with a round of 108, a
                    // tap taking current from 107 to 108 is capped at 108 and vibrates, and the
                    // next tap gives 109, which this resets to 1.
                    if (current > malaSize) {
                        current = 1;
                    }
                    /** Set Count **/
                    setTotalMala();
                }

                // Returning false leaves the event unconsumed, so the TextView's own touch
                // handling still runs.
                return false;
            }
        });
        /** Start Shows case **/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presentShowcaseSequence();
            }
        }, 2000);

        initInterstitialAd();
    }

    /**
     * Loads title, in-round count and total from the chant Utility marks as current, then rereads
     * the round size, which also redraws the count text; runs at start and after every chant
     * switch.
     */
    public void setChant() {
        Chant chant = Utility.getCurrentChant(chantModal);
        txtChant.setText(chant.getTitle());
        current = chant.getCurrentCount();
        total = chant.getTotalCount();
        setMalaSize();
    }

    /**
     * Rereading the size also revalidates current: if a stored count of 50 meets a new size of 27,
     * setTotalMala cuts it to 27 and vibrates.
     */
    public void setMalaSize() {
        malaSize = Utility.getMalaSize();
        setTotalMala();
    }

    public void setTotalMala() {
        // Reaching or passing the round size counts as a completed round: the count is pinned to
        // the size and the device vibrates, so 108 of 108 with a total of 1350 shows "108/108"
        // above "1350".
        if (current >= malaSize) {
            current = malaSize;
            Utility.vibrate(getActivity());
        }
        txtTotalNames.setText(current + "/" + malaSize + "\n" + total);
    }

    /**
     * ButterKnife routes imgMenu clicks here; the menu entries come from the mala_settings string
     * array.
     */
    @OnClick({R.id.imgMenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMenu:
                showMenuPopup(getResources().getStringArray(R.array.mala_settings), imgMenu);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the bound fields are null afterwards.
        unbinder.unbind();
    }

    /** Adapter that contains the logic for the circular view **/
    public class MySimpleCircularViewAdapter extends SimpleCircularViewAdapter {
        /**
         * The ring always has 29 beads whatever malaSize is; taps only rotate it.
         */
        @Override
        public int getCount() {
            return 29;
        }

        @Override
        public void setupMarker(int position, Marker marker) {
            marker.setSrc(R.drawable.rudraksha);
            if (position == 7) {
                marker.setRadius(getResources().getInteger(R.integer.big_mala));
            } else {
                marker.setRadius(getResources().getInteger(R.integer.small_mala));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Counts are saved each time the fragment pauses, so leaving the screen keeps the latest
        // values.
        storeCount();
    }

    /**
     * Writes current and total into the chant Utility reports as current and passes it to the
     * repository's update; it must run before the current chant changes, or the counts are written
     * to the new chant.
     */
    public void storeCount() {
        Chant chant = Utility.getCurrentChant(chantModal);
        chant.setTotalCount(total);
        chant.setCurrentCount(current);
        chantModal.getRepository().update(chant);
    }

    public void showMenuPopup(String[] array, View anchor) {
        // Item ids are matched by number: 0 opens the chant picker, 1 the round-size picker, 2
        // finishes the host activity.
        Utility.popUp(array, anchor, new OnPopupItemClick() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 0:
                        changeChant();
                        break;
                    case 1:
                        dialogMalaSize();
                        break;
                    case 2:
                        getActivity().finish();
                        break;
                }
                return false;
            }
        });
    }

    public void changeChant() {
        final List<Chant> chantList = chantModal.getChantList();
        // One extra slot holds the new-mantra entry after all titles: with 3 chants the array has
        // 4 items, and index 3 means create.
        final String[] chantArray = new String[chantList.size() + 1];
        for (int i = 0; i < chantList.size(); i++) {
            chantArray[i] = chantList.get(i).getTitle();
        }
        chantArray[chantList.size()] = getString(R.string.new_mantra);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.select_mantra);
        alertDialog.setItems(chantArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Both branches save counts first, so the chant being left keeps its progress
                // before the current chant changes.
                if (which == chantList.size()) {
                    storeCount();
                    addChant();
                } else {
                    storeCount();
                    SingletonApp.logEvent("MANTRA", chantArray[which]);
                    // The chosen chant is identified by its title, then setChant reloads its
                    // stored counts onto the screen.
                    Utility.changeCurrentChant(chantArray[which]);
                    setChant();
                }
            }
        });
        alertDialog.setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
            }
        });
        alertDialog.create().show();
    }

    /**
     * Asks for a new chant title, validates it, wraps it in "||" markers, inserts it with zero
     * counts and makes it current.
     */
    private void addChant() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(R.string.msg_new_chant);
        alert.setTitle(R.string.msg_mantra);
        final EditText edittext = new EditText(getActivity());
        edittext.setHint(R.string.hint_mantra);
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_24dp);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_24dp);
        edittext.setLayoutParams(params);
        container.addView(edittext);
        alert.setView(container);

        // The buttons get null listeners here and real ones in onShow, because a builder-supplied
        // listener would dismiss the dialog even when validation fails.
        alert.setPositiveButton(R.string.label_ok, null);
        alert.setNegativeButton(R.string.label_cancel, null);
        final AlertDialog mAlertDialog = alert.create();
        // A one-element array lets the editor listener, created before the dialog is shown, reach
        // the positive button assigned later in onShow.
        final Button[] ok = new Button[1];
        edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        edittext.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key acts like OK; before onShow has run there is no button
                // yet, and the key is simply consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (ok[0] != null) {
                        ok[0].performClick();
                        return true;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The buttons are taken here, once the dialog is showing, so that their click
                // handling replaces the default dismiss.
                ok[0] = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ok[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input is rejected through Utility.isValueNull, and a trimmed title
                        // under two characters is rejected too; the dialog stays open in both
                        // cases.
                        if (Utility.isValueNull(edittext)) {
                            Utility.toast(getActivity(), getString(R.string.msg_enter_mantra));
                            return;
                        } else if (edittext.getText().toString().trim().length() < 2) {
                            Utility.toast(getActivity(), "Mantra must be 2 letters or more");
                            return;
                        } else {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                            mAlertDialog.dismiss();
                            String str = edittext.getText().toString().trim();
                            // Wrapping example: "Om" becomes "|| Om" and then "|| Om ||"; "||Om"
                            // already starts with the marker and only gains " ||" at the end. The
                            // earlier length check ensures both two-character substrings exist.
                            if (!str.substring(0, 2).equals("||")) {
                                str = "|| " + str;
                            }
                            if (!str.substring((str.length() - 2), str.length()).equals("||")) {
                                str = str + " ||";
                            }
                            SingletonApp.logEvent("MANTRA", str);
                            // The new chant starts at zero for both counts and is marked with
                            // Constants.TYPE_MANUAL.
                            Chant chant = new Chant();
                            chant.setTitle(str);
                            chant.setType(Constants.TYPE_MANUAL);
                            chant.setTotalCount(0);
                            chant.setCurrentCount(0);
                            chantModal.insert(chant);
                            // Switching by title and reloading puts the new chant's zero counts on
                            // screen; the previous chant's counts were stored before this dialog
                            // opened.
                            Utility.changeCurrentChant(chant.getTitle());
                            setChant();
                        }
                    }
                });
                // Cancel is rewired so that it hides the keyboard as well as dismissing.
                mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                InputMethodManager imm =
                                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                                mAlertDialog.dismiss();
                            }
                        });
            }
        });
        mAlertDialog.show();
        // Focus and a forced keyboard toggle make the field ready for typing as soon as the dialog
        // appears.
        edittext.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void dialogMalaSize() {
        // Index 7 of the mala_size items opens the free-entry dialog; every other entry goes
        // through Integer.parseInt, so those entries must be plain integers or the click throws
        // NumberFormatException.
        final String[] malaSizeArray = getResources().getStringArray(R.array.mala_size);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.select_mala_size);
        alertDialog.setItems(getResources().getStringArray(R.array.mala_size), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 7) {
                    manualMalaSize();
                } else {
                    SingletonApp.logEvent("MALA_SIZE", malaSizeArray[which]);
                    Utility.setMalaSize(Integer.parseInt(malaSizeArray[which]));
                    setMalaSize();
                }
            }
        });
        alertDialog.setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {

            }
        });
        alertDialog.create().show();
    }

    /**
     * Same dialog pattern as addChant, but for a number: digits only, at most three of them, then
     * a range check of 1 to 999 before the size is saved.
     */
    private void manualMalaSize() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(R.string.msg_dialog_message);
        alert.setTitle(R.string.mala_size);
        final EditText edittext = new EditText(getActivity());
        edittext.setHint(R.string.hint_mala);
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_24dp);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_24dp);
        edittext.setLayoutParams(params);
        container.addView(edittext);
        alert.setView(container);

        alert.setPositiveButton(R.string.label_ok, null);
        alert.setNegativeButton(R.string.label_cancel, null);
        final AlertDialog mAlertDialog = alert.create();
        final Button[] ok = new Button[1];
        edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        InputFilter[] filterArray = new InputFilter[1];
        // The three-character limit keeps parseInt well inside int range; with number input the
        // largest value is 999.
        filterArray[0] = new InputFilter.LengthFilter(3);
        edittext.setFilters(filterArray);
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (ok[0] != null) {
                        ok[0].performClick();
                        return true;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ok[0] = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ok[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input keeps the dialog open and shows an error on the field.
                        if (edittext.getText().toString().trim().length() == 0) {
                            edittext.setError(getString(R.string.msg_validation_mala_size));
                            return;
                        } else {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                            // The dialog closes before the range check, so an out-of-range value
                            // such as 0 or 000 is reported by a toast after the dialog is gone,
                            // and the size stays unchanged.
                            mAlertDialog.dismiss();
                            if (Integer.parseInt(edittext.getText().toString().trim()) >= 1 && Integer.parseInt(edittext.getText().toString().trim()) <= 999) {
                                SingletonApp.logEvent("MALA_SIZE", edittext.getText().toString().trim());
                                Utility.setMalaSize(Integer.parseInt(edittext.getText().toString().trim()));
                                // setMalaSize rereads the stored size and may cap the current
                                // count to it.
                                setMalaSize();
                            } else {
                                Utility.toast(getActivity(), getString(R.string.msg_enter_validation));
                            }
                        }
                    }
                });
                mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                InputMethodManager imm =
                                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                                mAlertDialog.dismiss();
                            }
                        });
            }
        });
        mAlertDialog.show();
        edittext.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Runs a three-step walkthrough over the chant title, the menu icon and the count text, keyed
     * by SHOWCASE_ID, which the library uses to show the sequence only once.
     */
    private void presentShowcaseSequence() {
        // Returns early when the base class reports the fragment as destroyed, since this runs
        // from a delayed post.
        if (isDestory()) {
            return;
        }
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ID);
        sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView itemView, int position) {
            }
        });
        sequence.setConfig(config);
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                .setTarget(txtChant)
                .setDismissText("NEXT")
                .setContentText("Tap any where on the screen for Mantra.On tap it will increase your mantra count by one.")
                .withRectangleShape(true)
                .build()
        );
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                .setTarget(imgMenu)
                .setDismissText("NEXT")
                .setContentText("Change Mantra and  size of Mala. You can select Mantra and can add your own Mantra, Also you can add you custom mala size.")
                .withRectangleShape()
                .build()
        );
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                .setTarget(txtTotalNames)
                .setDismissText("GOT IT")
                .setContentText("Showing current count of your mala, Mala size and total mantra you have chant for selected Mantra. " +
                        "All your count will be stored on local, It will only erase if you uninstall the application.")
                .withRectangleShape()
                .build());
        sequence.start();

    }

    /**
     * Creates the interstitial and starts loading it; its close callback finishes the host
     * activity, so dismissing the ad also ends the screen.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.mala_interstial_ad));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                getActivity().finish();
            }


        });
        // A load is requested only while the ad is neither loading nor loaded.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                    .addNetworkExtrasBundle(AdMobAdapter.class, Utility.getExtras())
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Every path ends the activity: when Utility.showAd() allows it and the ad has loaded, the ad
     * is shown and its close listener finishes the activity; otherwise the activity finishes at
     * once.
     */
    public void showInterstitial() {
        if (Utility.showAd()) {
            // interstitialAd stays null until initInterstitialAd has run.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }

}
