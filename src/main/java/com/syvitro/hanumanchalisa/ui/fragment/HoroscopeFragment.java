/*
 * Shows the list of horoscope signs as a two-column grid, with a banner ad and a settings button
 * that opens the settings screen in a container activity. onCreateView binds the views and calls
 * init. init builds the grid from ClsHoroscope.getHoroscope(), loads the ad, and schedules a
 * one-time guided hint on the settings button half a second later. The isDestory checks and unbind
 * in onDestroyView keep the delayed hint from using released views.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.adapter.HoroscopeAdapter;
import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.ui.activity.FragmentContainerActivity;
import com.syvitro.hanumanchalisa.utility.GridSpacingItemDecoration;
import com.syvitro.hanumanchalisa.utility.Utility;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class HoroscopeFragment extends BaseFragment implements HoroscopeAdapter.OnClick {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;
    HoroscopeAdapter adapter;
    @BindView(R.id.ad_view)
    AdView adView;
    @BindView(R.id.imgSettings)
    ImageView imgSettings;
    @BindView(R.id.txt)
    TextView txt;


    public static HoroscopeFragment newInstance() {
        Bundle bundle = new Bundle();

        HoroscopeFragment horoscopeFragment = new HoroscopeFragment();
        horoscopeFragment.setArguments(bundle);

        return horoscopeFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horoscope, null);
        // Binding before init, because init uses every bound view.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;

    }

    private void init() {
        Utility.setTintColor(imgSettings, ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // The adapter receives the full list that ClsHoroscope.getHoroscope() returns; no listener
        // is passed to it here.
        adapter = new HoroscopeAdapter(ClsHoroscope.getHoroscope());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The column count 2 must match the GridLayoutManager span count above; the 10 dp gap is
        // converted to pixels by Utility.dpToPx.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utility.dpToPx(getActivity(), 10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turning off nested scrolling keeps the grid out of nested scrolling with a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        loadAd();
        // The hint runs 500 ms after the view is built, and the showcase config adds its own 500
        // ms delay, so it appears about a second after init. The runnable checks isDestory because
        // the fragment may be gone by then.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestory) return;
                presentShowcaseSequence();
            }
        }, 500);
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Horoscope List")
                .putContentType("Horoscope list view")
                .putContentId("Horoscope"));
    }


    @OnClick(R.id.imgSettings)
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        // FragmentContainerActivity receives the simple class name "SettingFragment" under the key
        // "param".
        intent.putExtra("param", (SettingFragment.class.getSimpleName()));
        startActivity(intent);

    }


    /**
     * Required by HoroscopeAdapter.OnClick; the body is empty, so a call here has no effect.
     */
    @Override
    public void onClick(int i) {

    }


    private void loadAd() {
        // When ads are off, adView keeps the visibility it has in the layout and no request is
        // made.
        if (!Utility.showAd()) {
            return;
        }
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("4E021EDC76B02588415CFAB0EAE96C40")
                .addNetworkExtrasBundle(AdMobAdapter.class, Utility.getExtras())
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the delayed hint must check isDestory
        // before touching imgSettings.
        unbinder.unbind();
    }

    private void presentShowcaseSequence() {
        if (isDestory()) {
            return;
        }

        ShowcaseConfig config = new ShowcaseConfig();
        // This 500 ms comes on top of the Handler delay in init.
        config.setDelay(500);
        // The id "HoroscopeSetting" makes the library remember that the sequence was shown, so it
        // plays only once instead of on every visit.
        MaterialShowcaseSequence showcaseSequence = new MaterialShowcaseSequence(getActivity(), "HoroscopeSetting");
        showcaseSequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView materialShowcaseView, int position) {

            }


        });
        showcaseSequence.setConfig(config);
        // The single item highlights the settings button in a rectangle, with an explanatory text
        // and a "GOT IT" dismiss button.
        showcaseSequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity()).setTarget(imgSettings).setDismissText("GOT IT").setContentText("Notification setting for Horoscope, Select your horoscope sign and time to get daily update of your horoscope.").withRectangleShape(true).build());
        showcaseSequence.start();

    }

}
