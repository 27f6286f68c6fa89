/*
 * Gives typed access to the views of the mol_item_conversation_left_saying layout and holds the
 * CommunicationViewModelV2 that the layout reads. An instance comes from inflate, which builds new
 * views from the layout resource, or from bind, which wraps views already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. The model is set through the abstract setViewModel, so the concrete subclass decides
 * how a change reaches the views.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2;

public abstract class MolItemConversationLeftSayingBinding extends ViewDataBinding {
  @NonNull
  public final TextView molFaceCountDown;

  @NonNull
  public final TextView molFaceDestText;

  @NonNull
  public final TextView molFaceIWantSaying;

  @NonNull
  public final View molFaceLine;

  /**
   * Writing this field directly stores the model but skips the dirty marking and rebind that the
   * subclass's setViewModel performs.
   */
  @Bindable
  public CommunicationViewModelV2 mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves for listeners the
   * subclass registers later.
   */
  public MolItemConversationLeftSayingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView molFaceCountDown, TextView molFaceDestText,
      TextView molFaceIWantSaying, View molFaceLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.molFaceCountDown = molFaceCountDown;
    this.molFaceDestText = molFaceDestText;
    this.molFaceIWantSaying = molFaceIWantSaying;
    this.molFaceLine = molFaceLine;
  }

  public abstract void setViewModel(@Nullable CommunicationViewModelV2 viewModel);

  @Nullable
  public CommunicationViewModelV2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MolItemConversationLeftSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolItemConversationLeftSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolItemConversationLeftSayingBinding>inflateInternal(inflater, R.layout.mol_item_conversation_left_saying, root, attachToRoot, component);
  }

  @NonNull
  public static MolItemConversationLeftSayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MolItemConversationLeftSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root view detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<MolItemConversationLeftSayingBinding>inflateInternal(inflater, R.layout.mol_item_conversation_left_saying, null, false, component);
  }

  public static MolItemConversationLeftSayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolItemConversationLeftSayingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts it to this type.
    return (MolItemConversationLeftSayingBinding)bind(component, view, R.layout.mol_item_conversation_left_saying);
  }
}
