package com.cylerex.master

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.speech.RecognitionService
import com.cylerex.master.framework.RoomHelper
import java.util.Locale
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The part of the device and of the host app that Robolectric leaves to the test: the content
 * providers of the manifest are created at process start, the service app is installed, a speech
 * recogniser and a voice exist, and the permissions are granted.
 */
object Host {

    fun start(serviceApp: Boolean = true, permissions: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        // The app's objects outlive one test: each test starts from an empty history.
        thread { RoomHelper.appDatabase.clearAllTables() }.join()
        val packageManager = shadowOf(app.packageManager)
        if (serviceApp) packageManager.installPackage(PackageInfo().apply { packageName = "com.cylerex.hiservice" })
        val recognizer = ComponentName("com.example.recognizer", "com.example.recognizer.Recognizer")
        packageManager.addServiceIfNotPresent(recognizer)
        packageManager.addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        if (permissions) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
    }

    /** Lets the main looper take what the background threads (Room, translation) post to it. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
}
