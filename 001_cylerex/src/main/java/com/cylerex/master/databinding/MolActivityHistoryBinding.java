/*
 * Gives typed access to the mol_activity_history layout: the RecyclerView and MaterialToolbar it
 * contains, plus the HistoryViewModel held in mViewModel, which only a concrete subclass fills
 * through setViewModel. Every static inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with R.layout.mol_activity_history, so the returned object belongs to
 * that layout.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.cylerex.master.R;
import com.cylerex.master.ui.history.HistoryViewModel;

public abstract class MolActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Bindable, so listeners hear when the model is replaced; getViewModel returns it unchanged,
   * which is null until setViewModel runs.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  protected MolActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHistory, MaterialToolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MolActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, so callers without custom binding
    // adapters need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolActivityHistoryBinding>inflateInternal(inflater, R.layout.mol_activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static MolActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<MolActivityHistoryBinding>inflateInternal(inflater, R.layout.mol_activity_history, null, false, component);
  }

  public static MolActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mol_activity_history; the layout id tells the
    // library which binding to build for it.
    return (MolActivityHistoryBinding)bind(component, view, R.layout.mol_activity_history);
  }
}
