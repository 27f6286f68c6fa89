/*
 * Gives typed access to the root ConstraintLayout, the RecyclerView and the title TextView of
 * mol_fragment_choice_language_list, and holds a MainViewModel variable named viewModel. Every
 * static inflate and bind overload ends in ViewDataBinding with this layout's id and returns this
 * type. The concrete subclass implements setViewModel and applies the bound values.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.MainViewModel;

public abstract class MolFragmentChoiceLanguageListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout choiceParent;

  @NonNull
  public final RecyclerView rvChoiceLanguage;

  @NonNull
  public final TextView tvChoiceLanguageListTitle;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable sources the base class tracks. The views are stored
   * exactly as given.
   */
  protected MolFragmentChoiceLanguageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout choiceParent, RecyclerView rvChoiceLanguage,
      TextView tvChoiceLanguageListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceParent = choiceParent;
    this.rvChoiceLanguage = rvChoiceLanguage;
    this.tvChoiceLanguageListTitle = tvChoiceLanguageListTitle;
  }

  /**
   * Implementations store the model, mark it changed and schedule a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MolFragmentChoiceLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolFragmentChoiceLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the new view is not added to
    // it.
    return ViewDataBinding.<MolFragmentChoiceLanguageListBinding>inflateInternal(inflater, R.layout.mol_fragment_choice_language_list, root, attachToRoot, component);
  }

  @NonNull
  public static MolFragmentChoiceLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolFragmentChoiceLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view takes no container layout params.
    return ViewDataBinding.<MolFragmentChoiceLanguageListBinding>inflateInternal(inflater, R.layout.mol_fragment_choice_language_list, null, false, component);
  }

  public static MolFragmentChoiceLanguageListBinding bind(@NonNull View view) {
    // The view must already contain this layout's inflated hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolFragmentChoiceLanguageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MolFragmentChoiceLanguageListBinding)bind(component, view, R.layout.mol_fragment_choice_language_list);
  }
}
