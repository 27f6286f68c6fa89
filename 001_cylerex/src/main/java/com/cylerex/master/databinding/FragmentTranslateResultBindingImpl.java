/*
 * Concrete binding for fragment_translate_result: it locates the views once at construction and
 * then keeps only a dirty-flag word, because the layout has no variables or expressions to
 * evaluate. Construction maps the views, tags the root and marks everything dirty. A later
 * executeBindings pass clears the flags without changing any view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylerex.master.R;

public class FragmentTranslateResultBindingImpl extends FragmentTranslateResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // mapBindings fills itself, so five entries plus the root give the size 6 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bg, 1);
        sViewsWithIds.put(R.id.tv_result_lang, 2);
        sViewsWithIds.put(R.id.tv_result_speech, 3);
        sViewsWithIds.put(R.id.tv_result_content, 4);
        sViewsWithIds.put(R.id.fab_result, 5);
    }

    public FragmentTranslateResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a six-element array indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot: bindings[5] is the view with id fab_result and becomes
        // fabResult, so editing the map without editing these arguments would mix up the fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the plain tag on the root that marked it for mapBindings; setRootTag then records
        // this binding against root so it can be looked up from the view later.
        this.choiceParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here, and setting it marks the whole layout for a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of running it inline.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the same lock as invalidateAll, so a concurrent invalidation is
            // either consumed now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
