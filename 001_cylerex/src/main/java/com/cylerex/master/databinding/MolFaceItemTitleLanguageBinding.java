/*
 * Holds the single TextView of the language title item and provides the inflate and bind entry
 * points. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.mol_face_item_title_language. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;

/**
 * Binding for the mol_face_item_title_language layout: one title TextView, no variables.
 */
public abstract class MolFaceItemTitleLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLangTitle;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The Impl passes 0.
   */
  public MolFaceItemTitleLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLangTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLangTitle = tvLangTitle;
  }

  @NonNull
  public static MolFaceItemTitleLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolFaceItemTitleLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the inflated root gets that parent's layout params. attachToRoot decides
    // whether the root is also added to it.
    return ViewDataBinding.<MolFaceItemTitleLanguageBinding>inflateInternal(inflater, R.layout.mol_face_item_title_language, root, attachToRoot, component);
  }

  @NonNull
  public static MolFaceItemTitleLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolFaceItemTitleLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is returned detached and without layout params from a
    // parent.
    return ViewDataBinding.<MolFaceItemTitleLanguageBinding>inflateInternal(inflater, R.layout.mol_face_item_title_language, null, false, component);
  }

  public static MolFaceItemTitleLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolFaceItemTitleLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout. The lookup by layout id selects the
    // binding class.
    return (MolFaceItemTitleLanguageBinding)bind(component, view, R.layout.mol_face_item_title_language);
  }
}
