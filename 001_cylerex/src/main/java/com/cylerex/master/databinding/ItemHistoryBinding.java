/*
 * Binds the item_history row: a root ConstraintLayout with five text views, plus one bindable
 * HistoryViewModel slot. The slot is written through the abstract setVm, which
 * ItemHistoryBindingImpl implements, and read back through getVm. The static inflate and bind
 * methods either build the binding from the item_history resource or attach it to an existing row
 * view.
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
import com.cylerex.master.ui.history.HistoryViewModel;

/**
 * vm   This is view model
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  /**
   * Root of the row; it is slot 0 of the array that ItemHistoryBindingImpl maps.
   */
  @NonNull
  public final ConstraintLayout historyParent;

  @NonNull
  public final TextView tvMainResultCopy;

  @NonNull
  public final TextView tvMainResultSource;

  @NonNull
  public final TextView tvMainResultStart;

  @NonNull
  public final TextView tvMainResultText;

  @NonNull
  public final TextView tvMainResultVoice;

  /**
   * Null until setVm, or setVariable with BR.vm, stores a model; getVm returns whatever was stored
   * last.
   */
  @Bindable
  protected HistoryViewModel mVm;

  /**
   * The TextView parameters are ordered by name, not by the slot numbers ItemHistoryBindingImpl
   * assigns, so the subclass maps each slot to its parameter explicitly.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout historyParent, TextView tvMainResultCopy, TextView tvMainResultSource,
      TextView tvMainResultStart, TextView tvMainResultText, TextView tvMainResultVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyParent = historyParent;
    this.tvMainResultCopy = tvMainResultCopy;
    this.tvMainResultSource = tvMainResultSource;
    this.tvMainResultStart = tvMainResultStart;
    this.tvMainResultText = tvMainResultText;
    this.tvMainResultVoice = tvMainResultVoice;
  }

  /**
   * The implementation in ItemHistoryBindingImpl only assigns mVm.
   */
  public abstract void setVm(@Nullable HistoryViewModel vm);

  @Nullable
  public HistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null, down to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_history; root is used for layout parameters, and the new view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view has no container layout parameters.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  public static ItemHistoryBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is narrowed to this type after lookup by the layout id.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
