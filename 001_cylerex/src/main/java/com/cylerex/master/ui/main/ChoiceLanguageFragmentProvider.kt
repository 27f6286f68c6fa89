package com.cylerex.master.ui.main

import com.cylerex.master.ui.main.fragment.ChoiceLanguageFragment

internal object ChoiceLanguageFragmentProvider : () -> ChoiceLanguageFragment {
  /**
   * Each call builds a new fragment through ChoiceLanguageFragment.getInstance().
   */
  override operator fun invoke(): ChoiceLanguageFragment = ChoiceLanguageFragment.getInstance()
}
