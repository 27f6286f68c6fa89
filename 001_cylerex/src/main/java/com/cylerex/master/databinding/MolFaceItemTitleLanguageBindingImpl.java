/*
 * Binds the title item, whose root is the TextView itself, so one slot is enough and no id map is
 * needed. There are no variables and no expressions. setVariable accepts any id, and
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MolFaceItemTitleLanguageBindingImpl extends MolFaceItemTitleLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // dirty flag
  private  long mDirtyFlags = -1;

  public MolFaceItemTitleLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Size 1: slot 0 is the root TextView, found without an id because sViewsWithIds is null.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MolFaceItemTitleLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[0]
      );
    // Clears the layout tag read during mapping, before setRootTag attaches this binding to the
    // root.
    this.tvLangTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used because the layout has no variables.
        mDirtyFlags = 0x1L;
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
    // Returns true for every id and value, even though nothing is stored.
    return variableSet;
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
