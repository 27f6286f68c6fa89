/*
 * Finds the right saying item's views under a FrameLayout root and keeps the view model's
 * timeCount LiveData observed, then writes its value into molFaceCountDown. Pending work is kept
 * as bits in mDirtyFlags: 0x1 for a LiveData change, 0x2 for a new model, and 0x4 for
 * invalidation. executeBindings takes a snapshot of these bits and clears them under the lock, and
 * refreshes when any of the three is set.
 */
package com.cylerex.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;

public class MolItemConversationRightSayingBindingImpl extends MolItemConversationRightSayingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 2 to 4. Slot 0 is the root and slot 1 is molFaceCountDown, which has no
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mol_face_i_want_saying, 2);
    sViewsWithIds.put(R.id.mol_face_line, 3);
    sViewsWithIds.put(R.id.mol_face_dest_text, 4);
  }

  @NonNull
  private final FrameLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public MolItemConversationRightSayingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // The array needs 5 slots: the root, the countdown text and the three mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MolItemConversationRightSayingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
      // One observable slot is reserved, for the timeCount LiveData registered in executeBindings.
      super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.molFaceCountDown.setTag(null);
    setRootTag(root);
    // Forces a first pass so molFaceCountDown reflects the model, or its absence, once bindings
    // execute.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      // Other variable ids fall through to false, so the variable is not applied here.
      setViewModel((com.cylerex.master.ui.main.v2.CommunicationViewModelV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.cylerex.master.ui.main.v2.CommunicationViewModelV2 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: the pending 0x4 from construction becomes 0x6 here, and the mask 0x7 still
      // selects it for refresh.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTimeCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTimeCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeCountIn, int fieldId) {
    // Only BR._all sets bit 0x1 and returns true, which asks ViewDataBinding to schedule a rebind;
    // any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags while holding the lock lets a change that arrives during this pass set
      // new bits for a later pass.
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTimeCountGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeCount = null;
    com.cylerex.master.ui.main.v2.CommunicationViewModelV2 viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timeCount
                    viewModelTimeCount = viewModel.getTimeCount();
                }
                // Replaces the LiveData watched in slot 0. A null model passes null, which stops
                // the observation.
                updateLiveDataRegistration(0, viewModelTimeCount);


                if (viewModelTimeCount != null) {
                    // read viewModel.timeCount.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimeCountGetValue = viewModelTimeCount.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // If the model or LiveData is absent, the value stays null and the countdown text becomes
        // empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.molFaceCountDown, androidxDatabindingViewDataBindingSafeUnboxViewModelTimeCountGetValue);
    }
  }
}
