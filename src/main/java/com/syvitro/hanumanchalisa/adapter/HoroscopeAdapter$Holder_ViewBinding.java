/*
 * Wires the four views of a horoscope row into a HoroscopeAdapter.Holder and releases them again.
 * The constructor finds each view by id in the row and assigns it to the holder. unbind clears the
 * target reference first, so a second call throws, and then nulls the four fields.
 */
package com.syvitro.hanumanchalisa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitro.hanumanchalisa.R;

public class HoroscopeAdapter$Holder_ViewBinding implements Unbinder {
  private HoroscopeAdapter.Holder target;

  @UiThread
  public HoroscopeAdapter$Holder_ViewBinding(HoroscopeAdapter.Holder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgSymbol = Utils.findRequiredViewAsType(source, R.id.imgSymbol, "field 'imgSymbol'", ImageView.class);
    target.txtLetter = Utils.findRequiredViewAsType(source, R.id.txtLetter, "field 'txtLetter'", TextView.class);
    // Both row layouts HoroscopeAdapter can inflate need all four ids, card_view included, or this
    // lookup fails.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgSymbol = null;
    target.txtLetter = null;
    target.cardView = null;
  }
}
