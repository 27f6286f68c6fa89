/*
 * Declares the typed binding for the activity_mol_conversation layout. It holds final references
 * to the toolbar, the language labels, the two record views, the result panel and the action
 * views, plus a bindable MainViewModel slot. The protected constructor receives every view already
 * located by a subclass and stores it as given, so a subclass must pass them in this parameter
 * order. Static inflate and bind factories resolve R.layout.activity_mol_conversation through the
 * data binding library. They return the subclass it registers, which implements setViewModel and
 * pushes view model values into these views.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.R;
import com.cylerex.master.ui.main.MainViewModel;
import com.cylerex.master.widget.RecordTextView;

public abstract class ActivityMolConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainParent;

  /**
   * A Group whose visibility the subclass sets from isShowResult, which shows or hides every view
   * the group references together.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final Toolbar tlMain;

  @NonNull
  public final TextView tvHeSayLanguage;

  @NonNull
  public final TextView tvHeSayLanguageArrow;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLanguageYouSayArrow;

  @NonNull
  public final TextView tvMainKeyboard;

  /**
   * Typed as the app's RecordTextView rather than TextView, so callers reach it without a cast;
   * the same holds for tvMainLanguageYouSay.
   */
  @NonNull
  public final RecordTextView tvMainLanguageHeSay;

  @NonNull
  public final RecordTextView tvMainLanguageYouSay;

  @NonNull
  public final TextView tvMainMark;

  @NonNull
  public final TextView tvMainResultCopy;

  @NonNull
  public final TextView tvMainResultSource;

  @NonNull
  public final TextView tvMainResultStart;

  @NonNull
  public final AppCompatTextView tvMainResultText;

  @NonNull
  public final TextView tvMainResultVoice;

  /**
   * Despite the tv prefix this is a ConstraintLayout; the subclass swaps its background drawable
   * according to isSource.
   */
  @NonNull
  public final ConstraintLayout tvResult;

  @NonNull
  public final TextView tvSourceLanguage;

  @NonNull
  public final TextView tvTargetLanguage;

  @NonNull
  public final TextView tvYouSayLanguage;

  /**
   * Written only through setViewModel; getViewModel returns it, and it is null until a model is
   * set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass registers, which is 6 in the
   * conversation binding.
   */
  protected ActivityMolConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMainParent, Group groupResult, Toolbar tlMain,
      TextView tvHeSayLanguage, TextView tvHeSayLanguageArrow, TextView tvHistory,
      TextView tvLanguageYouSayArrow, TextView tvMainKeyboard, RecordTextView tvMainLanguageHeSay,
      RecordTextView tvMainLanguageYouSay, TextView tvMainMark, TextView tvMainResultCopy,
      TextView tvMainResultSource, TextView tvMainResultStart, AppCompatTextView tvMainResultText,
      TextView tvMainResultVoice, ConstraintLayout tvResult, TextView tvSourceLanguage,
      TextView tvTargetLanguage, TextView tvYouSayLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainParent = clMainParent;
    this.groupResult = groupResult;
    this.tlMain = tlMain;
    this.tvHeSayLanguage = tvHeSayLanguage;
    this.tvHeSayLanguageArrow = tvHeSayLanguageArrow;
    this.tvHistory = tvHistory;
    this.tvLanguageYouSayArrow = tvLanguageYouSayArrow;
    this.tvMainKeyboard = tvMainKeyboard;
    this.tvMainLanguageHeSay = tvMainLanguageHeSay;
    this.tvMainLanguageYouSay = tvMainLanguageYouSay;
    this.tvMainMark = tvMainMark;
    this.tvMainResultCopy = tvMainResultCopy;
    this.tvMainResultSource = tvMainResultSource;
    this.tvMainResultStart = tvMainResultStart;
    this.tvMainResultText = tvMainResultText;
    this.tvMainResultVoice = tvMainResultVoice;
    this.tvResult = tvResult;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvYouSayLanguage = tvYouSayLanguage;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMolConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload inflates the layout through
    // inflateInternal, and attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMolConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMolConversationBinding>inflateInternal(inflater, R.layout.activity_mol_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMolConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMolConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // view.
    return ViewDataBinding.<ActivityMolConversationBinding>inflateInternal(inflater, R.layout.activity_mol_conversation, null, false, component);
  }

  public static ActivityMolConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMolConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; bind looks up the binding registered for the
    // layout id, and the cast relies on it being this type.
    return (ActivityMolConversationBinding)bind(component, view, R.layout.activity_mol_conversation);
  }
}
