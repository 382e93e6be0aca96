/*
 * Shows one screen picked by the "param" intent extra. On first creation setFragment compares that
 * string with fragment class simple names, builds the match and adds it to frmContainer with no
 * back-stack entry; on recreation the existing fragment is looked up instead. The fragment field
 * then steers onBackPressed, where a back press may first close a font-size panel or be handed to
 * the fragment's showInterstitial rather than finish the activity.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.ui.fragment.AshtotramFragment;
import com.syvitro.hanumanchalisa.ui.fragment.ChalisaFragment;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeDetailFragment;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeFragment;
import com.syvitro.hanumanchalisa.ui.fragment.MalaFragment;
import com.syvitro.hanumanchalisa.ui.fragment.SettingFragment;

public class FragmentContainerActivity extends BaseActivity {


    /**
     * The fragment in frmContainer; null when "param" names no known screen, and back presses then
     * go straight to the default handling.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ButterKnife.bind(this);
        // Only build on first creation: after a restore the fragment manager re-adds the saved
        // fragment, so adding here as well would stack a second copy.
        if (savedInstanceState == null) {
            init();
        } else {
            // Recreated: the framework has put the screen back, and back handling needs it here.
            fragment = getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        }
    }


    public void init() {
        setFragment();
    }

    private void setFragment() {
        // A missing extra opens the mala screen; a non-null value matching no name adds nothing
        // and leaves the container empty.
        String data = getIntent().getStringExtra("param");

        if (data == null || data.equals(MalaFragment.class.getSimpleName())) {
            fragment = MalaFragment.newInstance();
            addFragment(fragment, MalaFragment.class.getSimpleName(), false);
        } else if (data.equals(ChalisaFragment.class.getSimpleName())) {
            fragment = ChalisaFragment.newInstance();
            addFragment(fragment, ChalisaFragment.class.getSimpleName(), false);
        } else if (data.equals(AshtotramFragment.class.getSimpleName())) {
            fragment = AshtotramFragment.newInstance();
            addFragment(fragment, AshtotramFragment.class.getSimpleName(), false);
        } else if (data.equals(HoroscopeFragment.class.getSimpleName())) {
            fragment = HoroscopeFragment.newInstance();
            addFragment(fragment, HoroscopeFragment.class.getSimpleName(), false);
        } else if (data.equals(HoroscopeDetailFragment.class.getSimpleName())) {
            // This screen also needs a ClsHoroscope stored under "param1"; the cast expects that
            // exact type.
            fragment = HoroscopeDetailFragment.newInstance((ClsHoroscope) getIntent().getSerializableExtra("param1"));
            addFragment(fragment, HoroscopeDetailFragment.class.getSimpleName(), false);
        } else if (data.equals(SettingFragment.class.getSimpleName())) {
            fragment = SettingFragment.newInstance();
            addFragment(fragment, SettingFragment.class.getSimpleName(), false);
        }

    }


    /**
     * Uses add, not replace, so anything already in frmContainer stays beneath; every caller here
     * passes false, so back never pops to an empty container.
     */
    private void addFragment(Fragment fragment, String tag, boolean backstate) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frmContainer, fragment, tag);
        if (backstate) {
            fragmentTransaction.addToBackStack(null);
        }
        // commit is asynchronous: the fragment attaches on a later main-thread pass, not before
        // setFragment returns.
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() {
        // Each return consumes the press. Chalisa and Ashtotram first hide a visible font-size
        // panel; mala and horoscope detail always defer to showInterstitial, so leaving them
        // depends on that method. Otherwise super handles back as usual.
        if (fragment != null && fragment instanceof ChalisaFragment) {
            if (((ChalisaFragment) fragment).isFontSizeVisible()) {
                ((ChalisaFragment) fragment).showFontSizeView(false);
                return;
            }
        } else if (fragment != null && fragment instanceof AshtotramFragment) {
            if (((AshtotramFragment) fragment).isFontSizeVisible()) {
                ((AshtotramFragment) fragment).showFontSizeView(false);
                return;
            }

        } else if (fragment != null && fragment instanceof MalaFragment) {
            ((MalaFragment) fragment).showInterstitial();
            return;
        }
        else if (fragment != null && fragment instanceof HoroscopeDetailFragment) {
            ((HoroscopeDetailFragment) fragment).showInterstitial();
            return;
        }

        super.onBackPressed();

    }


}
