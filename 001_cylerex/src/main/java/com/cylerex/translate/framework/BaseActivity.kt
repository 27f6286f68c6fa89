package com.cylerex.translate.framework

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylerex.master.R

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.color.background_base)
    }

    override fun attachBaseContext(newBase: Context?) {
        val configuration = newBase?.resources?.configuration
        // Forces a font scale of 1.0 on the incoming configuration and attaches a context built
        // from it; a null context passes through unchanged.
        configuration?.fontScale = 1.0F
        super.attachBaseContext(if (configuration != null) newBase?.createConfigurationContext(configuration) else newBase)
    }
}
