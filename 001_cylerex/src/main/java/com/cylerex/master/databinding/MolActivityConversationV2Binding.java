/*
 * Base data binding for the mol_activity_conversation_v2 conversation screen. It exposes each view
 * the layout names as a public final field and holds a bindable CommunicationViewModelV2. The
 * inflate and bind factories hand layout creation to ViewDataBinding with the default component,
 * which builds the concrete subclass. That subclass fills these fields through the constructor and
 * implements setViewModel so the language labels follow the view model. Callers inflate or bind
 * first and then set the view model; until then getViewModel returns null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2;

public abstract class MolActivityConversationV2Binding extends ViewDataBinding {
  @NonNull
  public final View faceDialogDimAmount;

  @NonNull
  public final ConstraintLayout faceDialogLayout;

  @NonNull
  public final TextView faceHeSayLanguage;

  @NonNull
  public final View faceHeSayLayout;

  @NonNull
  public final ImageView faceHeSayLeftPlay;

  @NonNull
  public final ImageView faceHeSayRightPlay;

  @NonNull
  public final TextView faceISayLanguage;

  @NonNull
  public final View faceISayLayout;

  @NonNull
  public final ImageView faceISayLeftPlay;

  @NonNull
  public final ImageView faceISayRightPlay;

  @NonNull
  public final RecyclerView faceList;

  @NonNull
  public final TextView faceTextInput;

  @NonNull
  public final ImageView faceTextInputIcon;

  @NonNull
  public final ImageView faceTitleClose;

  @NonNull
  public final TextView faceTitleDst;

  @NonNull
  public final ImageView faceTitleExchange;

  @NonNull
  public final View faceTitleLayout;

  @NonNull
  public final ImageView faceTitleMore;

  @NonNull
  public final TextView faceTitleSrc;

  /**
   * Bindable view model that the subclass reads when it rebinds; it is set through setViewModel,
   * which the subclass overrides so that it also marks the binding dirty.
   */
  @Bindable
  public CommunicationViewModelV2 mViewModel;

  /**
   * _localFieldCount is how many observable sources the subclass tracks; the implementation passes
   * 2, one each for the target and source language LiveData. The view arguments arrive in the same
   * order as the fields above.
   */
  public MolActivityConversationV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View faceDialogDimAmount, ConstraintLayout faceDialogLayout, TextView faceHeSayLanguage,
      View faceHeSayLayout, ImageView faceHeSayLeftPlay,
      ImageView faceHeSayRightPlay, TextView faceISayLanguage, View faceISayLayout,
      ImageView faceISayLeftPlay, ImageView faceISayRightPlay, RecyclerView faceList,
      TextView faceTextInput, ImageView faceTextInputIcon, ImageView faceTitleClose,
      TextView faceTitleDst, ImageView faceTitleExchange, View faceTitleLayout,
      ImageView faceTitleMore, TextView faceTitleSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceDialogDimAmount = faceDialogDimAmount;
    this.faceDialogLayout = faceDialogLayout;
    this.faceHeSayLanguage = faceHeSayLanguage;
    this.faceHeSayLayout = faceHeSayLayout;
    this.faceHeSayLeftPlay = faceHeSayLeftPlay;
    this.faceHeSayRightPlay = faceHeSayRightPlay;
    this.faceISayLanguage = faceISayLanguage;
    this.faceISayLayout = faceISayLayout;
    this.faceISayLeftPlay = faceISayLeftPlay;
    this.faceISayRightPlay = faceISayRightPlay;
    this.faceList = faceList;
    this.faceTextInput = faceTextInput;
    this.faceTextInputIcon = faceTextInputIcon;
    this.faceTitleClose = faceTitleClose;
    this.faceTitleDst = faceTitleDst;
    this.faceTitleExchange = faceTitleExchange;
    this.faceTitleLayout = faceTitleLayout;
    this.faceTitleMore = faceTitleMore;
    this.faceTitleSrc = faceTitleSrc;
  }

  /**
   * Implementations store the model and request a rebind rather than setting view text directly.
   */
  public abstract void setViewModel(@Nullable CommunicationViewModelV2 viewModel);

  @Nullable
  public CommunicationViewModelV2 getViewModel() {
    // Returns null until setViewModel is called, and after that whatever was last passed.
    return mViewModel;
  }

  @NonNull
  public static MolActivityConversationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MolActivityConversationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout mol_activity_conversation_v2 and returns the binding the
    // library creates for it, cast to this type.
    return ViewDataBinding.<MolActivityConversationV2Binding>inflateInternal(inflater, R.layout.mol_activity_conversation_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MolActivityConversationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MolActivityConversationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached and with no parent, so layout params from a parent are not applied
    // to the root.
    return ViewDataBinding.<MolActivityConversationV2Binding>inflateInternal(inflater, R.layout.mol_activity_conversation_v2, null, false, component);
  }

  public static MolActivityConversationV2Binding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MolActivityConversationV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding registered for this layout id over the given view, and the
    // result is cast to this type.
    return (MolActivityConversationV2Binding)bind(component, view, R.layout.mol_activity_conversation_v2);
  }
}
