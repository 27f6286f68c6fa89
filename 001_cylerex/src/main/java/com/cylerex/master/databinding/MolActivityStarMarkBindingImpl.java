/*
 * Binds the star-mark activity layout. The constructor collects the root and two id-tagged
 * children into a three-slot array, gives the RecyclerView and MaterialToolbar to the base class,
 * and marks everything dirty. A HistoryViewModel can be set but is only stored. No expression
 * reads it, so executeBindings just clears the dirty flag.
 */
package com.cylerex.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;

public class MolActivityStarMarkBindingImpl extends MolActivityStarMarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root
    // ConstraintLayout, so the ids start at 1.
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.rv_mark, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public MolActivityStarMarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // 3 is the array size: the root at 0 plus the two ids at slots 1 and 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MolActivityStarMarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag that held the layout name. setRootTag then attaches this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only dirty bit, so any nonzero value means a rebind is pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // The cast is unchecked. A non-null value of another class throws ClassCastException, while
      // null is accepted and stored.
      setViewModel((com.cylerex.master.ui.history.HistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.cylerex.master.ui.history.HistoryViewModel ViewModel) {
    // Only stores the model. No dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout has no bound expressions, so there is nothing to apply.
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
