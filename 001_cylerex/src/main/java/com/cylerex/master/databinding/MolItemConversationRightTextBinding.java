/*
 * Exposes the views of the right-hand text bubble. These are two text views, a divider, four icons
 * each paired with a separate click view, and a Group that shows or hides the controls together.
 * The constructor only stores the views the subclass found. The static inflate and bind overloads
 * all route to ViewDataBinding with R.layout.mol_item_conversation_right_text, and they fill in
 * DataBindingUtil's default component when none is given. mViewModel is read through getViewModel
 * and set through the subclass's setViewModel.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2;

/**
 * Binding for the mol_item_conversation_right_text layout. It exposes twelve views; the view model
 * is stored, but no view in this binding reads it.
 */
public abstract class MolItemConversationRightTextBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the views cannot be swapped
   * after binding.
   */
  @NonNull
  public final ImageView molFaceCollectIcon;

  @NonNull
  public final View molFaceCollectIconClick;

  /**
   * Visibility set on a ConstraintLayout Group applies to every view the Group references.
   */
  @NonNull
  public final Group molFaceControlGroup;

  @NonNull
  public final ImageView molFaceCopyIcon;

  @NonNull
  public final View molFaceCopyIconClick;

  @NonNull
  public final TextView molFaceDestText;

  @NonNull
  public final ImageView molFaceEnlargeIcon;

  @NonNull
  public final View molFaceEnlargeIconClick;

  @NonNull
  public final View molFaceLine;

  @NonNull
  public final ImageView molFacePlayIcon;

  @NonNull
  public final View molFacePlayIconClick;

  @NonNull
  public final TextView molFaceSourceText;

  @Bindable
  public CommunicationViewModelV2 mViewModel;

  /**
   * The parameters are in field-name order, and the Impl maps bindings slots onto them by
   * position. Several share the type View or ImageView, so a swap compiles and wires the wrong
   * view.
   */
  public MolItemConversationRightTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView molFaceCollectIcon, View molFaceCollectIconClick,
      Group molFaceControlGroup, ImageView molFaceCopyIcon, View molFaceCopyIconClick,
      TextView molFaceDestText, ImageView molFaceEnlargeIcon, View molFaceEnlargeIconClick,
      View molFaceLine, ImageView molFacePlayIcon, View molFacePlayIconClick,
      TextView molFaceSourceText) {
    // _localFieldCount sizes the base class's table of observed fields. The Impl passes 0, so
    // nothing is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.molFaceCollectIcon = molFaceCollectIcon;
    this.molFaceCollectIconClick = molFaceCollectIconClick;
    this.molFaceControlGroup = molFaceControlGroup;
    this.molFaceCopyIcon = molFaceCopyIcon;
    this.molFaceCopyIconClick = molFaceCopyIconClick;
    this.molFaceDestText = molFaceDestText;
    this.molFaceEnlargeIcon = molFaceEnlargeIcon;
    this.molFaceEnlargeIconClick = molFaceEnlargeIconClick;
    this.molFaceLine = molFaceLine;
    this.molFacePlayIcon = molFacePlayIcon;
    this.molFacePlayIconClick = molFacePlayIconClick;
    this.molFaceSourceText = molFaceSourceText;
  }

  /**
   * In the Impl this only stores the value and triggers no rebind.
   */
  public abstract void setViewModel(@Nullable CommunicationViewModelV2 viewModel);

  @Nullable
  public CommunicationViewModelV2 getViewModel() {
    // Returns null until setViewModel or setVariable stores a model.
    return mViewModel;
  }

  @NonNull
  public static MolItemConversationRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both produce the same binding type for the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to inflateInternal unchanged; the three-argument overload supplies
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static MolItemConversationRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolItemConversationRightTextBinding>inflateInternal(inflater, R.layout.mol_item_conversation_right_text, root, attachToRoot, component);
  }

  @NonNull
  public static MolItemConversationRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolItemConversationRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<MolItemConversationRightTextBinding>inflateInternal(inflater, R.layout.mol_item_conversation_right_text, null, false, component);
  }

  public static MolItemConversationRightTextBinding bind(@NonNull View view) {
    // Uses the default component. The view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolItemConversationRightTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from mol_item_conversation_right_text, because the cast assumes the lookup
    // yields this binding type.
    return (MolItemConversationRightTextBinding)bind(component, view, R.layout.mol_item_conversation_right_text);
  }
}
