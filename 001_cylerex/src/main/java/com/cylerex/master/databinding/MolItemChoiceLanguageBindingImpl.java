/*
 * Implements the language-row binding, which pushes two values to the views: the language string
 * into tvChoiceLanguage and the row click listener onto the root layout. setLanguage and
 * setMItemClickListener set dirty bits 0x2 and 0x8 and request a rebind. invalidateAll sets 0x20.
 * executeBindings then picks the affected views by masking those bits. The other three setters
 * only store their value. No observable fields are tracked, so only these calls cause a rebind.
 */
package com.cylerex.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.BR;
import com.cylerex.master.R;

public class MolItemChoiceLanguageBindingImpl extends MolItemChoiceLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound label, so the unbound checkbox takes slot 2 and
        // mapBindings needs 3 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_check_language, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MolItemChoiceLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MolItemChoiceLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observer slots, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChoiceLanguage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It is part of both masks in executeBindings, so
                // a full pass sets both the text and the click listener.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Matched values are cast, so a value of the wrong type throws
        // ClassCastException.
        if (BR.mItemCheckClickListener == variableId) {
            setMItemCheckClickListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylerex.master.ui.main.MainViewModel) variable);
        }
        else if (BR.mItemClickListener == variableId) {
            setMItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.key == variableId) {
            setKey((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemCheckClickListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener MItemCheckClickListener) {
        // Only stored; no dirty bit is set, so this change alone causes no rebind.
        this.mMItemCheckClickListener = MItemCheckClickListener;
    }

    @Override
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cylerex.master.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setMItemClickListener(@Nullable android.view.View.OnClickListener MItemClickListener) {
        this.mMItemClickListener = MItemClickListener;
        synchronized(this) {
            // 0x8 is the click-listener bit, checked by the 0x28 mask in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mItemClickListener);
        super.requestRebind();
    }

    @Override
    public void setKey(@Nullable java.lang.String Key) {
        this.mKey = Key;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, there is never a field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together, so setters that run during this pass mark work
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String language = mLanguage;
        android.view.View.OnClickListener mItemClickListener = mMItemClickListener;
        // 0x28 is 0x20 | 0x8, so the root listener is reapplied on a full pass or after a new
        // click listener. Example: after only setLanguage the flags are 0x2; 0x2 & 0x28 is 0, so
        // this block is skipped, while the 0x22 block below sets the text.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged; a null
            // language clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChoiceLanguage, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
