/*
 * Base dialog fragment that inflates its layout through data binding and keeps the binding in
 * mBinding. show catches any exception thrown while showing and prints it instead of passing it to
 * the caller.
 */
package com.cylerex.master.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class DataBindingDialogFragment<VDB : ViewDataBinding> : DialogFragment() {

    abstract fun getContentView(): Int

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VDB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<VDB>(inflater, getContentView(), container, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
