/*
 * Binds the history screen's views to HistoryViewModel.isDark, switching a TextView's colour and
 * the toolbar and list backgrounds between light and dark resources. Setting the model, or a
 * change in the isDark LiveData, only raises bits in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, re-reads isDark,
 * re-registers its LiveData in local slot 0 and writes all three values. Every read and write of
 * the flags goes through synchronized(this).
 */
package com.cylerex.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;

public class MolActivityHistoryBindingImpl extends MolActivityHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null because there are no included layouts and every needed view is located by its
    // binding tag rather than by id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Slot 2 has no public field; it is kept so executeBindings can set its text colour.
   */
  @NonNull
  private final TextView mboundView2;

  public MolActivityHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are mapped: 0 root ConstraintLayout, 1 toolbar, 2 TextView, 3 RecyclerView,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MolActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable local fields, and only slot 0, the isDark LiveData, is
    // registered.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The lookup tags are cleared once each view is mapped, and setRootTag links this binding to
    // the root view so it can be found from it later.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.rvHistory.setTag(null);
    this.toolBar.setTag(null);
    setRootTag(root);
    // The first pass then applies resources even if no model is ever set; with no model the light
    // ones are used.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any earlier bits with 0x4, which still hits the 0x7 mask in
        // executeBindings.
        mDirtyFlags = 0x4L;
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
    // Any other id returns false, so a generic caller can tell the variable does not belong to
    // this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.cylerex.master.ui.history.HistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cylerex.master.ui.history.HistoryViewModel ViewModel) {
    // Stored before bit 0x2 is raised, so the rebind requested below reads the new model; null is
    // accepted.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...); other slots
      // return false.
      case 0 :
        return onChangeViewModelIsDark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsDark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDark, int fieldId) {
    // Only BR._all raises bit 0x1 and returns true, which asks for a rebind; other field ids
    // change nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together under the lock means a change made after this point raises a
      // bit again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDark = null;
    android.graphics.drawable.Drawable ViewModelIsDarkRvHistoryAndroidDrawableMolInsetBaseViewBgDarkRvHistoryAndroidDrawableMolInsetBaseViewBg = null;
    java.lang.Boolean ViewModelIsDarkGetValue = null;
    android.graphics.drawable.Drawable ViewModelIsDarkToolBarAndroidDrawableMolInsetBaseViewBgDarkToolBarAndroidDrawableMolInsetBaseViewBg = null;
    com.cylerex.master.ui.history.HistoryViewModel ViewModel = mViewModel;
    int ViewModelIsDarkMboundView2AndroidColorChoiceLanguageTitleMboundView2AndroidColorBlack = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue = false;

    // For example, after setViewModel alone the flags are 0x2, and 0x2 & 0x7 = 2, so the block
    // runs.
    if ((dirtyFlags & 0x7L) != 0) {



        if (ViewModel != null) {
          // read ViewModel.isDark
          ViewModelIsDark = ViewModel.isDark();
        }
        // Runs even when the LiveData is null, so an observer on a previous model's isDark is
        // dropped.
        updateLiveDataRegistration(0, ViewModelIsDark);


        // A null LiveData or unset value leaves the Boolean null, and safeUnbox turns that into
        // false, selecting black text and mol_inset_base_view_bg on both the list and the toolbar.
        if (ViewModelIsDark != null) {
          // read ViewModel.isDark.getValue()
          ViewModelIsDarkGetValue = ViewModelIsDark.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDarkGetValue);
        if((dirtyFlags & 0x7L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue()) ? @color/choice_language_title : @color/black
        ViewModelIsDarkMboundView2AndroidColorChoiceLanguageTitleMboundView2AndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) ? (getColorFromResource(mboundView2, R.color.choice_language_title)) : (getColorFromResource(mboundView2, R.color.black)));
        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue()) ? @drawable/mol_inset_base_view_bg_dark : @drawable/mol_inset_base_view_bg
        ViewModelIsDarkRvHistoryAndroidDrawableMolInsetBaseViewBgDarkRvHistoryAndroidDrawableMolInsetBaseViewBg = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rvHistory.getContext(), R.drawable.mol_inset_base_view_bg_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rvHistory.getContext(), R.drawable.mol_inset_base_view_bg)));
        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue()) ? @drawable/mol_inset_base_view_bg_dark : @drawable/mol_inset_base_view_bg
        ViewModelIsDarkToolBarAndroidDrawableMolInsetBaseViewBgDarkToolBarAndroidDrawableMolInsetBaseViewBg = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toolBar.getContext(), R.drawable.mol_inset_base_view_bg_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toolBar.getContext(), R.drawable.mol_inset_base_view_bg)));
    }
    // The views are written only under this mask, so a pass with no relevant bits leaves them as
    // they were.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView2.setTextColor(ViewModelIsDarkMboundView2AndroidColorChoiceLanguageTitleMboundView2AndroidColorBlack);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rvHistory, ViewModelIsDarkRvHistoryAndroidDrawableMolInsetBaseViewBgDarkRvHistoryAndroidDrawableMolInsetBaseViewBg);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolBar, ViewModelIsDarkToolBarAndroidDrawableMolInsetBaseViewBgDarkToolBarAndroidDrawableMolInsetBaseViewBg);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isDark
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
