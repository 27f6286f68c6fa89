/*
 * Declares the typed binding for the history screen layout. It exposes the layout's RecyclerView
 * and a bindable HistoryViewModel slot. Static factories either inflate R.layout.activity_history
 * or attach to an already inflated view. Each factory returns the subclass that the data binding
 * library registers for that layout, and that subclass implements setVm.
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

import com.cylerex.master.R;
import com.cylerex.master.ui.history.HistoryViewModel;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Holds the view model last passed to setVm; getVm returns it, and it is null until one is set.
   */
  @Bindable
  protected HistoryViewModel mVm;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
  }

  public abstract void setVm(@Nullable HistoryViewModel vm);

  @Nullable
  public HistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one both end in
    // inflateInternal; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view tree comes back detached and the caller must
    // add the returned root itself.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_history layout; the cast relies on the
    // library returning the binding registered for that layout id.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
