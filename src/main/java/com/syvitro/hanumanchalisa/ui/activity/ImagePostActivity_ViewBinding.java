/*
 * Binds ImagePostActivity's recyclerView field to the view with the id recyclerView, and clears it
 * again on unbind.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvitro.hanumanchalisa.R;

public class ImagePostActivity_ViewBinding implements Unbinder {
  private ImagePostActivity target;

  @UiThread
  public ImagePostActivity_ViewBinding(ImagePostActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePostActivity_ViewBinding(ImagePostActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePostActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
