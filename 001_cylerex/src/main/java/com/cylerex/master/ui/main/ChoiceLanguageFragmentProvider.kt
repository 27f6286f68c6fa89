package com.cylerex.master.ui.main

import com.cylerex.master.ui.main.fragment.ChoiceLanguageFragment

internal object ChoiceLanguageFragmentProvider : () -> ChoiceLanguageFragment {
  /**
   * Each call reads ChoiceLanguageFragment.instance; no fragment is constructed here.
   */
  override operator fun invoke(): ChoiceLanguageFragment = ChoiceLanguageFragment.getInstance()
}
