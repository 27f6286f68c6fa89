/*
 * Concrete binding for item_history: construction finds the root and five text views in one pass,
 * tags the root and schedules a first binding pass. The only variable, vm, arrives through
 * setVariable or setVm and is stored without touching any view. executeBindings then only consumes
 * the dirty flags.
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
import com.cylerex.master.ui.history.HistoryViewModel;

public class ItemHistoryBindingImpl extends ItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this map: for example, bindings[1] is the view with id
        // tv_main_result_voice, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_result_voice, 1);
        sViewsWithIds.put(R.id.tv_main_result_start, 2);
        sViewsWithIds.put(R.id.tv_main_result_copy, 3);
        sViewsWithIds.put(R.id.tv_main_result_text, 4);
        sViewsWithIds.put(R.id.tv_main_result_source, 5);
    }

    public ItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: bindings[3], the tv_main_result_copy view,
        // becomes tvMainResultCopy, and bindings[1] becomes tvMainResultVoice.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Removes the marker tag on the root that mapBindings used; setRootTag then attaches this
        // binding to root.
        this.historyParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x2 to mark the whole layout for rebinding.
                mDirtyFlags = 0x2L;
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
        // BR.vm is the id of the layout's vm variable; any other id leaves state unchanged and
        // returns false.
        if (BR.vm == variableId) {
            setVm((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HistoryViewModel Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so getVm sees
        // the new value at once while the views are left as they are.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock used by invalidateAll and hasPendingBindings, so a concurrent
            // invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
