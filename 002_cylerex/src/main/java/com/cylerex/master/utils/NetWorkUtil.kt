/*
 * Reports connectivity from the active network alone, through MoLContentProvider's application
 * context; with no active network it reports disconnected.
 */
package com.cylerex.master.utils

import android.content.Context
import android.net.ConnectivityManager
import com.cylerex.master.MoLContentProvider

object NetWorkUtil {

    /**
     * Read afresh on each access; needs ACCESS_NETWORK_STATE.
     */
    @Suppress("DEPRECATION")
    val activeNetworkConnected: Boolean
        get() = (MoLContentProvider.mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo?.isConnected == true
}
