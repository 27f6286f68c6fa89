/*
 * Binds the empty-history placeholder, made of the root ConstraintLayout, a Lottie animation view
 * and a text view. They are found in a three-slot array and handed to the base class. A
 * HistoryViewModel can be set, but no expression uses it, so each rebind just clears the dirty
 * flag.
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

public class MolItemHistoryEmptyBindingImpl extends MolItemHistoryEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids start at 1 because slot 0 is the root, which the base class exposes as clEmpty.
    sViewsWithIds.put(R.id.no_image, 1);
    sViewsWithIds.put(R.id.no_text, 2);
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  public MolItemHistoryEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // 3 slots: the root at 0, no_image at 1 and no_text at 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MolItemHistoryEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.airbnb.lottie.LottieAnimationView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The root is a public base field here, so its layout tag is cleared through clEmpty before
    // setRootTag attaches this binding.
    this.clEmpty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind keeps hasPendingBindings true until
        // executeBindings runs.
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
      // A value of any other class throws ClassCastException here, and null is stored as is.
      setViewModel((com.cylerex.master.ui.history.HistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.cylerex.master.ui.history.HistoryViewModel ViewModel) {
    // Only stores the model. No rebind follows because nothing reads it.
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
