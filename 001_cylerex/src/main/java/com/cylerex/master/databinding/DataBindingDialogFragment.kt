/*
 * Base dialog fragment that inflates the layout a subclass names through data binding and keeps
 * the binding in mBinding; showing it logs any exception instead of letting it propagate.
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

    lateinit var mBinding: VDB

    abstract fun getContentView(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is only assigned here, so reading it before onCreateView throws; the framework
        // attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        // Lets LiveData-backed expressions in the layout update while this fragment is active.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace();
        }
    }
}
