/*
 * Holds typed references to the views of the text translation dialog layout and the MainViewModel
 * that drives them; a concrete subclass implements setViewModel and applies the model to the
 * views. The static factories differ only in whether a parent and a DataBindingComponent are
 * supplied. All of them end in the data binding library's inflateInternal or bind with
 * R.layout.mol_dialog_text_translate.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.MainViewModel;

/**
 * Binding for the mol_dialog_text_translate layout: an input field, four TextViews and the views
 * vMid and closeIvClick, driven by a MainViewModel.
 */
public abstract class MolDialogTextTranslateBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View-level calls such as setting a click listener work on it
   * without a cast.
   */
  @NonNull
  public final View closeIvClick;

  /**
   * The subclass also sets this input's background and text colour from the model's isDark value.
   */
  @NonNull
  public final EditText etTextTranslate;

  @NonNull
  public final TextView inputMax;

  @NonNull
  public final TextView tvTextTranslate;

  @NonNull
  public final TextView tvTextTranslateSource;

  @NonNull
  public final TextView tvTextTranslateTarget;

  @NonNull
  public final View vMid;

  /**
   * Bindable, so listeners hear when the model is replaced; it is null until setViewModel runs,
   * and getViewModel returns it unchanged.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected MolDialogTextTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeIvClick, EditText etTextTranslate, TextView inputMax, TextView tvTextTranslate,
      TextView tvTextTranslateSource, TextView tvTextTranslateTarget, View vMid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIvClick = closeIvClick;
    this.etTextTranslate = etTextTranslate;
    this.inputMax = inputMax;
    this.tvTextTranslate = tvTextTranslate;
    this.tvTextTranslateSource = tvTextTranslateSource;
    this.tvTextTranslateTarget = tvTextTranslateTarget;
    this.vMid = vMid;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MolDialogTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers without custom adapters need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolDialogTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolDialogTextTranslateBinding>inflateInternal(inflater, R.layout.mol_dialog_text_translate, root, attachToRoot, component);
  }

  @NonNull
  public static MolDialogTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolDialogTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the dialog's root view is returned loose for the caller to
    // place.
    return ViewDataBinding.<MolDialogTextTranslateBinding>inflateInternal(inflater, R.layout.mol_dialog_text_translate, null, false, component);
  }

  public static MolDialogTextTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolDialogTextTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast, so the view must come from mol_dialog_text_translate.
    return (MolDialogTextTranslateBinding)bind(component, view, R.layout.mol_dialog_text_translate);
  }
}
