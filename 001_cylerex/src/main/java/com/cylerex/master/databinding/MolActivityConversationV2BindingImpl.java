/*
 * Concrete binding for the conversation screen that keeps four TextViews in step with the view
 * model's language LiveData: faceTitleSrc and faceISayLanguage show sourceLang, and faceTitleDst
 * and faceHeSayLanguage show targetLang. Setters and LiveData callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose masks match. The LiveData observers are
 * re-registered in slots 0 and 1 on each pass, and onFieldChange maps those slots back to the two
 * language flags.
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

public class MolActivityConversationV2BindingImpl extends MolActivityConversationV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 5 to 19 are views found by id. Slots 0 to 4, the root and the four language TextViews,
    // are absent here, and they are the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.face_title_layout, 5);
    sViewsWithIds.put(R.id.face_title_close, 6);
    sViewsWithIds.put(R.id.face_title_exchange, 7);
    sViewsWithIds.put(R.id.face_title_more, 8);
    sViewsWithIds.put(R.id.face_list, 9);
    sViewsWithIds.put(R.id.face_i_say_layout, 10);
    sViewsWithIds.put(R.id.face_i_say_left_play, 11);
    sViewsWithIds.put(R.id.face_i_say_right_play, 12);
    sViewsWithIds.put(R.id.face_he_say_layout, 13);
    sViewsWithIds.put(R.id.face_he_say_left_play, 14);
    sViewsWithIds.put(R.id.face_he_say_right_play, 15);
    sViewsWithIds.put(R.id.face_text_input, 16);
    sViewsWithIds.put(R.id.face_text_input_icon, 17);
    sViewsWithIds.put(R.id.face_dialog_dim_amount, 18);
    sViewsWithIds.put(R.id.face_dialog_layout, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView;

  public MolActivityConversationV2BindingImpl(@Nullable DataBindingComponent editable_name_roomViewBinderBindingComponent, @NonNull View root) {
    // 20 is the array size: slots 0 to 19 are all used below.
    this(editable_name_roomViewBinderBindingComponent, root, mapBindings(editable_name_roomViewBinderBindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private MolActivityConversationV2BindingImpl(DataBindingComponent editable_name_roomViewBinderBindingComponent, View root, Object[] bindings) {
    // The value 2 reserves the two LiveData observer slots used in executeBindings. The arguments
    // follow the base constructor's parameter order, not slot order: bindings[18] is
    // faceDialogDimAmount and bindings[1] is faceTitleSrc.
    super(editable_name_roomViewBinderBindingComponent, root, 2
        , (android.view.View) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    this.faceHeSayLanguage.setTag(null);
    this.faceISayLanguage.setTag(null);
    this.faceTitleDst.setTag(null);
    this.faceTitleSrc.setTag(null);
    this.boundView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView.setTag(null);
    setRootTag(root);
    // Sets flag 3 so that the first executeBindings reads both LiveData values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x8 lies in both masks, 0xd and 0xe, so this bit alone
        // forces every expression to be recomputed.
        mDirtyFlags = 0x8L;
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
    // Returns false for any id other than BR.viewModel and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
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
      // Bit 0x4 is in both masks, so a new view model makes both LiveData be read again and their
      // observers move to the new objects.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for targetLang and 1 for
    // sourceLang. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTargetLang((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSourceLang((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTargetLang(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetLang, int fieldId) {
    // Only fieldId BR._all sets the flag and returns true, which tells the base class the binding
    // needs a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSourceLang(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSourceLang, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading the flags and zeroing them in one locked step means a change that arrives while
      // views are updating sets fresh bits and triggers another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTargetLangGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSourceLang = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetLang = null;
    com.cylerex.master.ui.main.v2.CommunicationViewModelV2 viewModel = mViewModel;
    java.lang.String viewModelSourceLangGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // Example: a sourceLang change sets 0x2. Then 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only the
      // source branch runs and the target labels are left alone.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.targetLang
          viewModelTargetLang = viewModel.getTargetLang();
        }
        // Runs even when the LiveData is null, so slot 0 always tracks whatever the current view
        // model returns.
        updateLiveDataRegistration(0, viewModelTargetLang);
        if (viewModelTargetLang != null) {
          viewModelTargetLangGetValue = viewModelTargetLang.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.sourceLang
          viewModelSourceLang = viewModel.getSourceLang();
        }
        updateLiveDataRegistration(1, viewModelSourceLang);
        if (viewModelSourceLang != null) {
          viewModelSourceLangGetValue = viewModelSourceLang.getValue();
        }
      }
    }
    // Both target labels get the same string, which is null when there is no view model or the
    // LiveData holds no value.
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faceHeSayLanguage, viewModelTargetLangGetValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faceTitleDst, viewModelTargetLangGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faceISayLanguage, viewModelSourceLangGetValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faceTitleSrc, viewModelSourceLangGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.targetLang
      flag 1 (0x2L): viewModel.sourceLang
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
