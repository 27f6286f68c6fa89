/*
 * Keeps the conversation screen's views in step with a MainViewModel by observing seven LiveData
 * values and pushing them into text, visibility, colours and backgrounds. Each LiveData, the model
 * reference and a full refresh each own one bit in mDirtyFlags. Setters and LiveData callbacks set
 * bits and request a rebind. executeBindings later takes and clears those bits under the lock,
 * then reads and applies only the values that the set bits cover. LiveData slot numbers 0 to 6 are
 * shared by updateLiveDataRegistration, onFieldChange and the bit positions, so all three must
 * stay aligned.
 */
package com.cylerex.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.cylerex.master.BR;
import com.cylerex.master.R;
import com.cylerex.master.widget.RecordImageView;
import com.cylerex.master.widget.RecordTextView;

public class MolActivityConversationBindingImpl extends MolActivityConversationBinding {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take slots 9 to 23. Slots 0 to 8 are filled from views that carry
        // binding tags, so a new id entry needs a free slot at 24 or above, and the array size
        // passed to mapBindings must grow to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_source_language, 9);
        sViewsWithIds.put(R.id.tv_source_twoLine_language, 10);
        sViewsWithIds.put(R.id.tv_target_language, 11);
        sViewsWithIds.put(R.id.tv_target_twoLine_language, 12);
        sViewsWithIds.put(R.id.tv_language_you_say_arrow, 13);
        sViewsWithIds.put(R.id.tv_he_say_language_arrow, 14);
        sViewsWithIds.put(R.id.tv_main_language_you_say, 15);
        sViewsWithIds.put(R.id.tv_main_language_he_say, 16);
        sViewsWithIds.put(R.id.tv_main_keyboard_bg, 17);
        sViewsWithIds.put(R.id.tv_main_keyboard, 18);
        sViewsWithIds.put(R.id.tv_main_result_voice, 19);
        sViewsWithIds.put(R.id.tv_main_result_start, 20);
        sViewsWithIds.put(R.id.tv_main_result_retry, 21);
        sViewsWithIds.put(R.id.tv_main_result_copy, 22);
        sViewsWithIds.put(R.id.tv_history, 23);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root hierarchy once and fills a 24-slot array, one slot per view this
     * binding needs, using both the tagged views and the id map above.
     */
    public MolActivityConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MolActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots observed. The tagged slots are 0 root, 1 toolBar, 2
        // textTitle, 3 tvYouSayLanguage, 4 tvHeSayLanguage, 5 tvResult, 6 tvMainResultText, 7
        // tvMainResultSource and 8 groupResult.
        super(bindingComponent, root, 7
                , (Group) bindings[8], (TextView) bindings[2]
                , (MaterialToolbar) bindings[1], (RecordTextView) bindings[4]
                , (RecordTextView) bindings[14], (TextView) bindings[23]
                , (RecordTextView) bindings[13], (ImageView) bindings[18]
                , (TextView) bindings[17], (RecordImageView) bindings[16]
                , (RecordImageView) bindings[15], (ImageView) bindings[22]
                , (ImageView) bindings[21], (TextView) bindings[7]
                , (ImageView) bindings[20], (AppCompatTextView) bindings[6]
                , (ImageView) bindings[19], (ConstraintLayout) bindings[5]
                , (TextView) bindings[9], (TextView) bindings[10]
                , (TextView) bindings[11], (TextView) bindings[12]
                , (RecordTextView) bindings[3]);
        // Clears the lookup tags on the tagged views once they have been captured in fields.
        this.groupResult.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.toolBar.setTag(null);
        this.tvHeSayLanguage.setTag(null);
        this.tvMainResultSource.setTag(null);
        this.tvMainResultText.setTag(null);
        this.tvResult.setTag(null);
        this.tvYouSayLanguage.setTag(null);
        // Associates this binding with the root view so that a later lookup from that view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so the first binding pass reads and applies every value. It runs
        // after the field initializer, so mDirtyFlags ends up as 0x100 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-refresh bit, and every section mask in executeBindings includes
            // it. It overwrites rather than ORs the earlier bits because a full pass covers them
            // all.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a LiveData callback, means executeBindings still has
        // work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than viewModel, telling the caller that this layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylerex.master.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylerex.master.ui.main.MainViewModel ViewModel) {
        // Bit 0x80 makes every LiveData section run again on the next pass. That re-reads the new
        // model's LiveData and moves each observer registration over to it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that viewModel changed, then schedules a binding pass
        // instead of running one immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case casts to the LiveData type registered in that slot, and any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSource((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSourceResult((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDark((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTargetLang((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowResult((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTargetResult((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSourceLang((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId equal to BR._all. Returning true tells the base class
     * that the binding is dirty and needs a rebind. Bit 0x1 selects the isSource sections.
     */
    private boolean onChangeViewModelIsSource(MutableLiveData<Boolean> ViewModelIsSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for sourceResult, bit 0x2.
     */
    private boolean onChangeViewModelSourceResult(MutableLiveData<String> ViewModelSourceResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isDark, bit 0x4, which drives three views at once.
     */
    private boolean onChangeViewModelIsDark(MutableLiveData<Boolean> ViewModelIsDark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for targetLang, bit 0x8.
     */
    private boolean onChangeViewModelTargetLang(MutableLiveData<String> ViewModelTargetLang, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for isShowResult, bit 0x10.
     */
    private boolean onChangeViewModelIsShowResult(MutableLiveData<Boolean> ViewModelIsShowResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for targetResult, bit 0x20.
     */
    private boolean onChangeViewModelTargetResult(MutableLiveData<String> ViewModelTargetResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for sourceLang, bit 0x40.
     */
    private boolean onChangeViewModelSourceLang(MutableLiveData<String> ViewModelSourceLang, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsShowResultGetValue = null;
        java.lang.String viewModelTargetResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSource = null;
        java.lang.String viewModelTargetLangGetValue = null;
        java.lang.String viewModelSourceLangGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSourceResult = null;
        android.graphics.drawable.Drawable viewModelIsSourceTvResultAndroidDrawableMolShapeBgTranslateSourceTvResultAndroidDrawableMolShapeBgTranslateTarget = null;
        int viewModelIsShowResultViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDark = null;
        java.lang.String viewModelSourceResultGetValue = null;
        int viewModelIsDarkTextTitleAndroidColorChoiceLanguageTitleTextTitleAndroidColorBlack = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetLang = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue = false;
        java.lang.Boolean viewModelIsDarkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowResult = null;
        int viewModelIsDarkMboundView0AndroidColorDrakBgMboundView0AndroidColorBackgroundBase = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetResult = null;
        java.lang.Boolean viewModelIsSourceGetValue = null;
        int viewModelIsDarkToolBarAndroidColorDrakBgToolBarAndroidColorBackgroundBase = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSourceLang = null;
        // Read once, so the whole pass works against a single model even if setViewModel is called
        // meanwhile.
        com.cylerex.master.ui.main.MainViewModel viewModel = mViewModel;

        // 0x1ff covers the seven LiveData bits plus 0x80 and 0x100. When none of them is set,
        // nothing is read, and the masks below skip every apply step too.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each section tests its own LiveData bit together with 0x80 and 0x100. For example,
            // 0x181 is 0x1 | 0x80 | 0x100, so a change to isSource, a new model or a full refresh
            // reruns this section, while dirty bits of only 0x4 skip it.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null model the LiveData local stays null, and so does its value.
                    if (viewModel != null) {
                        // read viewModel.isSource()
                        viewModelIsSource = viewModel.isSource();
                    }
                    // Makes this binding observe the current isSource LiveData in slot 0,
                    // replacing any earlier registration. Passing null drops the observer for that
                    // slot.
                    updateLiveDataRegistration(0, viewModelIsSource);


                    if (viewModelIsSource != null) {
                        // read viewModel.isSource().getValue()
                        viewModelIsSourceGetValue = viewModelIsSource.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSource().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSourceGetValue);
                // safeUnbox turns a null Boolean into false, so an unset isSource or a null model
                // selects the target background drawable for tvResult.
                if((dirtyFlags & 0x181L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSource().getValue()) ? @drawable/mol_shape_bg_translate_source : @drawable/mol_shape_bg_translate_target
                    viewModelIsSourceTvResultAndroidDrawableMolShapeBgTranslateSourceTvResultAndroidDrawableMolShapeBgTranslateTarget = androidxDatabindingViewDataBindingSafeUnboxViewModelIsSourceGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResult.getContext(), R.drawable.mol_shape_bg_translate_source) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResult.getContext(), R.drawable.mol_shape_bg_translate_target);
            }
            // sourceResult is read only when 0x2, 0x80 or 0x100 is set. Otherwise the local stays
            // null, and the setText below is skipped by the same mask, so a stale null is never
            // written.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSourceResult()
                        viewModelSourceResult = viewModel.getSourceResult();
                    }
                    // Slot 1 must match case 1 in onFieldChange and bit 0x2.
                    updateLiveDataRegistration(1, viewModelSourceResult);


                    if (viewModelSourceResult != null) {
                        // read viewModel.getSourceResult().getValue()
                        viewModelSourceResultGetValue = viewModelSourceResult.getValue();
                    }
            }
            // One isDark read feeds three colours, which is why its callback bit controls the
            // root, toolbar and title together.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDark()
                        viewModelIsDark = viewModel.isDark();
                    }
                    updateLiveDataRegistration(2, viewModelIsDark);


                    if (viewModelIsDark != null) {
                        // read viewModel.isDark().getValue()
                        viewModelIsDarkGetValue = viewModelIsDark.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDark().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDarkGetValue);
                // A null or false isDark picks black title text and background_base for the root
                // and toolbar, while true picks choice_language_title and drak_bg. Each colour is
                // resolved against its own view's context.
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDark().getValue()) ? @color/choice_language_title : @color/black
                    viewModelIsDarkTextTitleAndroidColorChoiceLanguageTitleTextTitleAndroidColorBlack = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue ? getColorFromResource(textTitle, R.color.choice_language_title) : getColorFromResource(textTitle, R.color.black);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDark().getValue()) ? @color/drak_bg : @color/background_base
                    viewModelIsDarkMboundView0AndroidColorDrakBgMboundView0AndroidColorBackgroundBase = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue ? getColorFromResource(mboundView0, R.color.drak_bg) : getColorFromResource(mboundView0, R.color.background_base);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDark().getValue()) ? @color/drak_bg : @color/background_base
                    viewModelIsDarkToolBarAndroidColorDrakBgToolBarAndroidColorBackgroundBase = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue ? getColorFromResource(toolBar, R.color.drak_bg) : getColorFromResource(toolBar, R.color.background_base);
            }
            // targetLang uses slot 3 and bit 0x8. Its value ends up on tvHeSayLanguage.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTargetLang()
                        viewModelTargetLang = viewModel.getTargetLang();
                    }
                    updateLiveDataRegistration(3, viewModelTargetLang);


                    if (viewModelTargetLang != null) {
                        // read viewModel.getTargetLang().getValue()
                        viewModelTargetLangGetValue = viewModelTargetLang.getValue();
                    }
            }
            // isShowResult uses slot 4 and bit 0x10.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowResult()
                        viewModelIsShowResult = viewModel.isShowResult();
                    }
                    updateLiveDataRegistration(4, viewModelIsShowResult);


                    if (viewModelIsShowResult != null) {
                        // read viewModel.isShowResult().getValue()
                        viewModelIsShowResultGetValue = viewModelIsShowResult.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowResult().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowResultGetValue);
                // A null or false value yields View.GONE, which removes the whole result group
                // from layout, while true yields VISIBLE.
                if((dirtyFlags & 0x190L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowResult().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowResultViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowResultGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // targetResult uses slot 5 and bit 0x20. Its value goes to tvMainResultText.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTargetResult()
                        viewModelTargetResult = viewModel.getTargetResult();
                    }
                    updateLiveDataRegistration(5, viewModelTargetResult);


                    if (viewModelTargetResult != null) {
                        // read viewModel.getTargetResult().getValue()
                        viewModelTargetResultGetValue = viewModelTargetResult.getValue();
                    }
            }
            // sourceLang uses slot 6 and bit 0x40. Its value goes to tvYouSayLanguage.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSourceLang()
                        viewModelSourceLang = viewModel.getSourceLang();
                    }
                    updateLiveDataRegistration(6, viewModelSourceLang);


                    if (viewModelSourceLang != null) {
                        // read viewModel.getSourceLang().getValue()
                        viewModelSourceLangGetValue = viewModelSourceLang.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // The apply steps reuse the read masks, so a view is touched only when the values it
            // depends on were just re-read. For example, dirty bits of only 0x10 change just this
            // visibility.
            this.groupResult.setVisibility(viewModelIsShowResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The colour ints are wrapped as drawables before being set as the backgrounds of the
            // root and the toolbar.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelIsDarkMboundView0AndroidColorDrakBgMboundView0AndroidColorBackgroundBase));
            this.textTitle.setTextColor(viewModelIsDarkTextTitleAndroidColorChoiceLanguageTitleTextTitleAndroidColorBlack);
            ViewBindingAdapter.setBackground(this.toolBar, Converters.convertColorToDrawable(viewModelIsDarkToolBarAndroidColorDrakBgToolBarAndroidColorBackgroundBase));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The target language feeds tvHeSayLanguage, and the source language feeds
            // tvYouSayLanguage further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeSayLanguage, viewModelTargetLangGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The source text goes to tvMainResultSource, and the target text to tvMainResultText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainResultSource, viewModelSourceResultGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainResultText, viewModelTargetResultGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Applies the drawable chosen from isSource. It is reset whenever the model or a full
            // refresh is pending, even if isSource itself is unchanged.
            ViewBindingAdapter.setBackground(this.tvResult, viewModelIsSourceTvResultAndroidDrawableMolShapeBgTranslateSourceTvResultAndroidDrawableMolShapeBgTranslateTarget);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // This is the last apply step. The mDirtyFlags field below starts as all ones but is
            // reset to 0x100 by invalidateAll in the constructor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYouSayLanguage, viewModelSourceLangGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
