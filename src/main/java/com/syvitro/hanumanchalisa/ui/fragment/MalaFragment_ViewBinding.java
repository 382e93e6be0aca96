/*
 * Binds MalaFragment's annotated view fields from the inflated layout and wires the menu icon's
 * click to the fragment's onClick; unbind reverses both. The fragment keeps this object as the
 * Unbinder returned by ButterKnife.bind and releases it in onDestroyView.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritix.circularview.CircularView;
import com.syvitro.hanumanchalisa.R;

public class MalaFragment_ViewBinding implements Unbinder {
  private MalaFragment target;

  private View imgMenuView;

  @UiThread
  public MalaFragment_ViewBinding(final MalaFragment target, View source) {
    this.target = target;

    View view;
    target.circularView = Utils.findRequiredViewAsType(source, R.id.circular_view, "field 'circularView'", CircularView.class);
    target.txtRam = Utils.findRequiredViewAsType(source, R.id.txtRam, "field 'txtRam'", TextView.class);
    // The menu icon is first found as a plain view because both the field and the click handler
    // need it; the description string names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txtSyvitro = Utils.findRequiredViewAsType(source, R.id.txtSyvitro, "field 'txtSyvitro'", TextView.class);
    target.txtChant = Utils.findRequiredViewAsType(source, R.id.txtChant, "field 'txtChant'", TextView.class);
    target.txtTotalNames = Utils.findRequiredViewAsType(source, R.id.txtTotalNames, "field 'txtTotalNames'", TextView.class);
    target.relContainer = Utils.findRequiredViewAsType(source, R.id.relContainer, "field 'relContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MalaFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularView = null;
    target.txtRam = null;
    target.imgMenu = null;
    target.txtSyvitro = null;
    target.txtChant = null;
    target.txtTotalNames = null;
    target.relContainer = null;

    // The click listener is removed so the menu view no longer refers to the fragment.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
  }
}
