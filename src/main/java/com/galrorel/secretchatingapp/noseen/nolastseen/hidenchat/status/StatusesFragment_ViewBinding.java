/*
 * Binds a StatusesFragment's app bar, view pager and tab layout fields to the views with those ids
 * under a root view, checking each view's type, and nulls them again on unbind; once the bindings
 * are cleared, a further unbind throws.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrorel.secretchatingapp.R;

public class StatusesFragment_ViewBinding implements Unbinder {
  private StatusesFragment target;

  @UiThread
  public StatusesFragment_ViewBinding(StatusesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.appbar = null;
    target.mViewPager = null;
    target.tabLayout = null;
  }
}
