/*
 * Connects HoroscopeDetailFragment's annotated view fields to the views of an inflated layout. The
 * constructor looks up each id in source and assigns the cast view to the matching field, and
 * unbind sets those fields back to null. An instance is created when ButterKnife.bind is called on
 * the fragment and is returned to it as its Unbinder.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.syvitro.hanumanchalisa.R;

public class HoroscopeDetailFragment_ViewBinding implements Unbinder {
  private HoroscopeDetailFragment target;

  @UiThread
  public HoroscopeDetailFragment_ViewBinding(HoroscopeDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view is not of the named type; the
    // message names the field that failed.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.txtHororScope = Utils.findRequiredViewAsType(source, R.id.txtHororScope, "field 'txtHororScope'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.imgRobot = Utils.findRequiredViewAsType(source, R.id.imgRobot, "field 'imgRobot'", ImageView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.relError = Utils.findRequiredViewAsType(source, R.id.relError, "field 'relError'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any fragment code that reads these fields gets null.
    target.txt = null;
    target.txtHororScope = null;
    target.adView = null;
    target.txtName = null;
    target.nestedScrollView = null;
    target.imgRobot = null;
    target.txtError = null;
    target.relError = null;
    target.imgIcon = null;
  }
}
