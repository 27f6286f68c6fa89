/*
 * Base fragment that inflates its layout through data binding in onCreateView and returns the
 * binding's root; subclasses give the layout id.
 */
package com.cylerex.master.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cylerex.master.framework.BaseFragment

abstract class DataBindingFragment<VDB : ViewDataBinding> : BaseFragment() {
    lateinit var mBinding: VDB
    abstract fun getContentView(): Int
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, getContentView(),  container, false)
        // Using the view's lifecycle ties bound observers to the view, which can be destroyed
        // while the fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }
}
