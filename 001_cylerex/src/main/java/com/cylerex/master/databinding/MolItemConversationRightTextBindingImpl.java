/*
 * Maps the right text bubble's views into a thirteen-slot array and passes them to the base class
 * in its parameter order. It then marks the binding dirty and asks for a rebind. There are no
 * bound expressions and no observed fields, so a rebind only clears mDirtyFlags. setVariable
 * recognizes only BR.viewModel, whose value is cast to CommunicationViewModelV2 and stored.
 */
package com.cylerex.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;

public class MolItemConversationRightTextBindingImpl extends MolItemConversationRightTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every child is found by id, and slot 0 holds the root, which gives the 13-slot array below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mol_face_source_text, 1);
    sViewsWithIds.put(R.id.mol_face_line, 2);
    sViewsWithIds.put(R.id.mol_face_dest_text, 3);
    sViewsWithIds.put(R.id.mol_face_play_icon, 4);
    sViewsWithIds.put(R.id.mol_face_play_icon_click, 5);
    sViewsWithIds.put(R.id.mol_face_collect_icon, 6);
    sViewsWithIds.put(R.id.mol_face_copy_icon, 7);
    sViewsWithIds.put(R.id.mol_face_enlarge_icon, 8);
    sViewsWithIds.put(R.id.mol_face_collect_icon_click, 9);
    sViewsWithIds.put(R.id.mol_face_copy_icon_click, 10);
    sViewsWithIds.put(R.id.mol_face_enlarge_icon_click, 11);
    sViewsWithIds.put(R.id.mol_face_control_group, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public MolItemConversationRightTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // 13 is the root at slot 0 plus the twelve id slots 1 to 12. Adding an id to sViewsWithIds
      // means raising this size too.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MolItemConversationRightTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // A local field count of 0 means nothing is observed, which is why onFieldChange always
      // returns false.
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[6]
      , (android.view.View) bindings[9]
      , (androidx.constraintlayout.widget.Group) bindings[12]
      , (android.widget.ImageView) bindings[7]
      , (android.view.View) bindings[10]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[8]
      , (android.view.View) bindings[11]
      , (android.view.View) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.view.View) bindings[5]
      , (android.widget.TextView) bindings[1]
      );
    // The base class has no field for the root, so it is kept here. mapBindings always puts the
    // root in slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that mapping read. setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Dirty flags are read and written under the binding's own lock, so invalidateAll,
   * hasPendingBindings and executeBindings see a consistent value.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag. Any nonzero value keeps hasPendingBindings true until
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings rather than running it now.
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
      // The cast throws ClassCastException for any other type. Null passes and clears the stored
      // model.
      setViewModel((com.cylerex.master.ui.main.v2.CommunicationViewModelV2) variable);
    }
    else {
      // Returning false tells the caller the id does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.cylerex.master.ui.main.v2.CommunicationViewModelV2 ViewModel) {
    // No flag is set, no rebind is requested and no BR.viewModel change is notified, because no
    // view reads the view model.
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
