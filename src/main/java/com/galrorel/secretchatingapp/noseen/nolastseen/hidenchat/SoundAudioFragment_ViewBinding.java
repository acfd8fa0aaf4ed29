/*
 * ButterKnife binding for SoundAudioFragment. The constructor finds both views in the inflated
 * layout and assigns them to the fragment's fields, and unbind sets them back to null. The
 * findRequired calls throw if either id is missing from the layout.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.secretchatingapp.R;

public class SoundAudioFragment_ViewBinding implements Unbinder {
  private SoundAudioFragment target;

  public SoundAudioFragment_ViewBinding(SoundAudioFragment target, View source) {
    this.target = target;

    target.not_found_layout = Utils.findRequiredView(source, R.id.not_found_layout, "field 'not_found_layout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SoundAudioFragment target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_found_layout = null;
    target.recyclerView = null;
  }
}
