/*
 * Shows a full-screen dialog that asks for the RECORD_AUDIO permission and logs each step as an
 * event. A startup event is logged once the view exists. The auth button sends the request with
 * code 200, and the close button dismisses the dialog right away. When the result arrives, a grant
 * hides the ivMicroUnabled icon, and the outcome is logged under "MKF_switch" either way. The
 * dialog then closes itself shortly after.
 */
package com.cylerex.master.ui.main.fragment

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.cylerex.master.R
import com.cylerex.master.databinding.DataBindingDialogFragment
import com.cylerex.master.databinding.FragmentPermissionBinding
import com.cylerex.master.repository.logEvent

class PermissionFragment : DataBindingDialogFragment<FragmentPermissionBinding>() {

    override fun getContentView(): Int = R.layout.fragment_permission

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(activity!!, "MKF_startup")
    }

    override fun onResume() {
        super.onResume()
        // fullScreen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // This runs after setLayout, so the window is already MATCH_PARENT in both directions
        // before verticalMargin shifts it by a tenth of the container height.
        dialog?.window?.apply {
            attributes = attributes.apply { verticalMargin = 0.1f }
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The click listeners are set here rather than earlier because mBinding must already be
        // inflated when they are assigned.
        mBinding.onAuthClick = View.OnClickListener {
            requestPermission()
        }
        mBinding.onCloseClick = View.OnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun requestPermission() {
        requestPermissions(
                arrayOf(
                        Manifest.permission.RECORD_AUDIO
                ), 200
        )
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 200, the one sent by requestPermission, is handled. Results for any other code
        // are ignored.
        if (requestCode == 200) {
            // grantResults lines up with permissions by index, so grantResults[index] is the
            // result for the permission being checked.
            permissions.forEachIndexed { index, permission ->
                if (permission == Manifest.permission.RECORD_AUDIO) {
                    val isGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED
                    if (isGranted) {
                        mBinding.ivMicroUnabled.visibility = View.GONE
                    }

                    logEvent(
                            mBinding.root.context,
                            "MKF_switch",
                            mutableMapOf("granted" to isGranted.toString())
                    )
                }
            }

            // The dialog is dismissed whether or not the permission was granted. If the view is
            // already gone, nothing is posted and the dialog stays open.
            view?.postDelayed({
                dismissAllowingStateLoss()
            }, 200)
        }
    }

    override fun getTheme(): Int {
        return R.style.PermissionTheme
    }



    private fun inAnim() {
        mBinding.root.run {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom))
        }

    }

    private fun outAnim() {
        mBinding.root.run {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom))
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
