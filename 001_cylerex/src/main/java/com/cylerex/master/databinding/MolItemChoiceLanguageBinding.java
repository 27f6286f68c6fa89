/*
 * Exposes the checkbox and label of one language-choice row and five bindable values: a
 * MainViewModel, the language text, a key string and two listeners. Each getter returns the field
 * the subclass setter last stored, or null before any call. The inflate overloads build the row
 * from R.layout.mol_item_choice_language; those without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a row view that already exists.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.MainViewModel;

public abstract class MolItemChoiceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckLanguage;

  @NonNull
  public final TextView tvChoiceLanguage;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Text for tvChoiceLanguage, pushed to the label by the subclass when it rebinds.
   */
  @Bindable
  protected String mLanguage;

  /**
   * A string paired with the row and read back through getKey.
   */
  @Bindable
  protected String mKey;

  /**
   * Click handler for the whole row; the subclass attaches it to the root layout.
   */
  @Bindable
  protected View.OnClickListener mMItemClickListener;

  /**
   * Listener for checked-state changes; the subclass setter only stores it.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mMItemCheckClickListener;

  /**
   * Takes the two mapped views and the count of observable fields the subclass watches.
   */
  protected MolItemChoiceLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbCheckLanguage, TextView tvChoiceLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckLanguage = cbCheckLanguage;
    this.tvChoiceLanguage = tvChoiceLanguage;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setMItemClickListener(@Nullable View.OnClickListener mItemClickListener);

  @Nullable
  public View.OnClickListener getMItemClickListener() {
    return mMItemClickListener;
  }

  public abstract void setMItemCheckClickListener(@Nullable CompoundButton.OnCheckedChangeListener mItemCheckClickListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getMItemCheckClickListener() {
    return mMItemCheckClickListener;
  }

  @NonNull
  public static MolItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolItemChoiceLanguageBinding>inflateInternal(inflater, R.layout.mol_item_choice_language, root, attachToRoot, component);
  }

  @NonNull
  public static MolItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MolItemChoiceLanguageBinding>inflateInternal(inflater, R.layout.mol_item_choice_language, null, false, component);
  }

  /**
   * view must be the root of a mol_item_choice_language row for the cast in the overload below to
   * succeed.
   */
  public static MolItemChoiceLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolItemChoiceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MolItemChoiceLanguageBinding)bind(component, view, R.layout.mol_item_choice_language);
  }
}
