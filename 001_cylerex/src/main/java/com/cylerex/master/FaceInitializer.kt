/*
 * Registers an App Startup step whose create returns the initializer itself, ordered to run after
 * the process lifecycle initializer.
 */
package com.cylerex.master

import android.content.Context

import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer

class FaceInitializer : Initializer<FaceInitializer> {
    override fun create(context: Context): FaceInitializer {
        return this
    }
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf(ProcessLifecycleInitializer::class.java)
    }
}
