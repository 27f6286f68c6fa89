/*
 * Implements the translate-result binding by restyling four views from the isDark LiveData of the
 * view model. Setting a view model, a change to isDark, or invalidateAll each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, reads
 * viewModel.isDark, re-registers the LiveData observer in slot 0, and applies colors and
 * drawables. A null model or a null LiveData value yields the light styling. After construction,
 * every read and write of the flag word happens under synchronized(this), because setters, the
 * observer callback and executeBindings all share it.
 */
package com.cylerex.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;

public class MolFragmentTranslateResultBindingImpl extends MolFragmentTranslateResultBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take the slots after the bound ones. Slot 0 is the
        // root, 1 to 4 are the bound views and 5 to 9 are these five, hence the size 10 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choice_parent, 5);
        sViewsWithIds.put(R.id.fab_result, 6);
        sViewsWithIds.put(R.id.face_dialog_close, 7);
        sViewsWithIds.put(R.id.face_dialog_close_click, 8);
        sViewsWithIds.put(R.id.tv_result_speechs_click, 9);
    }
    /**
     * The root ConstraintLayout, slot 0 of the binding array; no expression targets it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 10-entry array by slot: bound views are found by
     * their tags, the others through sViewsWithIds.
     */
    public MolFragmentTranslateResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MolFragmentTranslateResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, used for the isDark LiveData. The
        // casts map slots to fields: 1 is tvBg, 2 is tvResultLang, 3 is tvResultSpeechs and 4 is
        // tvResultContent, while 5 to 9 are the views without expressions.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the four bound views removes the markers mapBindings
        // used to find them.
        this.mboundView0.setTag(null);
        this.tvBg.setTag(null);
        this.tvResultContent.setTag(null);
        this.tvResultLang.setTag(null);
        this.tvResultSpeechs.setTag(null);
        // Stores this binding on the root, so a later bind on the same root returns it instead of
        // mapping the tree again.
        setRootTag(root);
        // Schedules the first full pass, so the views get the light styling even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It replaces any pending bits rather than adding
                // to them, since it already covers every expression.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits still waiting after a rebind was
            // requested.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled; any other id returns false, so the caller can tell the
     * variable is not part of this layout. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylerex.master.ui.main.ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylerex.master.ui.main.ResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as changed. Observing its isDark LiveData is set up later in
            // executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered through updateLiveDataRegistration(0, ...). It is
        // the only slot, because the local field count is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDark, int fieldId) {
        // Only BR._all marks 0x1 and returns true, which lets the base class schedule a rebind.
        // Any other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // bindings run sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDark = null;
        int viewModelIsDarkTvResultLangAndroidColorChoiceLanguageTitleTvResultLangAndroidColorBlack = 0;
        java.lang.Boolean viewModelIsDarkGetValue = null;
        android.graphics.drawable.Drawable viewModelIsDarkTvResultSpeechsAndroidDrawableMolIcVoiceTvResultSpeechsAndroidDrawableMolIcVoiceBlack = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue = false;
        android.graphics.drawable.Drawable viewModelIsDarkTvBgAndroidDrawableMolShapeBgDarkRoundTvBgAndroidDrawableMolShapeBgWhiteRound = null;
        com.cylerex.master.ui.main.ResultViewModel viewModel = mViewModel;
        int viewModelIsDarkTvResultContentAndroidColorResultContentTvResultContentAndroidColorBlack = 0;

        // 0x7 covers all three inputs: 0x1 for the isDark value, 0x2 for the view model and 0x4
        // for invalidate-all. All four styled values depend on isDark, so any of these bits
        // recomputes everything.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDark
                    viewModelIsDark = viewModel.isDark();
                }
                // Called even when viewModelIsDark is null, so that a LiveData held in slot 0 from
                // an earlier model stops being observed once the model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelIsDark);


                if (viewModelIsDark != null) {
                    // read viewModel.isDark.getValue()
                    viewModelIsDarkGetValue = viewModelIsDark.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDark.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDarkGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // Example: isDark holding true gives tvResultLang the choice_language_title color,
                // mol_ic_voice, mol_shape_bg_dark_round and the result_content text color. False
                // or null gives black text, mol_ic_voice_black and mol_shape_bg_white_round.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) {
                    viewModelIsDarkTvResultLangAndroidColorChoiceLanguageTitleTvResultLangAndroidColorBlack = getColorFromResource(tvResultLang, R.color.choice_language_title);
                } else {
                    viewModelIsDarkTvResultLangAndroidColorChoiceLanguageTitleTvResultLangAndroidColorBlack = getColorFromResource(tvResultLang, R.color.black);
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) {
                    // AppCompatResources resolves each drawable against the context of the view
                    // that will show it.
                    viewModelIsDarkTvResultSpeechsAndroidDrawableMolIcVoiceTvResultSpeechsAndroidDrawableMolIcVoiceBlack = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResultSpeechs.getContext(), R.drawable.mol_ic_voice);
                } else {
                    viewModelIsDarkTvResultSpeechsAndroidDrawableMolIcVoiceTvResultSpeechsAndroidDrawableMolIcVoiceBlack = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResultSpeechs.getContext(), R.drawable.mol_ic_voice_black);
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) {
                    viewModelIsDarkTvBgAndroidDrawableMolShapeBgDarkRoundTvBgAndroidDrawableMolShapeBgWhiteRound = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvBg.getContext(), R.drawable.mol_shape_bg_dark_round);
                } else {
                    viewModelIsDarkTvBgAndroidDrawableMolShapeBgDarkRoundTvBgAndroidDrawableMolShapeBgWhiteRound = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvBg.getContext(), R.drawable.mol_shape_bg_white_round);
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsDarkGetValue) {
                    viewModelIsDarkTvResultContentAndroidColorResultContentTvResultContentAndroidColorBlack = getColorFromResource(tvResultContent, R.color.result_content);
                } else {
                    viewModelIsDarkTvResultContentAndroidColorResultContentTvResultContentAndroidColorBlack = getColorFromResource(tvResultContent, R.color.black);
                }
        }
        // Same mask as the computation above, so the views are written only when fresh values
        // exist; otherwise the null and zero defaults would be applied.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBg, viewModelIsDarkTvBgAndroidDrawableMolShapeBgDarkRoundTvBgAndroidDrawableMolShapeBgWhiteRound);
            this.tvResultContent.setTextColor(viewModelIsDarkTvResultContentAndroidColorResultContentTvResultContentAndroidColorBlack);
            this.tvResultLang.setTextColor(viewModelIsDarkTvResultLangAndroidColorChoiceLanguageTitleTvResultLangAndroidColorBlack);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvResultSpeechs, viewModelIsDarkTvResultSpeechsAndroidDrawableMolIcVoiceTvResultSpeechsAndroidDrawableMolIcVoiceBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
