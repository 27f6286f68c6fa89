/*
 * Adds nothing of its own. The constructor passes the component and root to
 * MolItemConversationRightSayingBindingImpl, so view mapping, dirty flags and rebinding are that
 * class's behavior.
 */
package com.cylerex.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a root tagged layout-sw600dp/mol_item_conversation_right_saying_0.
 * Tablets use the same layout, so it binds the same views as
 * MolItemConversationRightSayingBindingImpl.
 */
public class MolItemConversationRightSayingBindingSw600dpImpl extends MolItemConversationRightSayingBindingImpl {

  public MolItemConversationRightSayingBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }
}
