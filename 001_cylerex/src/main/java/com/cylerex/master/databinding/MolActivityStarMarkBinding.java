/*
 * Gives typed access to the mol_activity_star_mark layout: its RecyclerView rvMark, its
 * MaterialToolbar, and a HistoryViewModel kept in mViewModel that a concrete subclass sets through
 * setViewModel. All static inflate and bind overloads funnel into the data binding library's
 * inflateInternal or bind with R.layout.mol_activity_star_mark, so every returned object is tied
 * to that layout.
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

public abstract class MolActivityStarMarkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Bindable, so property listeners are notified when the model changes; getViewModel returns null
   * until setViewModel has run.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  protected MolActivityStarMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMark, MaterialToolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMark = rvMark;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MolActivityStarMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, so callers with no custom adapters need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolActivityStarMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MolActivityStarMarkBinding>inflateInternal(inflater, R.layout.mol_activity_star_mark, root, attachToRoot, component);
  }

  @NonNull
  public static MolActivityStarMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolActivityStarMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned unattached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<MolActivityStarMarkBinding>inflateInternal(inflater, R.layout.mol_activity_star_mark, null, false, component);
  }

  public static MolActivityStarMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolActivityStarMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view was inflated from mol_activity_star_mark; the layout id
    // lets the library pick the matching binding.
    return (MolActivityStarMarkBinding)bind(component, view, R.layout.mol_activity_star_mark);
  }
}
