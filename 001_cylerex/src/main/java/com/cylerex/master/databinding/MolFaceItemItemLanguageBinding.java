/*
 * Base data binding for the mol_face_item_item_language row. It exposes the row's check box, root
 * ConstraintLayout and title TextView as fields and declares a bindable CommunicationViewModelV2
 * named vm. The inflate and bind factories pass layout creation to ViewDataBinding with the
 * default component. That builds the concrete subclass, which supplies the views through the
 * constructor and implements setVm.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2;

public abstract class MolFaceItemItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox rbSelected;

  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tvLangTitle;

  /**
   * Holds whatever setVm last stored. The subclass's executeBindings reads no views from it, so
   * assigning it changes nothing on screen.
   */
  @Bindable
  public CommunicationViewModelV2 mVm;

  /**
   * _localFieldCount is the number of observable sources tracked; the implementation passes 0.
   */
  public MolFaceItemItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox rbSelected, ConstraintLayout rootItem, TextView tvLangTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelected = rbSelected;
    this.rootItem = rootItem;
    this.tvLangTitle = tvLangTitle;
  }

  public abstract void setVm(@Nullable CommunicationViewModelV2 vm);

  @Nullable
  public CommunicationViewModelV2 getVm() {
    // Null until setVm is called.
    return mVm;
  }

  @NonNull
  public static MolFaceItemItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MolFaceItemItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolFaceItemItemLanguageBinding>inflateInternal(inflater, R.layout.mol_face_item_item_language, root, attachToRoot, component);
  }

  @NonNull
  public static MolFaceItemItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MolFaceItemItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back unattached and the caller adds it where needed.
    return ViewDataBinding.<MolFaceItemItemLanguageBinding>inflateInternal(inflater, R.layout.mol_face_item_item_language, null, false, component);
  }

  public static MolFaceItemItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MolFaceItemItemLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding registered for this layout id over an existing view and casts the result
    // to this type.
    return (MolFaceItemItemLanguageBinding)bind(component, view, R.layout.mol_face_item_item_language);
  }
}
