/*
 * Connects AshtotramFragment's annotated fields to views found in the inflated layout, and routes
 * clicks on six of those views to its onClick. The constructor looks up each required view by id,
 * casting it to the field's type, and keeps the clickable views in its own fields so that unbind
 * can detach their listeners. unbind clears the fragment's view fields and every listener and
 * nulls its target, so a second call throws IllegalStateException.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.syvitro.hanumanchalisa.R;

public class AshtotramFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; null once unbound.
   */
  private AshtotramFragment target;

  private View view2131296542;

  private View view2131296386;

  private View view2131296382;

  private View view2131296391;

  private View view2131296449;

  private View view2131296398;

  /**
   * findRequiredView throws when an id is missing from the layout, and the description string
   * names the field or method in that error.
   */
  @UiThread
  public AshtotramFragment_ViewBinding(final AshtotramFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtAshtottram, "field 'txtAshtottram' and method 'onClick'");
    target.txtAshtottram = Utils.castView(view, R.id.txtAshtottram, "field 'txtAshtottram'", TextView.class);
    view2131296542 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, and only the first
    // of them reaches the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLanguage, "field 'imgLanguage' and method 'onClick'");
    target.imgLanguage = Utils.castView(view, R.id.imgLanguage, "field 'imgLanguage'", ImageView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFont, "field 'imgFont' and method 'onClick'");
    target.imgFont = Utils.castView(view, R.id.imgFont, "field 'imgFont'", ImageView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views get no listener, so no reference to them is kept for unbind.
    target.linPlayer = Utils.findRequiredViewAsType(source, R.id.linPlayer, "field 'linPlayer'", LinearLayout.class);
    target.relPlayer = Utils.findRequiredViewAsType(source, R.id.relPlayer, "field 'relPlayer'", RelativeLayout.class);
    target.txtFontSize = Utils.findRequiredViewAsType(source, R.id.txtFontSize, "field 'txtFontSize'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.relFontSize, "field 'relFontSize' and method 'onClick'");
    target.relFontSize = Utils.castView(view, R.id.relFontSize, "field 'relFontSize'", RelativeLayout.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    // imgShare only receives a click listener, as the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'onClick'");
    view2131296398 = view;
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
    AshtotramFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAshtottram = null;
    target.imgLanguage = null;
    target.imgFont = null;
    target.imgPlay = null;
    target.linPlayer = null;
    target.relPlayer = null;
    target.txtFontSize = null;
    target.txt = null;
    target.seekbar = null;
    target.relFontSize = null;
    target.adView = null;

    // Listeners are removed so the views no longer hold the fragment through their anonymous click
    // handlers.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
