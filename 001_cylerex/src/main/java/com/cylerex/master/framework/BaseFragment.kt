/*
 * Empty open Fragment base that adds no behavior of its own.
 */
package com.cylerex.master.framework

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
}
