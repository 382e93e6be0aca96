/*
 * Binds HoroscopeFragment's view fields to an inflated layout and wires the settings button to its
 * onClick(View) handler. unbind clears the fields and removes that listener. The constructor runs
 * when ButterKnife.bind is called in onCreateView.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.syvitro.hanumanchalisa.R;

public class HoroscopeFragment_ViewBinding implements Unbinder {
  private HoroscopeFragment target;

  /**
   * Kept so that unbind can detach the click listener after target.imgSettings has been cleared.
   */
  private View imgSettingsView;

  @UiThread
  public HoroscopeFragment_ViewBinding(final HoroscopeFragment target, View source) {
    this.target = target;

    View view;
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgSettings, "field 'imgSettings' and method 'onClick'");
    target.imgSettings = Utils.castView(view, R.id.imgSettings, "field 'imgSettings'", ImageView.class);
    imgSettingsView = view;
    // The debouncing listener drops repeat clicks that come before the next frame. Passing a View
    // selects the onClick(View) overload, not the adapter's onClick(int).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.adView = null;
    target.recyclerView = null;
    target.imgSettings = null;

    // Removing the listener drops its captured reference to the fragment.
    imgSettingsView.setOnClickListener(null);
    imgSettingsView = null;
  }
}
