/*
 * Concrete binding for the language row that binds no expressions. setVm only stores the model,
 * executeBindings only clears the dirty flags, and onFieldChange never reports a change. Views are
 * found by id into a three-slot array, with the root at slot 0.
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

public class MolFaceItemItemLanguageBindingImpl extends MolFaceItemItemLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The check box is at slot 1 and the title at slot 2. Slot 0 is the root, which becomes
    // rootItem and has its tag cleared.
    sViewsWithIds.put(R.id.rb_selected, 1);
    sViewsWithIds.put(R.id.tv_lang_title, 2);
  }

  public MolFaceItemItemLanguageBindingImpl(@Nullable DataBindingComponent editable_name_roomViewBinderBindingComponent, @NonNull View root) {
    this(editable_name_roomViewBinderBindingComponent, root, mapBindings(editable_name_roomViewBinderBindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MolFaceItemItemLanguageBindingImpl(DataBindingComponent editable_name_roomViewBinderBindingComponent, View root, Object[] bindings) {
    // 0 local fields means nothing observable is registered, which is why onFieldChange can ignore
    // its input.
    super(editable_name_roomViewBinderBindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.rootItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. Because executeBindings only clears the flags, this bit
        // just keeps hasPendingBindings true until the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.cylerex.master.ui.main.v2.CommunicationViewModelV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.cylerex.master.ui.main.v2.CommunicationViewModelV2 Vm) {
    // Sets no dirty bit and requests no rebind, so changing vm never triggers executeBindings.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
