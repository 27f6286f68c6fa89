/*
 * Provides typed inflate and bind entry points for the mol_item_language_unknown layout, which has
 * no child fields and no variables. Every overload ends in inflateInternal or bind for that
 * layout, and uses DataBindingUtil's default component when none is passed.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;

/**
 * Binding for the mol_item_language_unknown layout: the root view only, no variables.
 */
public abstract class MolItemLanguageUnknownBinding extends ViewDataBinding {
  public MolItemLanguageUnknownBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count comes from the Impl, which passes 0 since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MolItemLanguageUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolItemLanguageUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the root gets that parent's layout params. attachToRoot also decides whether
    // it is added to the parent.
    return ViewDataBinding.<MolItemLanguageUnknownBinding>inflateInternal(inflater, R.layout.mol_item_language_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static MolItemLanguageUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolItemLanguageUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is returned detached and without layout params from a parent.
    return ViewDataBinding.<MolItemLanguageUnknownBinding>inflateInternal(inflater, R.layout.mol_item_language_unknown, null, false, component);
  }

  public static MolItemLanguageUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolItemLanguageUnknownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (MolItemLanguageUnknownBinding)bind(component, view, R.layout.mol_item_language_unknown);
  }
}
