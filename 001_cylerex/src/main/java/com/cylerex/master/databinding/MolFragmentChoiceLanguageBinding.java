/*
 * Gives typed access to the views of the mol_fragment_choice_language layout and holds a
 * MainViewModel variable named vm for the subclass to bind into those views. Every static inflate
 * and bind overload ends in ViewDataBinding, passing this layout's id, and returns an instance of
 * this type. The concrete subclass supplies setVm and the code that writes bound values into the
 * views. The view fields are fixed once the constructor runs, while mVm can change at any time
 * through setVm.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.MainViewModel;
import com.cylerex.master.widget.RecordTextView;

public abstract class MolFragmentChoiceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout choiceParent;

  @NonNull
  public final TextView tvChoiceLanguageHeSay;

  @NonNull
  public final TextView tvChoiceLanguageTitle;

  @NonNull
  public final TextView tvChoiceLanguageYouSay;

  @NonNull
  public final TextView tvHeSay;

  /**
   * One of three RecordTextView fields. Only tvHeSayLanguage and tvYouSayLanguage get bound text,
   * from the view model's target and source languages.
   */
  @NonNull
  public final RecordTextView tvHeSayLanguage;

  @NonNull
  public final RecordTextView tvLanguageHeSayArrow;

  @NonNull
  public final RecordTextView tvLanguageYouSayArrow;

  @NonNull
  public final TextView tvStartUsing;

  @NonNull
  public final TextView tvYouSay;

  @NonNull
  public final RecordTextView tvYouSayLanguage;

  @NonNull
  public final View vDiv;

  @NonNull
  public final View vMid;

  @Bindable
  protected MainViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable sources this binding can track. The
   * view arguments are stored exactly as given.
   */
  protected MolFragmentChoiceLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout choiceParent, TextView tvChoiceLanguageHeSay, TextView tvChoiceLanguageTitle,
      TextView tvChoiceLanguageYouSay, TextView tvHeSay, RecordTextView tvHeSayLanguage,
      RecordTextView tvLanguageHeSayArrow, RecordTextView tvLanguageYouSayArrow, TextView tvStartUsing,
      TextView tvYouSay, RecordTextView tvYouSayLanguage, View vDiv, View vMid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceParent = choiceParent;
    this.tvChoiceLanguageHeSay = tvChoiceLanguageHeSay;
    this.tvChoiceLanguageTitle = tvChoiceLanguageTitle;
    this.tvChoiceLanguageYouSay = tvChoiceLanguageYouSay;
    this.tvHeSay = tvHeSay;
    this.tvHeSayLanguage = tvHeSayLanguage;
    this.tvLanguageHeSayArrow = tvLanguageHeSayArrow;
    this.tvLanguageYouSayArrow = tvLanguageYouSayArrow;
    this.tvStartUsing = tvStartUsing;
    this.tvYouSay = tvYouSay;
    this.tvYouSayLanguage = tvYouSayLanguage;
    this.vDiv = vDiv;
    this.vMid = vMid;
  }

  /**
   * Implementations store the model, mark it changed and schedule a rebind. Null is allowed.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MolFragmentChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolFragmentChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout params, and the new view is not
    // added to it.
    return ViewDataBinding.<MolFragmentChoiceLanguageBinding>inflateInternal(inflater, R.layout.mol_fragment_choice_language, root, attachToRoot, component);
  }

  @NonNull
  public static MolFragmentChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root takes no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolFragmentChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MolFragmentChoiceLanguageBinding>inflateInternal(inflater, R.layout.mol_fragment_choice_language, null, false, component);
  }

  public static MolFragmentChoiceLanguageBinding bind(@NonNull View view) {
    // The view must already contain this layout's inflated hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolFragmentChoiceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MolFragmentChoiceLanguageBinding)bind(component, view, R.layout.mol_fragment_choice_language);
  }
}
