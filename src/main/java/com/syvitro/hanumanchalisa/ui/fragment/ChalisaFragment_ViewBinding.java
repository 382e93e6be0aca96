/*
 * Wires ChalisaFragment's bound fields to views in the inflated layout and sends clicks on six
 * views to its onClick(View). One debouncing listener is shared by all six. unbind nulls the
 * fields, detaches each listener and drops the kept view references, in that order.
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

public class ChalisaFragment_ViewBinding implements Unbinder {
  private ChalisaFragment target;

  /**
   * These views with click listeners are kept so that unbind can still reach them after the target
   * fields are cleared.
   */
  private View txtChalisaView;

  private View imgLanguageView;

  private View imgFontView;

  private View imgPlayView;

  private View relFontSizeView;

  private View imgShareView;

  @UiThread
  public ChalisaFragment_ViewBinding(final ChalisaFragment target, View source) {
    this.target = target;

    View view;
    // One instance serves every clickable view; target.onClick tells them apart by view id.
    // ButterKnife's debouncing drops a second tap that arrives before the next frame.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws if the id is missing from the layout, and castView then checks the
    // type. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txtChalisa, "field 'txtChalisa' and method 'onClick'");
    target.txtChalisa = Utils.castView(view, R.id.txtChalisa, "field 'txtChalisa'", TextView.class);
    txtChalisaView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.imgLanguage, "field 'imgLanguage' and method 'onClick'");
    target.imgLanguage = Utils.castView(view, R.id.imgLanguage, "field 'imgLanguage'", ImageView.class);
    imgLanguageView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.imgFont, "field 'imgFont' and method 'onClick'");
    target.imgFont = Utils.castView(view, R.id.imgFont, "field 'imgFont'", ImageView.class);
    imgFontView = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(onClick);
    // Views without click handling are found and cast in a single call.
    target.linPlayer = Utils.findRequiredViewAsType(source, R.id.linPlayer, "field 'linPlayer'", LinearLayout.class);
    target.relPlayer = Utils.findRequiredViewAsType(source, R.id.relPlayer, "field 'relPlayer'", RelativeLayout.class);
    target.txtFontSize = Utils.findRequiredViewAsType(source, R.id.txtFontSize, "field 'txtFontSize'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.relFontSize, "field 'relFontSize' and method 'onClick'");
    target.relFontSize = Utils.castView(view, R.id.relFontSize, "field 'relFontSize'", RelativeLayout.class);
    relFontSizeView = view;
    view.setOnClickListener(onClick);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    // imgShare has no field in the fragment, so only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'onClick'");
    imgShareView = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChalisaFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChalisa = null;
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

    // Removing the listeners stops the views from calling into the fragment once it is unbound.
    txtChalisaView.setOnClickListener(null);
    txtChalisaView = null;
    imgLanguageView.setOnClickListener(null);
    imgLanguageView = null;
    imgFontView.setOnClickListener(null);
    imgFontView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    relFontSizeView.setOnClickListener(null);
    relFontSizeView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
