/*
 * Shows a TranslateResultFragment for an id passed in the intent and closes itself when that
 * fragment is dismissed. launchIntent stores the id under KEY_ID, and onCreate reads it back
 * through getInputId, adds the fragment once, then attaches the dismiss listener. Transition
 * animations are switched off on create, pause and finish, and the transparent status bar is set
 * before super.onCreate.
 */
package com.cylerex.master.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cylerex.master.R
import com.cylerex.master.framework.BaseActivity
import com.cylerex.master.ui.main.fragment.TranslateResultFragment

class TranslateResultActivity : BaseActivity() {
    companion object {
        private const val KEY_ID = "_key_id"

        /**
         * Only builds the intent; the caller starts it, and a missing id reaches the fragment as
         * an empty string.
         */
        fun launchIntent(activity: AppCompatActivity, id: String) =
                Intent(activity, TranslateResultActivity::class.java).apply {
                    putExtra(KEY_ID, id)
                }
    }


    /**
     * Returns false in every state, including after finish() has run.
     */
    override fun isFinishing(): Boolean {
        return false
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero for both animations means no enter transition.
        overridePendingTransition(0,0)
        setTransparentStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mol_activity_result)
        // After recreation the fragment manager restores the fragment itself; adding again
        // would add a second copy.
        if (savedInstanceState == null)
            // commitNow, not commit, so the findFragmentByTag lookup just below already sees the
            // new fragment and the cast does not meet null.
            supportFragmentManager.beginTransaction()
                    .add(TranslateResultFragment.getInstance(getInputId(intent)), TranslateResultFragment.TAG)
                    .commitNow()
        // Closing the dialog closes the activity; a dialog dismissed for recreation does not.
        (supportFragmentManager.findFragmentByTag(TranslateResultFragment.TAG) as TranslateResultFragment)
                .setOnDismissListener(object : TranslateResultFragment.OnDismissListener {
                    override fun onDismiss(isBack: Boolean) {
                        if (!isChangingConfigurations) finish()
                    }
                })
    }

    /**
     * A null intent and a missing extra both give "".
     */
    private fun getInputId(intent: Intent?): String {
        if (intent == null) return ""
        return intent.getStringExtra(KEY_ID) ?: ""
    }

    // Lays the content out behind a transparent status bar.
    private fun setTransparentStatusBar(){
        window?.let {window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Assignment replaces any visibility flags set earlier, keeping only these two.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
    override fun onPause() {
        super.onPause()
        // Also drops the exit animation when another activity covers this one.
        overridePendingTransition(0,0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }
}
