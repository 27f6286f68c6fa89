/*
 * Base activity for data-binding screens. onCreate sets a theme, inflates the layout through the
 * lazy binding, sets its lifecycle owner, then runs the subclass hooks initView and init before
 * styling the status bar and locking portrait orientation. Subclasses supply the layout id and
 * both hooks, and can skip the theme or orientation steps.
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

import com.jaeger.library.StatusBarUtil
import com.cylerex.master.R
import com.cylerex.master.framework.BaseActivity
import com.cylerex.master.utils.AppUtil

abstract class DataBindingActivity<VDB : ViewDataBinding> : BaseActivity() {
    /**
     * The first read calls setContentView, so it must come after the theme is set; onCreate
     * triggers it when it sets the lifecycle owner.
     */
    val mBinding: VDB by lazy { DataBindingUtil.setContentView<VDB>(this, getContentView()) }
    abstract fun getContentView(): Int
    open fun skipTheme(): Boolean = false
    open fun skipOrientation() : Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate and before inflation, or the inflated views
        // will not use the theme.
        if (!skipTheme()) {
            if (AppUtil.isHiOS()) {
                setTheme(R.style.Theme_Translate)
            } else {
                setTheme(R.style.XOSTheme_Translate)
            }
        }
        super.onCreate(savedInstanceState)
        mBinding.lifecycleOwner = this
        initView()
        init()
        StatusBarUtil.setColor(this,resources.getColor(R.color.background_base));
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this) //黑色字体
        // This runs after the StatusBarUtil calls, so its assignment replaces the decor view's
        // system UI flags at that point.
        setAndroidNativeLightStatusBar(this, getDarkModeStatus(this));
        if (!skipOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    open fun getDarkModeStatus(context: Context): Boolean {
        // Keeps only the night bits of uiMode: night-yes returns true, and night-no or undefined
        // returns false.
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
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

    fun molServiceEnable() {

    }

    abstract fun init()
    override fun attachBaseContext(newBase: Context?) {
        // Sets fontScale to 1.0 on the incoming configuration object before attaching; a null
        // context skips this step.
        newBase?.resources?.configuration?.fontScale = 1.0f
        super.attachBaseContext(newBase)
    }

    // Dark icons on the status bar only outside night mode
    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        if (dark) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
    }

    /**
     * Looks up the platform dimen by name and truncates its pixel size to an int.
     */
    fun Context.statusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimension(resourceId).toInt()
    }
}
