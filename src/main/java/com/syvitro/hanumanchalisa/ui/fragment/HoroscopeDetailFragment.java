/*
 * Shows one horoscope sign's details. The sign passed to newInstance is read back in onCreate, and
 * onCreateView binds the views and calls init. init fills the header, starts a network fetch of
 * the sign's feed and sets up a banner ad and an interstitial ad. The fetch callback switches
 * between the error panel relError and the scroll view that holds the text. showInterstitial is
 * the exit path: it finishes the host activity at once, or, if a loaded interstitial is shown,
 * when that ad is closed.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.modal.ClsHoroscopeRSS;
import com.syvitro.hanumanchalisa.network.RetrofitInterface;
import com.syvitro.hanumanchalisa.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeDetailFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.txt)
    TextView txt;
    /**
     * The sign to show. It is set only from the arguments in onCreate and read without a null
     * check in init and getContent, so the fragment must be created through newInstance.
     */
    ClsHoroscope clsHoroscope;
    @BindView(R.id.txtHororScope)
    TextView txtHororScope;
    @BindView(R.id.ad_view)
    AdView adView;
    /**
     * Stays null when Utility.showAd() is false, which is why showInterstitial checks it before
     * use.
     */
    private InterstitialAd interstitialAd;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.imgRobot)
    ImageView imgRobot;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.relError)
    RelativeLayout relError;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;


    public static HoroscopeDetailFragment newInstance(ClsHoroscope clsHoroscope) {
        Bundle args = new Bundle();
        // The sign is kept in the arguments Bundle under "param" so it is restored if the system
        // recreates the fragment through the empty constructor; this requires ClsHoroscope to be
        // Serializable.
        args.putSerializable("param", clsHoroscope);

        HoroscopeDetailFragment fragment = new HoroscopeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HoroscopeDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments clsHoroscope stays null, and init would then throw when the view is
        // built.
        if (getArguments() != null) {
            clsHoroscope = (ClsHoroscope) getArguments().getSerializable("param");
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_horoscope_detail, null);
        // Binding must come before init, which writes to the bound views; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        init();
        return view;
    }

    private void init() {
        // The header puts the Hindi name in parentheses right after the English name with no
        // space, e.g. "Aries" and "Mesh" give "Aries(Mesh)".
        txt.setText(clsHoroscope.getEngName() + "(" + clsHoroscope.getHindiName() + ")");
        txtName.setText(clsHoroscope.getNamingCharacter());
        Utility.setTintColor(imgIcon, ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        imgIcon.setImageResource(clsHoroscope.getIcon());

        // The fetch is asynchronous, so the ad setup below runs at once and the horoscope text
        // arrives later in the callback.
        getContent();
        loadAd();
        initInterstitialAd();

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Horoscope Detail")
                .putContentType("Horoscope " + clsHoroscope.getEngName())
                .putContentId("Horoscope Detail"));

    }

    private void loadAd() {
        // When Utility.showAd() is false, no ad is requested and adView keeps the visibility it
        // has in the layout.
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

    public void initInterstitialAd() {
        if (!Utility.showAd()) {
            return;
        }
        // Created for the host activity; the listener set next ties closing the ad to finishing
        // that activity.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.horoscope_interstrial_ad));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                getActivity().finish();
            }
        });
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("4E021EDC76B02588415CFAB0EAE96C40")
                    .addNetworkExtrasBundle(AdMobAdapter.class, Utility.getExtras())
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    //Show Interstitial Ad

    public void showInterstitial() {
        // Every branch ends the host activity. It finishes at once when ads are off or no
        // interstitial is ready; otherwise it finishes after the shown ad is closed, through
        // onAdClosed.
        if (Utility.showAd()) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }

    }

    private void getContent() {
        // With no connection, no request is made: the error panel is shown, the scroll view is
        // hidden, and txtError keeps whatever text it already has.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            relError.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
            return;
        }
        // While the request runs, the error panel serves as a loading notice showing the wait
        // message.
        relError.setVisibility(View.VISIBLE);
        txtError.setText(R.string.msg_wait_a_moment);
        // The sign's feed URL goes into the Retrofit call; enqueue returns at once and delivers
        // the result to the callback on the main thread, so the callback can update views.
        Call<ClsHoroscopeRSS> call = RetrofitInterface.callToMethod().getContent(clsHoroscope.getUrl());
        call.enqueue(new Callback<ClsHoroscopeRSS>() {
            @Override
            public void onResponse(Call<ClsHoroscopeRSS> call, Response<ClsHoroscopeRSS> response) {
                // The response can arrive after the view is gone; returning here keeps the
                // callback away from view fields that unbind has set to null.
                if (isDestory) return;
                if (response != null && response.isSuccessful()) {
                    // A successful response hides the panel first, then shows it again with an
                    // error if the parsed feed has no channel or no item.
                    relError.setVisibility(View.GONE);
                    ClsHoroscopeRSS clsHoroscopeRSS = response.body();
                    if (clsHoroscopeRSS == null || clsHoroscopeRSS.getChannel() == null || clsHoroscopeRSS.getChannel().getItem() == null) {
                        relError.setVisibility(View.VISIBLE);
                        nestedScrollView.setVisibility(View.GONE);
                        txtError.setText(R.string.msg_something_wrong_happen);
                        return;
                    }
                    // Takes the description of the channel's item, removes a fixed source-link
                    // anchor from it, and renders the remaining HTML as styled text.
                    String content = clsHoroscopeRSS.getChannel().getItem().getDescription();
                    content = content.replaceAll("<a href='https://astrobix.com'>Astrobix.com:</a>", "");
                    txtHororScope.setText(Html.fromHtml(content));
                } else {
                    relError.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                    txtError.setText(R.string.msg_something_wrong_happen);
                }


            }

            @Override
            public void onFailure(Call<ClsHoroscopeRSS> call, Throwable t) {
                // Same guard as in onResponse, for failures that arrive after the view is
                // released.
                if (isDestory) return;
                t.printStackTrace();
                // A failure while online shows the generic error text; while offline, only the
                // panel and scroll view visibility change, as in the early offline branch.
                if (Utility.isInternetConnectionAvailable(getActivity())) {
                    relError.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                    txtError.setText(R.string.msg_something_wrong_happen);
                } else {
                    relError.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                }


            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so no later callback may reach them without first
        // checking isDestory.
        unbinder.unbind();
    }


}
