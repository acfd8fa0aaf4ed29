/*
 * Binds activity_chat. The constructor maps the two tagged views, clears their tags and asks for a
 * first bind. setAdapter, or setVariable with the adapter id, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and, when the adapter
 * bit or the invalidate-all bit is set, gives mAdapter to the RecyclerView.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.BR;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.MessageAdapter;

/**
 * What the data binding compiler makes of activity_chat: the root is tagged layout/activity_chat_0
 * and the list binding_1; the list's adapter follows the variable "adapter".
 */
public class ActivityChatBindingImpl extends ActivityChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  // 0x1 the variable adapter, 0x2 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 2 tagged views into an array; the layout has no includes and no
    // views known only by id, so both lookup tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked (0), so onFieldChange never has work to do; index 1 is the
    // list and index 0 the root FrameLayout.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // The tags only marked the views for mapBindings, so they are cleared once the views are
    // found.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets the list's adapter even if it is
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs: 0x2 alone is enough, because the 0x3 mask in executeBindings
      // covers it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero means some change still waits for executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The generic path for setting variables by id; only BR.adapter is known, and any other id
    // returns false.
    if (BR.adapter == variableId) {
      setAdapter((MessageAdapter) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAdapter(@Nullable MessageAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized (this) {
      // Set under the same lock that executeBindings uses to read and clear the flags, so a bit
      // set meanwhile is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageAdapter adapter = mAdapter;
    // 0x3 joins the adapter bit and the invalidate-all bit; after the constructor the flags are
    // 0x2, 0x2 & 0x3 is nonzero, and the adapter is set.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
  }
}
