/*
 * Binds the conversation screen to MainViewModel. Six MutableLiveData values from the view model
 * are observed under local ids 0 to 5: target language, isSource, source result, isShowResult,
 * target result and source language. Together they drive the two language labels, the two result
 * texts, the result panel background and the result group's visibility. A change only sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under a
 * lock, re-reads just the LiveData whose bit, the view model bit 0x40 or the full-refresh bit 0x80
 * is set, re-registers its observer and writes only the affected views. With a null view model
 * every read yields null, so the texts are cleared, the group is hidden and tvResult gets the
 * target background.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;

public class ActivityMolConversationBindingImpl extends ActivityMolConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with no expression get fixed slots 7 to 19 in the bindings array; slots 0 to 6 are
        // the views the layout tags because they carry expressions, and the root is slot 0.
        sViewsWithIds.put(R.id.tl_main, 7);
        sViewsWithIds.put(R.id.tv_main_mark, 8);
        sViewsWithIds.put(R.id.tv_source_language, 9);
        sViewsWithIds.put(R.id.tv_target_language, 10);
        sViewsWithIds.put(R.id.tv_language_you_say_arrow, 11);
        sViewsWithIds.put(R.id.tv_he_say_language_arrow, 12);
        sViewsWithIds.put(R.id.tv_main_language_you_say, 13);
        sViewsWithIds.put(R.id.tv_main_language_he_say, 14);
        sViewsWithIds.put(R.id.tv_main_keyboard, 15);
        sViewsWithIds.put(R.id.tv_main_result_voice, 16);
        sViewsWithIds.put(R.id.tv_main_result_start, 17);
        sViewsWithIds.put(R.id.tv_main_result_copy, 18);
        sViewsWithIds.put(R.id.tv_history, 19);
    }

    public ActivityMolConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the seven tagged views plus the thirteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityMolConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local fields, one per observed LiveData. The casts follow the
        // superclass constructor's parameter order, so each bindings index lines up with its
        // field; for example, slot 6 is groupResult, slot 3 is tvResult and slot 1 is
        // tvYouSayLanguage.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (android.widget.Toolbar) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (com.cylerex.master.widget.RecordTextView) bindings[14]
                , (com.cylerex.master.widget.RecordTextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the layout tags on the seven expression views so they are not read as view values
        // later; setRootTag then records this binding on the root.
        this.clMainParent.setTag(null);
        this.groupResult.setTag(null);
        this.tvHeSayLanguage.setTag(null);
        this.tvMainResultSource.setTag(null);
        this.tvMainResultText.setTag(null);
        this.tvResult.setTag(null);
        this.tvYouSayLanguage.setTag(null);
        setRootTag(root);
        // Marks every binding pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit, and every mask in executeBindings includes it, so all
            // six groups run. It replaces the current flags rather than OR-ing into them.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylerex.master.ui.main.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is part of every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a
     * new view model re-reads all six LiveData and re-registers their observers.
     */
    public void setViewModel(@Nullable com.cylerex.master.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs listeners of the bindable viewModel property;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so case n
        // handles the LiveData registered under n. A handler that returns true asks for a rebind,
        // and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTargetLang((androidx.lifecycle.MutableLiveData<com.cylerex.master.repository.room.model.LanguageModel.LanguageList>) object, fieldId);
            case 1:
                return onChangeViewModelIsSource((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSourceResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelIsShowResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelTargetResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelSourceLang((androidx.lifecycle.MutableLiveData<com.cylerex.master.repository.room.model.LanguageModel.LanguageList>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTargetLang(androidx.lifecycle.MutableLiveData<com.cylerex.master.repository.room.model.LanguageModel.LanguageList> ViewModelTargetLang, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, and only then is bit 0x1 set; it feeds
        // mask 0xc1 and the tvHeSayLanguage text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSource(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSource, int fieldId) {
        // Bit 0x2 feeds mask 0xc2, which recomputes tvResult's background.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSourceResult(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSourceResult, int fieldId) {
        // Bit 0x4 feeds mask 0xc4 and so the tvMainResultSource text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowResult, int fieldId) {
        // Bit 0x8 feeds mask 0xc8, which recomputes groupResult's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTargetResult(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetResult, int fieldId) {
        // Bit 0x10 feeds mask 0xd0 and the tvMainResultText text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSourceLang(androidx.lifecycle.MutableLiveData<com.cylerex.master.repository.room.model.LanguageModel.LanguageList> ViewModelSourceLang, int fieldId) {
        // Bit 0x20 feeds mask 0xe0 and the tvYouSayLanguage text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change that arrives during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.cylerex.master.repository.room.model.LanguageModel.LanguageList> viewModelTargetLang = null;
        // Read once, so every block below uses the same view model for the whole pass.
        com.cylerex.master.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSource = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSourceResult = null;
        java.lang.Boolean viewModelIsShowResultGetValue = null;
        java.lang.String viewModelSourceLangName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowResult = null;
        java.lang.String viewModelTargetResultGetValue = null;
        java.lang.String viewModelSourceResultGetValue = null;
        com.cylerex.master.repository.room.model.LanguageModel.LanguageList viewModelTargetLangGetValue = null;
        com.cylerex.master.repository.room.model.LanguageModel.LanguageList viewModelSourceLangGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue = false;
        java.lang.String viewModelTargetLangName = null;
        androidx.lifecycle.MutableLiveData<com.cylerex.master.repository.room.model.LanguageModel.LanguageList> viewModelSourceLang = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetResult = null;
        int viewModelIsShowResultViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsSourceGetValue = null;
        android.graphics.drawable.Drawable viewModelIsSourceTvResultAndroidDrawableShapeBgTranslateSourceTvResultAndroidDrawableShapeBgTranslateTarget = null;

        // 0xff covers all eight dependency bits; every later mask lies inside it, so when none of
        // them is set nothing is recomputed or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a target language change sets only 0x1, so of all the masks only 0xc1
            // matches and only tvHeSayLanguage is rewritten; a new view model (0x40) or
            // invalidateAll (0x80) matches every mask.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.targetLang
                        viewModelTargetLang = viewModel.getTargetLang();
                    }
                    // Re-registering on each pass keeps the observer on the view model's current
                    // LiveData; a null argument, as with a null view model, drops the registration
                    // for id 0.
                    updateLiveDataRegistration(0, viewModelTargetLang);


                    if (viewModelTargetLang != null) {
                        // read ViewModel.targetLang.getValue()
                        viewModelTargetLangGetValue = viewModelTargetLang.getValue();
                    }


                    // A null language leaves the name null, so setText clears the label.
                    if (viewModelTargetLangGetValue != null) {
                        // read ViewModel.targetLang.getValue().name
                        viewModelTargetLangName = viewModelTargetLangGetValue.getName();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isSource
                        viewModelIsSource = viewModel.isSource();
                    }
                    // Registered under id 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelIsSource);


                    // safeUnbox maps a null Boolean, whether from a null LiveData or an unset
                    // value, to false, so tvResult then gets shape_bg_translate_target; only true
                    // selects shape_bg_translate_source.
                    if (viewModelIsSource != null) {
                        // read ViewModel.isSource.getValue()
                        viewModelIsSourceGetValue = viewModelIsSource.getValue();
                    }


                    // read safeUnbox(ViewModel.isSource.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSourceGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(ViewModel.isSource.getValue()) ? @drawable/shape_bg_translate_source : @drawable/shape_bg_translate_target
                    viewModelIsSourceTvResultAndroidDrawableShapeBgTranslateSourceTvResultAndroidDrawableShapeBgTranslateTarget = androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResult.getContext(), R.drawable.shape_bg_translate_source) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResult.getContext(), R.drawable.shape_bg_translate_target);
            }
            // Source result text; a null view model or an unset value clears tvMainResultSource.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sourceResult
                        viewModelSourceResult = viewModel.getSourceResult();
                    }
                    updateLiveDataRegistration(2, viewModelSourceResult);


                    if (viewModelSourceResult != null) {
                        // read ViewModel.sourceResult.getValue()
                        viewModelSourceResultGetValue = viewModelSourceResult.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowResult
                        viewModelIsShowResult = viewModel.isShowResult();
                    }
                    updateLiveDataRegistration(3, viewModelIsShowResult);


                    // As with isSource, a null value unboxes to false, so groupResult becomes
                    // View.GONE; only true gives View.VISIBLE.
                    if (viewModelIsShowResult != null) {
                        // read ViewModel.isShowResult.getValue()
                        viewModelIsShowResultGetValue = viewModelIsShowResult.getValue();
                    }


                    // read safeUnbox(ViewModel.isShowResult.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowResultGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(ViewModel.isShowResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowResultViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 is 0x10 plus the view model and full-refresh bits, and it gates the target
            // result text.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.targetResult
                        viewModelTargetResult = viewModel.getTargetResult();
                    }
                    updateLiveDataRegistration(4, viewModelTargetResult);


                    if (viewModelTargetResult != null) {
                        // read ViewModel.targetResult.getValue()
                        viewModelTargetResultGetValue = viewModelTargetResult.getValue();
                    }
            }
            // 0xe0 is 0x20 plus the view model and full-refresh bits; the name is read the same
            // way as the target language's, with each null step leaving it null.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sourceLang
                        viewModelSourceLang = viewModel.getSourceLang();
                    }
                    updateLiveDataRegistration(5, viewModelSourceLang);


                    if (viewModelSourceLang != null) {
                        // read ViewModel.sourceLang.getValue()
                        viewModelSourceLangGetValue = viewModelSourceLang.getValue();
                    }


                    if (viewModelSourceLangGetValue != null) {
                        // read ViewModel.sourceLang.getValue().name
                        viewModelSourceLangName = viewModelSourceLangGetValue.getName();
                    }
            }
        }
        // Each setter runs under the same mask that computed its value, so a view is written only
        // when one of its inputs, the view model or a full refresh is dirty; otherwise it would
        // receive the null or 0 defaults set above.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.groupResult.setVisibility(viewModelIsShowResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeSayLanguage, viewModelTargetLangName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainResultSource, viewModelSourceResultGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainResultText, viewModelTargetResultGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Applies the drawable chosen from isSource; it is recomputed and written together
            // under mask 0xc2.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvResult, viewModelIsSourceTvResultAndroidDrawableShapeBgTranslateSourceTvResultAndroidDrawableShapeBgTranslateTarget);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Source language name; both language labels read getName from the LanguageList value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYouSayLanguage, viewModelSourceLangName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
