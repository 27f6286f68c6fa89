/*
 * Keeps the language-choice screen in step with the view model. It watches three LiveData values
 * of vm (the source language, the target language and a dark-mode flag) and writes them into the
 * two language text views and the root background. setVm, invalidateAll and onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then re-reads and reapplies only the parts whose bits are set. Bit 0x1 is
 * sourceLang, 0x2 targetLang, 0x4 isDark, 0x8 a new vm and 0x10 a full refresh.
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

public class MolFragmentChoiceLanguageBindingImpl extends MolFragmentChoiceLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0, 1 and 2 (the root and
     * the two language views) are not listed, and the constructor clears those three views' tags
     * after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_choice_language_title, 3);
        sViewsWithIds.put(R.id.tv_choice_language_you_say, 4);
        sViewsWithIds.put(R.id.tv_choice_language_he_say, 5);
        sViewsWithIds.put(R.id.v_mid, 6);
        sViewsWithIds.put(R.id.tv_you_say, 7);
        sViewsWithIds.put(R.id.tv_he_say, 8);
        sViewsWithIds.put(R.id.tv_language_you_say_arrow, 9);
        sViewsWithIds.put(R.id.tv_language_he_say_arrow, 10);
        sViewsWithIds.put(R.id.v_div, 11);
        sViewsWithIds.put(R.id.tv_start_using, 12);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public MolFragmentChoiceLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MolFragmentChoiceLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three LiveData slots used by updateLiveDataRegistration and handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (com.cylerex.master.widget.RecordTextView) bindings[2]
                , (com.cylerex.master.widget.RecordTextView) bindings[10]
                , (com.cylerex.master.widget.RecordTextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (com.cylerex.master.widget.RecordTextView) bindings[1]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[6]
        );
        // Removes the tags from the three views that receive bound values. setRootTag then links
        // the root view to this binding.
        this.choiceParent.setTag(null);
        this.tvHeSayLanguage.setTag(null);
        this.tvYouSayLanguage.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings applies all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x1c). For
                // example, 0x10 & 0x19 = 0x10, which is nonzero, so all values are read again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone 0x8 from setVm.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.cylerex.master.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is inside the 0x19, 0x1a and 0x1c masks, so a new vm makes all three LiveData
            // fields be fetched and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for sourceLang, 1 for
        // targetLang, 2 for isDark. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSourceLang((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTargetLang((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsDark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSourceLang(androidx.lifecycle.MutableLiveData<java.lang.String> VmSourceLang, int fieldId) {
        // LiveData changes come in as BR._all. Any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTargetLang(androidx.lifecycle.MutableLiveData<java.lang.String> VmTargetLang, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under one lock. Bits set by a change during this run stay
            // for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSourceLang = null;
        java.lang.String vmTargetLangGetValue = null;
        com.cylerex.master.ui.main.MainViewModel vm = mVm;
        java.lang.String vmSourceLangGetValue = null;
        android.graphics.drawable.Drawable choiceParentBackgroundAndroidDrawableChoiceParentContextVmIsDarkGetValueR = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTargetLang = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDark = null;
        java.lang.Boolean vmIsDarkGetValue = null;
        boolean vmIsDarkGetValueSafeUnbox = false;

        // 0x1f covers the five input bits, 0x1 through 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = 0x1 | 0x8 | 0x10: sourceLang changed, vm replaced, or a full refresh.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.sourceLang
                        vmSourceLang = vm.getSourceLang();
                    }
                    // Runs even when vm is null. Passing null stops observing any source
                    // registered in slot 0 by a previous vm.
                    updateLiveDataRegistration(0, vmSourceLang);

                    // read vm.sourceLang.getValue()
                    if (vmSourceLang != null) {
                        // A null vm, LiveData or value leaves the string null, and that null is
                        // passed to setText.
                        vmSourceLangGetValue = vmSourceLang.getValue();
                    }
                }

                // 0x1a = 0x2 | 0x8 | 0x10: targetLang changed, vm replaced, or a full refresh.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.targetLang
                        vmTargetLang = vm.getTargetLang();
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, vmTargetLang);

                    // read vm.targetLang.getValue()
                    if (vmTargetLang != null) {
                        vmTargetLangGetValue = vmTargetLang.getValue();
                    }
                }

                // 0x1c = 0x4 | 0x8 | 0x10: isDark changed, vm replaced, or a full refresh.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.isDark()
                        vmIsDark = vm.isDark();
                    }
                    updateLiveDataRegistration(2, vmIsDark);

                    // read vm.isDark().getValue()
                    if (vmIsDark != null) {
                        vmIsDarkGetValue = vmIsDark.getValue();
                    }
                    // read safeUnbox(vm.isDark().getValue())
                    vmIsDarkGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDarkGetValue);
                // Sets 0x40 for dark or 0x20 for light in the local copy only. mDirtyFlags is not
                // changed.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmIsDarkGetValueSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.isDark().getValue() ? @drawable/mol_inset_choice_bg_dark : @drawable/mol_inset_choice_bg
                    choiceParentBackgroundAndroidDrawableChoiceParentContextVmIsDarkGetValueR = ((vmIsDarkGetValueSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(choiceParent.getContext(), R.drawable.mol_inset_choice_bg_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(choiceParent.getContext(), R.drawable.mol_inset_choice_bg)));
                }
        }
        // Uses the same mask as the block that computed the drawable, so it never applies a stale
        // null. With no vm, safeUnbox(null) is false and the light background mol_inset_choice_bg
        // is used.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.choiceParent, choiceParentBackgroundAndroidDrawableChoiceParentContextVmIsDarkGetValueR);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The "he say" view shows the target language.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeSayLanguage, vmTargetLangGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The "you say" view shows the source language.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYouSayLanguage, vmSourceLangGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.sourceLang
        flag 1 (0x2L): vm.targetLang
        flag 2 (0x4L): vm.isDark()
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.isDark().getValue() ? @drawable/mol_inset_choice_bg_dark : @drawable/mol_inset_choice_bg
        flag 6 (0x40L): vm.isDark().getValue() ? @drawable/mol_inset_choice_bg_dark : @drawable/mol_inset_choice_bg
    flag mapping end*/
}
