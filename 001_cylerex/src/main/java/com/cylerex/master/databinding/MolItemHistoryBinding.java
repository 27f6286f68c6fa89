/*
 * Holds typed references to the views of a history list row, along with the HistoryViewModel
 * assigned through setVm. The views are its parent layout, a visibility group, the result text and
 * source labels, and four icon images. A concrete subclass maps the views and decides what setVm
 * does; the constructor and getter here only store and return values. The inflate overloads build
 * the row from R.layout.mol_item_history, defaulting the component through
 * DataBindingUtil.getDefaultComponent(). The bind overloads reuse an existing row view.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.history.HistoryViewModel;

/**
 * View holder for R.layout.mol_item_history. It has eight views with ids and one bindable
 * HistoryViewModel.
 */
public abstract class MolItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout historyParent;

  /**
   * A ConstraintLayout Group applies one visibility to every view it references, so changing the
   * group's visibility shows or hides that whole set of controls at once.
   */
  @NonNull
  public final Group molFaceControlGroup;

  @NonNull
  public final ImageView molFaceEnlargeIcon;

  @NonNull
  public final ImageView tvMainResultCopy;

  @NonNull
  public final TextView tvMainResultSource;

  @NonNull
  public final ImageView tvMainResultStart;

  @NonNull
  public final TextView tvMainResultText;

  @NonNull
  public final ImageView tvMainResultVoice;

  /**
   * Stays null until setVm is called; getVm returns it unchanged.
   */
  @Bindable
  protected HistoryViewModel mVm;

  /**
   * The views arrive already resolved by the subclass and are stored in declaration order.
   */
  protected MolItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout historyParent, Group molFaceControlGroup, ImageView molFaceEnlargeIcon,
      ImageView tvMainResultCopy, TextView tvMainResultSource, ImageView tvMainResultStart,
      TextView tvMainResultText, ImageView tvMainResultVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyParent = historyParent;
    this.molFaceControlGroup = molFaceControlGroup;
    this.molFaceEnlargeIcon = molFaceEnlargeIcon;
    this.tvMainResultCopy = tvMainResultCopy;
    this.tvMainResultSource = tvMainResultSource;
    this.tvMainResultStart = tvMainResultStart;
    this.tvMainResultText = tvMainResultText;
    this.tvMainResultVoice = tvMainResultVoice;
  }

  public abstract void setVm(@Nullable HistoryViewModel vm);

  @Nullable
  public HistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MolItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolItemHistoryBinding>inflateInternal(inflater, R.layout.mol_item_history, root, attachToRoot, component);
  }

  @NonNull
  public static MolItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row's root has no parent layout
    // parameters until something adds it.
    return ViewDataBinding.<MolItemHistoryBinding>inflateInternal(inflater, R.layout.mol_item_history, null, false, component);
  }

  /**
   * view must be the root of a mol_item_history row for the cast in the overload below to hold.
   */
  public static MolItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (MolItemHistoryBinding)bind(component, view, R.layout.mol_item_history);
  }
}
