/*
 * Adds no state or behavior. The constructor forwards to MolActivityStarMarkBindingImpl, which
 * does all view mapping, dirty tracking and rebinding.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a root tagged layout-sw600dp/mol_activity_star_mark_0.
 * Tablets use the same layout, so it binds the same views as
 * MolActivityStarMarkBindingImpl.
 */
public class MolActivityStarMarkBindingSw600dpImpl extends MolActivityStarMarkBindingImpl {

  public MolActivityStarMarkBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }
}
