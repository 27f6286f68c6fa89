/*
 * View binding for the mol_face_language_choose_tab layout: a ConstraintLayout root with a left
 * side and a right side, each holding a title TextView and a source TextView. inflate builds the
 * tree detached, attaches it on request, and passes it to bind, which must find all six child
 * views by id or throw.
 */
package com.cylerex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.master.R;

public final class MolFaceLanguageChooseTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout leftSide;

  @NonNull
  public final TextView leftSource;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ConstraintLayout rightSide;

  @NonNull
  public final TextView rightSource;

  @NonNull
  public final TextView rightTitle;

  private MolFaceLanguageChooseTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leftSide, @NonNull TextView leftSource,
      @NonNull TextView leftTitle, @NonNull ConstraintLayout rightSide,
      @NonNull TextView rightSource, @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.leftSide = leftSide;
    this.leftSource = leftSource;
    this.leftTitle = leftTitle;
    this.rightSide = rightSide;
    this.rightSource = rightSource;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MolFaceLanguageChooseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MolFaceLanguageChooseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mol_face_language_choose_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MolFaceLanguageChooseTabBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before searching, so when a view is missing and the code
    // breaks out, id still names that view. Lookups run in field order and the first missing view
    // wins; if both left_title and right_side were absent, the error would name left_title.
    missingId: {
      id = R.id.left_side;
      ConstraintLayout leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.left_source;
      TextView leftSource = ViewBindings.findChildViewById(rootView, id);
      if (leftSource == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_side;
      ConstraintLayout rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      id = R.id.right_source;
      TextView rightSource = ViewBindings.findChildViewById(rootView, id);
      if (rightSource == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root itself is cast, so a root that is not
      // a ConstraintLayout throws ClassCastException.
      return new MolFaceLanguageChooseTabBinding((ConstraintLayout) rootView, leftSide, leftSource,
          leftTitle, rightSide, rightSource, rightTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
