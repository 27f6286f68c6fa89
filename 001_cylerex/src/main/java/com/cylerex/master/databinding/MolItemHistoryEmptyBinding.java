/*
 * Holds direct references to the empty-history layout's container, Lottie animation view and text
 * view, plus a bindable history view model. Every inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or bind with the mol_item_history_empty layout id. The shorter
 * overloads supply DataBindingUtil's default component. Because the class is abstract, each
 * returned object is a subclass, and that subclass implements setViewModel.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylerex.master.R;
import com.cylerex.master.ui.history.HistoryViewModel;

public abstract class MolItemHistoryEmptyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final LottieAnimationView noImage;

    @NonNull
    public final TextView noText;

    /**
     * The view model stays null until a subclass assigns it in setViewModel, and getViewModel
     * returns whatever is stored here.
     */
    @Bindable
    protected HistoryViewModel mViewModel;

    protected MolItemHistoryEmptyBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ConstraintLayout clEmpty, LottieAnimationView noImage,
                                         TextView noText) {
        // The local field count is passed straight to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmpty = clEmpty;
        this.noImage = noImage;
        this.noText = noText;
    }

    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MolItemHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only adds the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MolItemHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout parameters, and when attachToRoot is true the inflated view is
        // also added to that root.
        return ViewDataBinding.<MolItemHistoryEmptyBinding>inflateInternal(inflater, R.layout.mol_item_history_empty, root, attachToRoot, component);
    }

    @NonNull
    public static MolItemHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MolItemHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Passing a null root with attachToRoot false leaves the view unattached, so the caller
        // must add it to a parent.
        return ViewDataBinding.<MolItemHistoryEmptyBinding>inflateInternal(inflater, R.layout.mol_item_history_empty, null, false, component);
    }

    public static MolItemHistoryEmptyBinding bind(@NonNull View view) {
        // The one-argument bind delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MolItemHistoryEmptyBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The layout id tells bind which binding class to create for the view, and the result is
        // cast to this type.
        return (MolItemHistoryEmptyBinding)bind(component, view, R.layout.mol_item_history_empty);
    }
}
