/*
 * Exposes the star-mark item layout's root ConstraintLayout and five TextViews as final fields,
 * each set once in the constructor. There is no bindable variable. The static inflate and bind
 * factories all delegate to ViewDataBinding with the mol_item_star_mark layout id, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;

public abstract class MolItemStarMarkBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout markParent;

    @NonNull
    public final TextView tvMainResultCopy;

    @NonNull
    public final TextView tvMainResultSource;

    @NonNull
    public final TextView tvMainResultStart;

    @NonNull
    public final TextView tvMainResultText;

    @NonNull
    public final TextView tvMainResultVoice;

    /**
     * The view arguments must already be resolved from the inflated star-mark layout, because the
     * fields are final and cannot be reassigned later.
     */
    protected MolItemStarMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout markParent, TextView tvMainResultCopy, TextView tvMainResultSource,
                                     TextView tvMainResultStart, TextView tvMainResultText,
                                     TextView tvMainResultVoice) {
        // The local field count goes to ViewDataBinding unchanged, and no field in this class uses
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.markParent = markParent;
        this.tvMainResultCopy = tvMainResultCopy;
        this.tvMainResultSource = tvMainResultSource;
        this.tvMainResultStart = tvMainResultStart;
        this.tvMainResultText = tvMainResultText;
        this.tvMainResultVoice = tvMainResultVoice;
    }

    @NonNull
    public static MolItemStarMarkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only adds the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MolItemStarMarkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root gives layout parameters, and attachToRoot decides whether the new view is also
        // added to it.
        return ViewDataBinding.<MolItemStarMarkBinding>inflateInternal(inflater, R.layout.mol_item_star_mark, root, attachToRoot, component);
    }

    @NonNull
    public static MolItemStarMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MolItemStarMarkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Passing a null root with attachToRoot false returns a detached view that the caller has
        // to place in a parent.
        return ViewDataBinding.<MolItemStarMarkBinding>inflateInternal(inflater, R.layout.mol_item_star_mark, null, false, component);
    }

    public static MolItemStarMarkBinding bind(@NonNull View view) {
        // The one-argument form delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MolItemStarMarkBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The layout id selects the binding class for this view, and the result is cast to this
        // type.
        return (MolItemStarMarkBinding)bind(component, view, R.layout.mol_item_star_mark);
    }
}
