/*
 * Holds typed references to the twelve views of the fragment_permission layout, plus two
 * click-listener slots, one for the auth button and one for the close icon. Callers get an
 * instance from one of the inflate overloads, which build the view tree from
 * R.layout.fragment_permission, or from bind on a view that is already inflated. Both paths end in
 * ViewDataBinding, which returns a concrete subclass, because this class is abstract. The getters
 * read the protected listener fields directly, while the setters are left to that subclass.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;

public abstract class FragmentPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btAuth;

  @NonNull
  public final Guideline guideLine101;

  @NonNull
  public final Guideline guideLine103;

  @NonNull
  public final Guideline guideLine105;

  @NonNull
  public final Space guideLineBgCenter;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final ImageView ivMicroUnabled;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMicro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back unchanged by getOnAuthClick; how a value stored here reaches btAuth is decided by
   * the subclass's setOnAuthClick.
   */
  @Bindable
  protected View.OnClickListener mOnAuthClick;

  @Bindable
  protected View.OnClickListener mOnCloseClick;

  /**
   * Receives views already located by the subclass, in a fixed positional order, and only stores
   * them; _localFieldCount goes to ViewDataBinding as the number of observable local fields the
   * subclass tracks.
   */
  protected FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAuth, Guideline guideLine101, Guideline guideLine103, Guideline guideLine105,
      Space guideLineBgCenter, ImageView ivBg, ImageView ivClose, ImageView ivMicro,
      ImageView ivMicroUnabled, TextView tvDescription, TextView tvMicro, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAuth = btAuth;
    this.guideLine101 = guideLine101;
    this.guideLine103 = guideLine103;
    this.guideLine105 = guideLine105;
    this.guideLineBgCenter = guideLineBgCenter;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivMicro = ivMicro;
    this.ivMicroUnabled = ivMicroUnabled;
    this.tvDescription = tvDescription;
    this.tvMicro = tvMicro;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnAuthClick(@Nullable View.OnClickListener onAuthClick);

  /**
   * Returns the last listener stored, or null if none was ever set.
   */
  @Nullable
  public View.OnClickListener getOnAuthClick() {
    return mOnAuthClick;
  }

  public abstract void setOnCloseClick(@Nullable View.OnClickListener onCloseClick);

  @Nullable
  public View.OnClickListener getOnCloseClick() {
    return mOnCloseClick;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing false for attachToRoot leaves the new view unattached, and root only supplies layout
    // parameters; passing true adds it to root.
    return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the returned root view has no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, null, false, component);
  }

  /**
   * Does not inflate anything; view must be the root of an inflated fragment_permission layout.
   */
  public static FragmentPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed by the layout id, and it is narrowed here to
    // this type.
    return (FragmentPermissionBinding)bind(component, view, R.layout.fragment_permission);
  }
}
