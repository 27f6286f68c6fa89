/*
 * Gives typed access to the views of the mol_activity_conversation layout, holds a MainViewModel
 * slot, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and those return the concrete subclass, which fills the fields through the protected
 * constructor. Callers then hand over the model with setViewModel. The subclass stores it in
 * mViewModel and refreshes the views from it on a later binding pass.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.cylerex.master.R;
import com.cylerex.master.ui.main.MainViewModel;
import com.cylerex.master.widget.RecordImageView;
import com.cylerex.master.widget.RecordTextView;

/**
 * Every view handle is final and is assigned once in the constructor, so each field refers to the
 * same view for the whole life of the binding.
 */
public abstract class MolActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final Group groupResult;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final RecordTextView tvHeSayLanguage;

  @NonNull
  public final RecordTextView tvHeSayLanguageArrow;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final RecordTextView tvLanguageYouSayArrow;

  @NonNull
  public final ImageView tvMainKeyboard;

  @NonNull
  public final TextView tvMainKeyboardBg;

  @NonNull
  public final RecordImageView tvMainLanguageHeSay;

  @NonNull
  public final RecordImageView tvMainLanguageYouSay;

  @NonNull
  public final ImageView tvMainResultCopy;

  @NonNull
  public final ImageView tvMainResultRetry;

  @NonNull
  public final TextView tvMainResultSource;

  @NonNull
  public final ImageView tvMainResultStart;

  @NonNull
  public final AppCompatTextView tvMainResultText;

  @NonNull
  public final ImageView tvMainResultVoice;

  @NonNull
  public final ConstraintLayout tvResult;

  @NonNull
  public final TextView tvSourceLanguage;

  @NonNull
  public final TextView tvSourceTwoLineLanguage;

  @NonNull
  public final TextView tvTargetLanguage;

  @NonNull
  public final TextView tvTargetTwoLineLanguage;

  @NonNull
  public final RecordTextView tvYouSayLanguage;

  /**
   * Holds the model from the most recent setViewModel call. It is null until then, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed values to reserve slots for. The view
   * arguments arrive in the order the subclass pulls them out of its bindings array, so any change
   * to this parameter order must be matched there.
   */
  protected MolActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupResult, TextView textTitle, MaterialToolbar toolBar, RecordTextView tvHeSayLanguage,
      RecordTextView tvHeSayLanguageArrow, TextView tvHistory, RecordTextView tvLanguageYouSayArrow,
      ImageView tvMainKeyboard, TextView tvMainKeyboardBg, RecordImageView tvMainLanguageHeSay,
      RecordImageView tvMainLanguageYouSay, ImageView tvMainResultCopy, ImageView tvMainResultRetry,
      TextView tvMainResultSource, ImageView tvMainResultStart, AppCompatTextView tvMainResultText,
      ImageView tvMainResultVoice, ConstraintLayout tvResult, TextView tvSourceLanguage,
      TextView tvSourceTwoLineLanguage, TextView tvTargetLanguage, TextView tvTargetTwoLineLanguage,
      RecordTextView tvYouSayLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupResult = groupResult;
    this.textTitle = textTitle;
    this.toolBar = toolBar;
    this.tvHeSayLanguage = tvHeSayLanguage;
    this.tvHeSayLanguageArrow = tvHeSayLanguageArrow;
    this.tvHistory = tvHistory;
    this.tvLanguageYouSayArrow = tvLanguageYouSayArrow;
    this.tvMainKeyboard = tvMainKeyboard;
    this.tvMainKeyboardBg = tvMainKeyboardBg;
    this.tvMainLanguageHeSay = tvMainLanguageHeSay;
    this.tvMainLanguageYouSay = tvMainLanguageYouSay;
    this.tvMainResultCopy = tvMainResultCopy;
    this.tvMainResultRetry = tvMainResultRetry;
    this.tvMainResultSource = tvMainResultSource;
    this.tvMainResultStart = tvMainResultStart;
    this.tvMainResultText = tvMainResultText;
    this.tvMainResultVoice = tvMainResultVoice;
    this.tvResult = tvResult;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvSourceTwoLineLanguage = tvSourceTwoLineLanguage;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTargetTwoLineLanguage = tvTargetTwoLineLanguage;
    this.tvYouSayLanguage = tvYouSayLanguage;
  }

  /**
   * Abstract so that the concrete binding can store the model, mark it changed and schedule a
   * rebind. The views pick up the new model on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MolActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil. When attachToRoot is
    // false, root only supplies layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type is implied by the generic call. The concrete subclass is chosen by the
    // layout id, so the id passed here must stay mol_activity_conversation.
    return ViewDataBinding.<MolActivityConversationBinding>inflateInternal(inflater, R.layout.mol_activity_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static MolActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view into a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MolActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so no parent layout
    // parameters are applied.
    return ViewDataBinding.<MolActivityConversationBinding>inflateInternal(inflater, R.layout.mol_activity_conversation, null, false, component);
  }

  /**
   * Expects a view that was inflated from mol_activity_conversation. It creates or returns a
   * binding over that existing hierarchy instead of inflating a new one.
   */
  public static MolActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MolActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can pick the matching concrete binding, and casts the
    // result back to this type.
    return (MolActivityConversationBinding)bind(component, view, R.layout.mol_activity_conversation);
  }
}
