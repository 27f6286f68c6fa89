/*
 * Base activity that sets a theme, builds its data-binding layout, runs subclass setup hooks and
 * styles the system bars. onCreate picks a theme unless skipTheme returns true, calls super, then
 * reads the lazy mBinding, which sets the content view from getContentView. initView and init then
 * run with the binding ready. Bar colours and icon darkness come from overridable getters handed
 * to setDarkMode, and portrait is locked unless skipOrientation returns true. Before any of this,
 * attachBaseContext fixes the font scale at 1.
 */
package com.cylerex.master.databinding

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cylerex.master.R
import com.cylerex.master.utils.AppUtil
import com.cylerex.translate.framework.BaseActivity

abstract class DataBindingActivity<VDB : ViewDataBinding> : BaseActivity() {

    abstract fun getContentView(): Int

    open fun skipTheme(): Boolean {
        return false
    }

    open fun skipOrientation(): Boolean {
        return false
    }

    val mBinding: VDB by lazy {
        DataBindingUtil.setContentView<VDB>(this, getContentView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before the layout is inflated, so the
        // inflated views pick it up.
        if (!skipTheme()) {
            if (AppUtil.isHiOS()) {
                setTheme(R.style.Theme_Translate)
            } else {
                setTheme(R.style.XOSTheme_Translate)
            }

        }
        super.onCreate(savedInstanceState)
        // Reading mBinding here runs the lazy setContentView; setting the lifecycle owner lets
        // LiveData bound in the layout update the views.
        mBinding.lifecycleOwner = this
        initView()
        init()
        setDarkMode(getStatusBarColorResId(), getNavigationBarColorResId(), isDarkFont())
        if (!skipOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    open fun getStatusBarColorResId(): Int{
        return R.color.mol_face_page_bg
    }

    open fun getNavigationBarColorResId():Int{
        return R.color.mol_face_page_bg
    }

    open fun isDarkFont(): Boolean {
        // True only when uiMode reports night mode, and that value is passed straight to
        // setDarkMode as its dark-font flag.
        return isDarkFontDefault()
    }

    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        if (dark) {
            decor.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            decor.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    open fun getDarkModeStatus(context: Context): Boolean {
        // Masks uiMode down to its night bits, so night-yes gives true and night-no or undefined
        // gives false.
        val mode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES //深色模式值;
    }

    override fun onRestart() {
        super.onRestart()
        println("onRestart=================")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        molServiceEnable()
    }

    abstract fun initView()

    abstract fun init()

    fun molServiceEnable(){
    }

    override fun attachBaseContext(newBase: Context?) {
        val config = newBase?.resources?.configuration
        // Pins the font scale and attaches a context built from that configuration, so the system
        // font-size setting does not scale text here.
        config?.fontScale = 1.0f
        super.attachBaseContext(if (config != null) newBase?.createConfigurationContext(config) else newBase)
    }

    fun Context.statusBarHeight(): Int {
        // If the platform has no such dimension, the id is 0 and getDimension throws
        // Resources.NotFoundException.
        var resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimension(resourceId).toInt()
    }

}
