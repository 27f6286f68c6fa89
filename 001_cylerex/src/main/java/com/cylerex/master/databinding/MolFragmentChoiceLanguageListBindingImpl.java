/*
 * Themes the language-list screen from the view model's isDark LiveData. When it is true, the root
 * gets the dark inset background and the title gets the choice_language_title colour. Otherwise
 * the root gets the light background and the title gets text_translate_lang. setViewModel,
 * invalidateAll and onChangeViewModelIsDark only set bits in mDirtyFlags (0x2 for a new model, 0x4
 * for a full refresh, 0x1 for an isDark change) and request a rebind. executeBindings takes and
 * clears those bits under the lock, then reads, registers and applies everything in one pass. The
 * RecyclerView gets no bound values here.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;
import com.cylerex.master.ui.main.MainViewModel;

public class MolFragmentChoiceLanguageListBindingImpl extends MolFragmentChoiceLanguageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_choice_language, 2);
    }

    /**
     * Starts with every bit set, so the binding is pending until invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public MolFragmentChoiceLanguageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MolFragmentChoiceLanguageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which is the isDark LiveData registration.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.choiceParent.setTag(null);
        this.tvChoiceLanguageListTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside the 0x7 mask, so the next pass reapplies background and title
                // colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylerex.master.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside 0x7, so a new model re-registers its isDark LiveData and re-themes
            // the screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDark, int fieldId) {
        // LiveData changes come in as BR._all. Any other fieldId returns false.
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
            // Copy and clear happen under one lock. Changes that arrive during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDark = null;
        com.cylerex.master.ui.main.MainViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable choiceParentBackgroundAndroidDrawableChoiceParentBackgroundAndroidDrawableMolInsetChoiceBgDarkViewModelIsDarkGetValueR = null;
        int tvChoiceLanguageListTitleAndroidColorChoiceLanguageTitleTvChoiceLanguageListTitleAndroidColorTextTranslateLang = 0;
        java.lang.Boolean viewModelIsDarkGetValue = null;
        boolean viewModelIsDarkGetValueSafeUnbox = false;

        // All three input bits lead to the same work, because only one value is bound. Any pending
        // bit redoes everything.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDark()
                    viewModelIsDark = viewModel.isDark();
                }
                // Runs even with a null model, which stops observing an isDark from a previous
                // model.
                updateLiveDataRegistration(0, viewModelIsDark);

                if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.isDark().getValue()
                    if (viewModelIsDark != null) {
                        viewModelIsDarkGetValue = viewModelIsDark.getValue();
                    }
                    // read safeUnbox(viewModel.isDark().getValue())
                    viewModelIsDarkGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDarkGetValue);
                // Sets 0x10 and 0x40 for dark, or 0x8 and 0x20 for light, in the local copy only.
                // Nothing later in this method reads them.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsDarkGetValueSafeUnbox) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isDark().getValue() ? @drawable/mol_inset_choice_bg_dark : @drawable/mol_inset_choice_bg
                    choiceParentBackgroundAndroidDrawableChoiceParentBackgroundAndroidDrawableMolInsetChoiceBgDarkViewModelIsDarkGetValueR = ((viewModelIsDarkGetValueSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(choiceParent.getContext(), R.drawable.mol_inset_choice_bg_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(choiceParent.getContext(), R.drawable.mol_inset_choice_bg)));
                    // read viewModel.isDark().getValue() ? @color/choice_language_title : @color/text_translate_lang
                    tvChoiceLanguageListTitleAndroidColorChoiceLanguageTitleTvChoiceLanguageListTitleAndroidColorTextTranslateLang = ((viewModelIsDarkGetValueSafeUnbox) ? (getColorFromResource(tvChoiceLanguageListTitle, R.color.choice_language_title)) : (getColorFromResource(tvChoiceLanguageListTitle, R.color.text_translate_lang)));
                }
        }
        // Example: if the model is null or isDark holds null, safeUnbox gives false, so the root
        // gets mol_inset_choice_bg and the title gets text_translate_lang.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.choiceParent, choiceParentBackgroundAndroidDrawableChoiceParentBackgroundAndroidDrawableMolInsetChoiceBgDarkViewModelIsDarkGetValueR);
            // The int holds a resolved colour value, not a resource id.
            this.tvChoiceLanguageListTitle.setTextColor(tvChoiceLanguageListTitleAndroidColorChoiceLanguageTitleTvChoiceLanguageListTitleAndroidColorTextTranslateLang);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isDark()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isDark().getValue() ? @drawable/mol_inset_choice_bg_dark : @drawable/mol_inset_choice_bg
        flag 4 (0x10L): viewModel.isDark().getValue() ? @drawable/mol_inset_choice_bg_dark : @drawable/mol_inset_choice_bg
        flag 5 (0x20L): viewModel.isDark().getValue() ? @color/choice_language_title : @color/text_translate_lang
        flag 6 (0x40L): viewModel.isDark().getValue() ? @color/choice_language_title : @color/text_translate_lang
    flag mapping end*/
}
