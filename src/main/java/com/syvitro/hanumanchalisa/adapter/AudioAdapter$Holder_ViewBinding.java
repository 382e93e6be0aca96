/*
 * Wires the views of one audio row into an AudioAdapter.Holder and releases them later. The
 * constructor looks up six views by id in the row and stores each in the matching holder field.
 * unbind nulls those same fields and works once per binding.
 */
package com.syvitro.hanumanchalisa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitro.hanumanchalisa.R;

import es.claucookie.miniequalizerlibrary.EqualizerView;

public class AudioAdapter$Holder_ViewBinding implements Unbinder {
  private AudioAdapter.Holder target;

  @UiThread
  public AudioAdapter$Holder_ViewBinding(AudioAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.equalizerView = Utils.findRequiredViewAsType(source, R.id.equalizerView, "field 'equalizerView'", EqualizerView.class);
    target.txtAudioName = Utils.findRequiredViewAsType(source, R.id.txtAudioName, "field 'txtAudioName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the null check above and
    // throws.
    this.target = null;

    target.image = null;
    target.equalizerView = null;
    target.txtAudioName = null;
    target.txtDescription = null;
    target.imgMore = null;
    target.imgDownload = null;
  }
}
