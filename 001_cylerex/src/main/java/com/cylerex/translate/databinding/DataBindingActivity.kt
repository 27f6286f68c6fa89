/*
 * A base activity that inflates its layout through data binding and applies shared window setup.
 * onCreate forces the lazy binding, which calls setContentView, then sets the lifecycle owner and
 * runs the subclass hooks initView and init in that order. It then styles the status bar according
 * to the night-mode setting and locks portrait orientation. Every onResume checks a global setting
 * and may leave the activity, and attachBaseContext pins the font scale.
 */
package com.cylerex.translate.databinding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.jaeger.library.StatusBarUtil
import com.cylerex.master.R
import com.cylerex.translate.framework.BaseActivity

abstract class DataBindingActivity<VDB : ViewDataBinding> : BaseActivity() {

    /**
     * Nothing is inflated until mBinding is first read, which onCreate does right after
     * super.onCreate, so the content view exists before initView runs.
     */
    private val bindingLazy: Lazy<VDB> = lazy {
        DataBindingUtil.setContentView(this, getContentView())
    }

    val mBinding: VDB
        get() = bindingLazy.value

    abstract fun getContentView(): Int
    abstract fun initView()
    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.lifecycleOwner = this
        initView()
        init()
        StatusBarUtil.setColor(this, resources.getColor(R.color.background_base))
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
        StatusBarUtil.setLightMode(this)
        // This runs last because it assigns systemUiVisibility outright, replacing any flags set
        // earlier on the decor view.
        setAndroidNativeLightStatusBar(this, getDarkModeStatus(this))
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * In dark mode the light-status-bar flag is left out so the icons stay light; otherwise it is
     * added so they draw dark on the light bar.
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        if (dark) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    open fun getDarkModeStatus(context: Context): Boolean {
        val mode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onResume() {
        super.onResume()
            molServiceEnable()
    }
    /**
     * fontScale is forced to 1.0 on newBase's configuration, and a context built from it is
     * attached, so the system font-size setting does not scale this activity's text.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config: Configuration? = if (newBase != null && newBase.resources != null) {
            newBase.resources.configuration
        } else null
        if (config != null) {
            config.fontScale = 1.0f
        }
        super.attachBaseContext(if (config != null) newBase?.createConfigurationContext(config) else newBase)
    }

    fun Context.statusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimension(resourceId).toInt()
    }
    /**
     * An empty or absent setting, or the value "true", keeps the activity. Any other value, such
     * as "false", starts the activity for the fixed action in a cleared new task and finishes this
     * one.
     */
    fun molServiceEnable() {
        val MOL_SERVICE_ENABLE = "mol_service_enable"
        var str: String? = Settings.Global.getString(this.contentResolver, MOL_SERVICE_ENABLE)
        if (!TextUtils.isEmpty(str) && "true" != str) {
            val intent: Intent = android.content.Intent()
            intent.action = "com.transsion.mol.SETTING_MAIN"
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }
}
