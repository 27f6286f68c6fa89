/*
 * Gives typed access to a conversation row that is only its root view, plus a view model slot. The
 * inflate overloads without a component fill in DataBindingUtil's default and end in
 * inflateInternal with R.layout.mol_item_conversation_unknown. bind casts the binding found for
 * that layout. setViewModel is left abstract, so the Impl decides how the value is kept.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2;

/**
 * Binding for the mol_item_conversation_unknown layout. It has no views of its own; the view
 * model is stored, but no view reads it.
 */
public abstract class MolItemConversationUnknownBinding extends ViewDataBinding {
  @Bindable
  public CommunicationViewModelV2 mViewModel;

  public MolItemConversationUnknownBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count comes from the Impl, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CommunicationViewModelV2 viewModel);

  @Nullable
  public CommunicationViewModelV2 getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static MolItemConversationUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolItemConversationUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the root to the given parent. When it is false, the parent only supplies
    // layout params.
    return ViewDataBinding.<MolItemConversationUnknownBinding>inflateInternal(inflater, R.layout.mol_item_conversation_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static MolItemConversationUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolItemConversationUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MolItemConversationUnknownBinding>inflateInternal(inflater, R.layout.mol_item_conversation_unknown, null, false, component);
  }

  public static MolItemConversationUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolItemConversationUnknownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (MolItemConversationUnknownBinding)bind(component, view, R.layout.mol_item_conversation_unknown);
  }
}
