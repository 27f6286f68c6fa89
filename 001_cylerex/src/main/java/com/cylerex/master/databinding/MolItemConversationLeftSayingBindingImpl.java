/*
 * Finds the left saying item's views, observes one String LiveData from the view model, and copies
 * its value into molFaceCountDown. Each change is recorded as a bit in mDirtyFlags: 0x1 means the
 * LiveData changed, 0x2 means a new view model, and 0x4 means full invalidation. requestRebind
 * then schedules executeBindings, which rereads the model. Every access to mDirtyFlags is
 * synchronized on this instance.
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

public class MolItemConversationLeftSayingBindingImpl extends MolItemConversationLeftSayingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 1 is the
    // countdown text, which is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mol_face_i_want_saying, 2);
    sViewsWithIds.put(R.id.mol_face_line, 3);
    sViewsWithIds.put(R.id.mol_face_dest_text, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public MolItemConversationLeftSayingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // The 5 is the slot count: the root, the countdown text and the three id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MolItemConversationLeftSayingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
      // The 1 reserves one observable slot, which is used for the timeCount LiveData.
      super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.molFaceCountDown.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets the countdown text even if no model
    // has been set yet.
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
      // Any id other than BR.viewModel returns false, which tells the caller that this layout has
      // no such variable.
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
      // Example: the constructor's invalidateAll leaves 0x4, and this makes it 0x6. Since 0x6 &
      // 0x7 is nonzero, the next pass reads the new model's timeCount.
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
    // Only BR._all counts as a change and sets bit 0x1. Returning true lets ViewDataBinding
    // request a rebind; returning false ignores the event.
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
      // Reading and clearing the flags in one locked step means that a change flagged after this
      // point starts another pass instead of being lost.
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
                // Points slot 0 at the current LiveData and replaces any earlier registration.
                // With no model it passes null, which ends the observation.
                updateLiveDataRegistration(0, viewModelTimeCount);


                if (viewModelTimeCount != null) {
                    // read viewModel.timeCount.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimeCountGetValue = viewModelTimeCount.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A missing model or LiveData leaves the value null, and the adapter then shows empty
        // text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.molFaceCountDown, androidxDatabindingViewDataBindingSafeUnboxViewModelTimeCountGetValue);
    }
  }
}
