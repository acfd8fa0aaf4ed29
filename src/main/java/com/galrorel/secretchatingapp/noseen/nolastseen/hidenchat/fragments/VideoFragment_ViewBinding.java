/*
 * Connects a VideoFragment to its inflated layout: the constructor looks up the required
 * not_found_layout view in source, and unbind later clears that field and the stored target.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.secretchatingapp.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.not_found_layout = Utils.findRequiredView(source, R.id.not_found_layout, "field 'not_found_layout'");
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_found_layout = null;
  }
}
