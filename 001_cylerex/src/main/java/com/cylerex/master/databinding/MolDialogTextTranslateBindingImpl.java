/*
 * Binds the text translation dialog to MainViewModel.isDark, switching the dialog background, the
 * input field's background and text colour, and the source label's colour between light and dark
 * resources. Setting the model, or a change in the isDark LiveData, only raises bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits under the
 * object lock, re-registers the LiveData in local slot 0 and writes all four values. Views with no
 * expression are only handed to the base class as public fields.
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

public class MolDialogTextTranslateBindingImpl extends MolDialogTextTranslateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 to 7 carry no binding expressions, so they are found by id. Slots 0 to 2 are found
    // by binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_text_translate_target, 3);
    sViewsWithIds.put(R.id.v_mid, 4);
    sViewsWithIds.put(R.id.tv_text_translate, 5);
    sViewsWithIds.put(R.id.close_iv_click, 6);
    sViewsWithIds.put(R.id.input_max, 7);
  }

  /**
   * The root ConstraintLayout has no public field; it is kept privately because its background
   * follows isDark.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public MolDialogTextTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: 0 root, 1 source label, 2 input, 3 target label, 4 vMid, 5 tvTextTranslate,
    // 6 closeIvClick, 7 inputMax.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MolDialogTextTranslateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable local fields, the isDark LiveData in slot 0; the slots are
    // passed in the order the parent constructor declares its views, not in slot order.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    // Tags are cleared only on the three tag-located views once they are mapped; the id-located
    // views are left alone.
    this.etTextTranslate.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTextTranslateSource.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass applies resources even before a model is set; with
    // no model the light ones are used.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces any earlier bits with 0x4, which still hits the 0x7
        // mask in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the same lock the setters use, so a flag raised on another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.cylerex.master.ui.main.MainViewModel) variable);
    }
    else {
      // Any id other than BR.viewModel is reported as not handled, and the model is left
      // untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cylerex.master.ui.main.MainViewModel ViewModel) {
    // Stored before bit 0x2 is raised, so the rebind requested below reads the new model; null is
    // accepted and leads to the light resources.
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
      // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
      // executeBindings; other slots are ignored.
      case 0 :
        return onChangeViewModelIsDark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsDark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDark, int fieldId) {
    // Only BR._all raises bit 0x1 and returns true, which asks for a rebind; other field ids
    // return false and change nothing.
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
      // bit again and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDark = null;
    android.graphics.drawable.Drawable ViewModelIsDarkMboundView0AndroidDrawableShapeBgTranslateTextDarkMboundView0AndroidDrawableShapeBgTranslateText = null;
    int ViewModelIsDarkTvTextTranslateSourceAndroidColorTextTranslateTopTvTextTranslateSourceAndroidColorChoiceLanguageHeSayBg = 0;
    java.lang.Boolean ViewModelIsDarkGetValue = null;
    android.graphics.drawable.Drawable ViewModelIsDarkEtTextTranslateAndroidDrawableShapeBgTextTranslateInputDarkEtTextTranslateAndroidDrawableShapeBgTextTranslateInput = null;
    int ViewModelIsDarkEtTextTranslateAndroidColorChoiceLanguageTitleEtTextTranslateAndroidColorBlack = 0;
    com.cylerex.master.ui.main.MainViewModel ViewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue = false;

    // For example, after setViewModel alone the flags are 0x2, and 0x2 & 0x7 = 2, so isDark is
    // re-read and all four values are recomputed.
    if ((dirtyFlags & 0x7L) != 0) {



        if (ViewModel != null) {
          // read ViewModel.isDark
          ViewModelIsDark = ViewModel.isDark();
        }
        // Runs even with a null LiveData, so the observer on a previous model's isDark is dropped
        // and slot 0 follows only the current model.
        updateLiveDataRegistration(0, ViewModelIsDark);


        // A null LiveData or unset value leaves the Boolean null, and safeUnbox turns that into
        // false, choosing shape_bg_translate_text, choice_language_he_say_bg on the source label,
        // shape_bg_text_translate_input and black input text.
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
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue()) ? @drawable/shape_bg_translate_text_dark : @drawable/shape_bg_translate_text
        ViewModelIsDarkMboundView0AndroidDrawableShapeBgTranslateTextDarkMboundView0AndroidDrawableShapeBgTranslateText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_bg_translate_text_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_bg_translate_text)));
        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue()) ? @color/text_translate_top : @color/choice_language_he_say_bg
        ViewModelIsDarkTvTextTranslateSourceAndroidColorTextTranslateTopTvTextTranslateSourceAndroidColorChoiceLanguageHeSayBg = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) ? (getColorFromResource(tvTextTranslateSource, R.color.text_translate_top)) : (getColorFromResource(tvTextTranslateSource, R.color.choice_language_he_say_bg)));
        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue()) ? @drawable/shape_bg_text_translate_input_dark : @drawable/shape_bg_text_translate_input
        ViewModelIsDarkEtTextTranslateAndroidDrawableShapeBgTextTranslateInputDarkEtTextTranslateAndroidDrawableShapeBgTextTranslateInput = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(etTextTranslate.getContext(), R.drawable.shape_bg_text_translate_input_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(etTextTranslate.getContext(), R.drawable.shape_bg_text_translate_input)));
        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDark.getValue()) ? @color/choice_language_title : @color/black
        ViewModelIsDarkEtTextTranslateAndroidColorChoiceLanguageTitleEtTextTranslateAndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) ? (getColorFromResource(etTextTranslate, R.color.choice_language_title)) : (getColorFromResource(etTextTranslate, R.color.black)));
    }
    // Views are written only under this mask, so a pass with no relevant bits leaves all four
    // properties as they were.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etTextTranslate, ViewModelIsDarkEtTextTranslateAndroidDrawableShapeBgTextTranslateInputDarkEtTextTranslateAndroidDrawableShapeBgTextTranslateInput);
      this.etTextTranslate.setTextColor(ViewModelIsDarkEtTextTranslateAndroidColorChoiceLanguageTitleEtTextTranslateAndroidColorBlack);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, ViewModelIsDarkMboundView0AndroidDrawableShapeBgTranslateTextDarkMboundView0AndroidDrawableShapeBgTranslateText);
      this.tvTextTranslateSource.setTextColor(ViewModelIsDarkTvTextTranslateSourceAndroidColorTextTranslateTopTvTextTranslateSourceAndroidColorChoiceLanguageHeSayBg);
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
