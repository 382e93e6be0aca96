/*
 * Links PlayerActivity to its layout: the constructor looks up each bound view by id, stores it in
 * the activity's field, and attaches click listeners that send taps on the previous, play, next
 * and repeat views to onClick(View). The same four views are kept here so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.syvitro.hanumanchalisa.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * Kept only so unbind can remove the listener set on each clickable view.
   */
  private View imgPreviousView;

  private View imgPlayView;

  private View imgNextView;

  private View linRepeatView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is absent or of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.relTitle, "field 'relTitle'", RelativeLayout.class);
    target.imgRepeat = Utils.findRequiredViewAsType(source, R.id.imgRepeat, "field 'imgRepeat'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious' and method 'onClick'");
    target.imgPrevious = Utils.castView(view, R.id.imgPrevious, "field 'imgPrevious'", ImageView.class);
    imgPreviousView = view;
    // The debouncing listener passes the tap on to onClick and drops a repeated tap that comes too
    // soon after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onClick'");
    target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linPlayer = Utils.findRequiredViewAsType(source, R.id.linPlayer, "field 'linPlayer'", LinearLayout.class);
    target.relPlayer = Utils.findRequiredViewAsType(source, R.id.relPlayer, "field 'relPlayer'", RelativeLayout.class);
    target.txtReplay = Utils.findRequiredViewAsType(source, R.id.txtReplay, "field 'txtReplay'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    // The repeat row has no field and only forwards its clicks.
    view = Utils.findRequiredView(source, R.id.linRepeat, "method 'onClick'");
    linRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every view field and listener so the activity's views are no longer held; a second call
   * throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtTitle = null;
    target.relTitle = null;
    target.imgRepeat = null;
    target.txtTime = null;
    target.imgPrevious = null;
    target.imgPlay = null;
    target.imgNext = null;
    target.linPlayer = null;
    target.relPlayer = null;
    target.txtReplay = null;
    target.adView = null;

    imgPreviousView.setOnClickListener(null);
    imgPreviousView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    linRepeatView.setOnClickListener(null);
    linRepeatView = null;
  }
}
