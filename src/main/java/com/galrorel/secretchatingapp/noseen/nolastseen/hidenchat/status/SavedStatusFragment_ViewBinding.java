/*
 * Wires a SavedStatusFragment's not_found_layout field to the view with that id under a given root
 * view, and clears it again on unbind; unbind may run only once, and a second call throws.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.secretchatingapp.R;

public class SavedStatusFragment_ViewBinding implements Unbinder {
  private SavedStatusFragment target;

  @UiThread
  public SavedStatusFragment_ViewBinding(SavedStatusFragment target, View source) {
    this.target = target;

    // Throws if the root holds no view with this id, so the fragment's layout must contain it.
    target.not_found_layout = Utils.findRequiredView(source, R.id.not_found_layout, "field 'not_found_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedStatusFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_found_layout = null;
  }
}
