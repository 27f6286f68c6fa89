/*
 * Adds no state or behavior. The constructor hands the component and root straight to
 * MolActivityConversationV2BindingImpl, so view mapping, dirty flags and rebinding all follow that
 * class.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a root tagged layout-sw600dp/mol_activity_conversation_v2_0.
 * Tablets use the same layout, so it binds the same views as
 * MolActivityConversationV2BindingImpl.
 */
public class MolActivityConversationV2BindingSw600dpImpl extends MolActivityConversationV2BindingImpl {

  public MolActivityConversationV2BindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }
}
