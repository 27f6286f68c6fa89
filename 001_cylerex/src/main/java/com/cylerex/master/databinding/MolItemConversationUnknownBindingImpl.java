/*
 * Binds a layout whose only view is its root. It keeps that root in mboundView0 and registers the
 * binding on it. A view model set through setVariable or setViewModel is stored and never read
 * here, so executeBindings only clears the dirty flag.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;

public class MolItemConversationUnknownBindingImpl extends MolItemConversationUnknownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.view.View mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public MolItemConversationUnknownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // One slot, holding the root. No ids are looked up because sViewsWithIds is null.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MolItemConversationUnknownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the layout tag before setRootTag attaches this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything dirty. hasPendingBindings stays true until executeBindings resets
        // the flags to 0.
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
      // The cast is unchecked. A non-null value of another type throws ClassCastException.
      setViewModel((com.cylerex.master.ui.main.v2.CommunicationViewModelV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.cylerex.master.ui.main.v2.CommunicationViewModelV2 ViewModel) {
    // No dirty bit is set and no rebind is requested, since nothing reads the model.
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
