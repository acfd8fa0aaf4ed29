package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.MessageAdapter;

/**
 * The binding of activity_chat, in the form the data binding compiler gives it: the chat's list
 * and its variable "adapter".
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MessageAdapter mAdapter;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable MessageAdapter adapter);
}
