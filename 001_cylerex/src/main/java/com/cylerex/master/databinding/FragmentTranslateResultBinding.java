/*
 * Gives typed access to the six views of the fragment_translate_result layout: its root
 * ConstraintLayout, a floating action button and four text views. No bindable variables are
 * declared, so an instance only exposes views and carries no data of its own. Instances come from
 * the inflate overloads or from bind on an existing view, and each path names
 * R.layout.fragment_translate_result so that it resolves to this one layout.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylerex.master.R;

public abstract class FragmentTranslateResultBinding extends ViewDataBinding {
  /**
   * Root of the layout; in FragmentTranslateResultBindingImpl it is element 0 of the mapped
   * bindings array, the view the layout inflates to.
   */
  @NonNull
  public final ConstraintLayout choiceParent;

  @NonNull
  public final FloatingActionButton fabResult;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultLang;

  @NonNull
  public final TextView tvResultSpeech;

  /**
   * Views arrive in the subclass's chosen argument order and are simply stored; swapping two
   * TextView arguments would still compile but would mislabel the fields.
   */
  protected FragmentTranslateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout choiceParent, FloatingActionButton fabResult,
      TextView tvBg, TextView tvResultContent, TextView tvResultLang, TextView tvResultSpeech) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceParent = choiceParent;
    this.fabResult = fabResult;
    this.tvBg = tvBg;
    this.tvResultContent = tvResultContent;
    this.tvResultLang = tvResultLang;
    this.tvResultSpeech = tvResultSpeech;
  }

  @NonNull
  public static FragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set one pass null down to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the view
    // later.
    return ViewDataBinding.<FragmentTranslateResultBinding>inflateInternal(inflater, R.layout.fragment_translate_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view has no container layout parameters until it is
    // attached.
    return ViewDataBinding.<FragmentTranslateResultBinding>inflateInternal(inflater, R.layout.fragment_translate_result, null, false, component);
  }

  /**
   * view must already be the root of a fragment_translate_result layout; nothing is inflated here.
   */
  public static FragmentTranslateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result, which is looked up by the layout id.
    return (FragmentTranslateResultBinding)bind(component, view, R.layout.fragment_translate_result);
  }
}
