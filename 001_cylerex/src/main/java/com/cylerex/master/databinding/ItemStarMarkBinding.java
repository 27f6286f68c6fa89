/*
 * Typed handle for the item_star_mark row: a root ConstraintLayout named markParent and five text
 * views with the same field names as ItemHistoryBinding, but with no bindable variables. Callers
 * create it by inflating R.layout.item_star_mark, with or without a parent, or wrap an already
 * inflated row with bind. All these paths end in ViewDataBinding, which returns the concrete
 * instance.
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

public abstract class ItemStarMarkBinding extends ViewDataBinding {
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
   * Views are only stored; the caller has already located and ordered them, and there is no
   * variable state to set up.
   */
  protected ItemStarMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout markParent, TextView tvMainResultCopy, TextView tvMainResultSource,
      TextView tvMainResultStart, TextView tvMainResultText, TextView tvMainResultVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markParent = markParent;
    this.tvMainResultCopy = tvMainResultCopy;
    this.tvMainResultSource = tvMainResultSource;
    this.tvMainResultStart = tvMainResultStart;
    this.tvMainResultText = tvMainResultText;
    this.tvMainResultVoice = tvMainResultVoice;
  }

  @NonNull
  public static ItemStarMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStarMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_star_mark; root gives the layout parameters, and the view is added to
    // it only when attachToRoot is true.
    return ViewDataBinding.<ItemStarMarkBinding>inflateInternal(inflater, R.layout.item_star_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStarMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view has no container layout parameters.
    return ViewDataBinding.<ItemStarMarkBinding>inflateInternal(inflater, R.layout.item_star_mark, null, false, component);
  }

  public static ItemStarMarkBinding bind(@NonNull View view) {
    // Wraps an existing item_star_mark root view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup keys on the layout id, and the result is narrowed to this type.
    return (ItemStarMarkBinding)bind(component, view, R.layout.item_star_mark);
  }
}
