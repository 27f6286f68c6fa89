package com.cylerex.translate.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cylerex.master.framework.BaseFragment

/**
 * Fragment基类
 * 使用DataBinding绑定布局
 * <p>VDB DataBing实体类名</p>
 */
abstract class DataBindingFragment<VDB : ViewDataBinding> : BaseFragment() {
    /**
     * 最开始执行：绑定布局DataBing布局
     */
    lateinit var mBinding: VDB

    /**
     * 获取布局
     *
     * @return the content view
     */
    abstract fun getContentView(): Int

    /**
     * 最开始执行：绑定布局DataBing布局
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // False because the fragment manager attaches the returned root itself. mBinding exists
        // only from here on.
        mBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        // Lets LiveData used in the layout refresh the bound views while this view lives.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }
}
