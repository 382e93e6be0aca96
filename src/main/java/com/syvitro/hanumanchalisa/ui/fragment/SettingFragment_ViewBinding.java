/*
 * Binds SettingFragment's txtSign, txtTime and recyclerView fields and sends clicks on txtTime to
 * onClick(View). unbind nulls those fields and removes the listener.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvitro.hanumanchalisa.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Kept so that unbind can detach the listener after the field is cleared.
   */
  private View txtTimeView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txtSign, "field 'txtSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtTime, "field 'txtTime' and method 'onClick'");
    target.txtTime = Utils.castView(view, R.id.txtTime, "field 'txtTime'", TextView.class);
    txtTimeView = view;
    // The debouncing listener ignores a tap that arrives before the next frame after an earlier
    // one, so a double tap does not open two time pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSign = null;
    target.txtTime = null;
    target.recyclerView = null;

    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
  }
}
