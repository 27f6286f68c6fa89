/*
 * Exposes the check box and text view of the item_choice_language row, together with five bindable
 * slots: the language text, its key, a selection flag and two listeners, one for clicks and one
 * for check-state changes. Getters read the protected fields directly. The setters are abstract,
 * so storing a value and pushing it into the views happen in a subclass. Rows are built through
 * the inflate overloads, or taken from an existing root view with bind.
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

/**
 * language       This is language.
 * key            This is language key.
 * isSelect       If this data is select,will be true.
 */
public abstract class ItemChoiceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckLanguage;

  @NonNull
  public final TextView tvChoiceLanguage;

  @Bindable
  protected String mLanguage;

  @Bindable
  protected String mKey;

  /**
   * Boxed Boolean, so besides true and false it can be null; getIsSelect returns it unchanged, and
   * callers that unbox it must allow for null.
   */
  @Bindable
  protected Boolean mIsSelect;

  @Bindable
  protected View.OnClickListener mMItemClickListener;

  /**
   * Receives the CompoundButton and its new checked state, matching cbCheckLanguage, which is a
   * CheckBox.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mMItemCheckClickListener;

  /**
   * Only the two views are passed in; the bindable fields start as null until a setter runs.
   */
  protected ItemChoiceLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckLanguage, TextView tvChoiceLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckLanguage = cbCheckLanguage;
    this.tvChoiceLanguage = tvChoiceLanguage;
  }

  /**
   * Abstract: whether the value is stored in mLanguage and whether the row refreshes depends on
   * the concrete class.
   */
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

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  /**
   * Returns null, not false, when no selection state has been set.
   */
  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setMItemClickListener(@Nullable View.OnClickListener mItemClickListener);

  @Nullable
  public View.OnClickListener getMItemClickListener() {
    return mMItemClickListener;
  }

  public abstract void setMItemCheckClickListener(
      @Nullable CompoundButton.OnCheckedChangeListener mItemCheckClickListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getMItemCheckClickListener() {
    return mMItemCheckClickListener;
  }

  @NonNull
  public static ItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The common adapter path passes the parent with attachToRoot false, so the row gets the
    // parent's layout parameters without being added twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in the parentless variant below, both keyed to
    // R.layout.item_choice_language.
    return ViewDataBinding.<ItemChoiceLanguageBinding>inflateInternal(inflater, R.layout.item_choice_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view has no container layout parameters.
    return ViewDataBinding.<ItemChoiceLanguageBinding>inflateInternal(inflater, R.layout.item_choice_language, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_choice_language instead of inflating a new one.
   */
  public static ItemChoiceLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id, and the result is narrowed to this type.
    return (ItemChoiceLanguageBinding)bind(component, view, R.layout.item_choice_language);
  }
}
