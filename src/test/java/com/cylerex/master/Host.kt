/*
 * Prepares the state each Robolectric test needs, then drives the app the way the host app would.
 * start must run first, because openScreen, the database and the recogniser read what it installs.
 * recognitionServiceCalls swaps the recogniser's service for a recorder, and idle pumps the main
 * looper while background threads finish.
 */
package com.cylerex.master

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Looper
import android.provider.Settings
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.lifecycle.ViewModelProvider
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.ui.main.CommunicationActivity
import com.hiservice.connect.HiServiceConnection
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The part of the device and of the host app that Robolectric leaves to the test: the content
 * providers of the manifest are created at process start, the service app is installed, a speech
 * recogniser and voices exist, auto-rotation is set, and the permissions are granted.
 */
object Host {

    /**
     * Both flags default to true; a test passes false to run the app without the service package
     * or without the permissions.
     */
    fun start(serviceApp: Boolean = true, permissions: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        // A new process: no view model factory holding an earlier test's Application, no voice
        // engine of an earlier test, and an empty history.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        HiServiceConnection.destroy()
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        // Creating each manifest provider runs its onCreate; StartUpTest shows this leaves the
        // Application in MoLContentProvider, RoomHelper and TranslateService and runs the startup
        // initializer.
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        // Room refuses this on the main thread, so a worker does it and is joined before the test
        // goes on.
        thread { RoomHelper.appDatabase.clearAllTables() }.join()
        val packageManager = shadowOf(app.packageManager)
        if (serviceApp) packageManager.installPackage(PackageInfo().apply { packageName = "com.cylerex.hiservice" })
        val recognizer = ComponentName("com.example.recognizer", "com.example.recognizer.Recognizer")
        // Registered under RecognitionService.SERVICE_INTERFACE so that a lookup of recognition
        // services finds one.
        packageManager.addServiceIfNotPresent(recognizer)
        packageManager.addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        if (permissions) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // The tests speak fr and et, so those tags must be available to the text-to-speech shadow.
        listOf("en", "fr", "et").forEach { ShadowTextToSpeech.addLanguageAvailability(Locale(it)) }
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
    }

    /** The host app's start: a host activity calls StartFaceTranslate, and the screen it asks for runs. */
    fun openScreen(vararg extras: Pair<String, String>): ActivityController<CommunicationActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host's shadow records the launch rather than running it, so the intent is taken from
        // that record below.
        StartFaceTranslate.startFaceTranslate(host)
        val intent = shadowOf(host).nextStartedActivity.apply { extras.forEach { putExtra(it.first, it.second) } }
        // idle lets the screen's first background work land before the controller is returned.
        return Robolectric.buildActivity(CommunicationActivity::class.java, intent).setup().also { idle() }
    }

    /** The device's recognition service behind the recogniser: records which calls reach it. */
    fun recognitionServiceCalls(recognizer: SpeechRecognizer): MutableList<String> {
        val calls = mutableListOf<String>()
        val impl = recognizer.javaClass.getDeclaredField("mDelegate").apply { isAccessible = true }.get(recognizer)
        val service = Class.forName("android.speech.IRecognitionService")
        // Every call except asBinder is recorded by name and answered with null; asBinder gets a
        // fresh Binder.
        val fake = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, _ ->
            if (method.name == "asBinder") Binder() else null.also { calls += method.name }
        }
        // Because mService on the delegate is replaced here, only calls made after this point are
        // recorded.
        impl.javaClass.getDeclaredField("mService").apply { isAccessible = true }.set(impl, fake)
        return calls
    }

    /** Lets the main looper take what the background threads (Room, translation) post to it. */
    fun idle(rounds: Int = 40) = repeat(rounds) {
        // Each round runs what is queued, then sleeps 25 ms so worker threads can post more; the
        // default 40 rounds wait about one second in all.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
}
