/*
 * Connects an ImageFragment to its inflated layout: the constructor looks up the required
 * not_found_layout view in source as a RelativeLayout, and unbind later drops that reference and
 * the stored target.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.secretchatingapp.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.not_found_layout = Utils.findRequiredViewAsType(source, R.id.not_found_layout, "field 'not_found_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_found_layout = null;
  }
}
