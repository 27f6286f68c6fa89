/*
 * Exposes typed handles to the views of the translate-result layout and one bindable
 * ResultViewModel, and leaves to a subclass how the model is applied to the views. The static
 * inflate methods build the view tree from R.layout.mol_fragment_translate_result. The bind
 * methods attach to a view tree that already exists. Every overload without a component argument
 * delegates to its deprecated twin with DataBindingUtil.getDefaultComponent(). The constructor
 * only stores the view references handed to it, so which view lands in which field depends on how
 * the subclass maps the inflated tree.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylerex.master.R;
import com.cylerex.master.ui.main.ResultViewModel;

public abstract class MolFragmentTranslateResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout choiceParent;

  @NonNull
  public final FloatingActionButton fabResult;

  @NonNull
  public final ImageView faceDialogClose;

  @NonNull
  public final View faceDialogCloseClick;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultLang;

  @NonNull
  public final ImageView tvResultSpeechs;

  @NonNull
  public final View tvResultSpeechsClick;

  /**
   * Stays null until the subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected ResultViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners on. The nine views follow in declaration order and are kept as final references.
   */
  protected MolFragmentTranslateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout choiceParent, FloatingActionButton fabResult,
      ImageView faceDialogClose, View faceDialogCloseClick, TextView tvBg,
      TextView tvResultContent, TextView tvResultLang, ImageView tvResultSpeechs,
      View tvResultSpeechsClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceParent = choiceParent;
    this.fabResult = fabResult;
    this.faceDialogClose = faceDialogClose;
    this.faceDialogCloseClick = faceDialogCloseClick;
    this.tvBg = tvBg;
    this.tvResultContent = tvResultContent;
    this.tvResultLang = tvResultLang;
    this.tvResultSpeechs = tvResultSpeechs;
    this.tvResultSpeechsClick = tvResultSpeechsClick;
  }

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MolFragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once. With root null, no parent
    // layout parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolFragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolFragmentTranslateResultBinding>inflateInternal(inflater, R.layout.mol_fragment_translate_result, root, attachToRoot, component);
  }

  @NonNull
  public static MolFragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolFragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MolFragmentTranslateResultBinding>inflateInternal(inflater, R.layout.mol_fragment_translate_result, null, false, component);
  }

  /**
   * The cast in the overload below assumes view is the root of a mol_fragment_translate_result
   * tree.
   */
  public static MolFragmentTranslateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolFragmentTranslateResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (MolFragmentTranslateResultBinding)bind(component, view, R.layout.mol_fragment_translate_result);
  }
}
