/*
 * Adds nothing of its own. The constructor passes the component and root to
 * MolItemConversationLeftTextBindingImpl, so mapping, dirty flags and rebinding are that class's
 * behavior.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a root tagged layout-sw600dp/mol_item_conversation_left_text_0.
 * Tablets use the same layout, so it binds the same views as
 * MolItemConversationLeftTextBindingImpl.
 */
public class MolItemConversationLeftTextBindingSw600dpImpl extends MolItemConversationLeftTextBindingImpl {

  public MolItemConversationLeftTextBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }
}
