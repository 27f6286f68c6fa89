/*
 * Reacts to three broadcast actions: a custom notification action that shows or cancels a
 * persistent notification according to the "notify_preference" setting, network connectivity
 * changes that are pushed into an optional LiveData as a connected flag, and locale changes. The
 * receiver can be created with or without that LiveData. sendNotification and removeNotification
 * both use NOTIFY_ID, so a cancel removes exactly the notification an earlier send posted.
 */
package com.cylerex.master.repository

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.cylerex.master.R
import com.cylerex.master.ui.main.CommunicationActivity
import java.util.Locale

class NotificationReceiver(private val networkLiveData: MutableLiveData<Boolean>? = null) :
	BroadcastReceiver() {

	companion object {
		const val ACTION_NOTIFICATION = "com.cylerex.master.receiver.NOTIFICATION"
		const val NOTIFY_ID = 1
	}

	override fun onReceive(context: Context, intent: Intent) {
		when (intent.action) {
			ACTION_NOTIFICATION -> {
				val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
				// The preference defaults to true, so when the user has never set it the
				// notification is shown.
				sharedPreferences.getBoolean("notify_preference", true).apply {
					if (this) {
						sendNotification(context)
					} else {
						removeNotification(context)
					}
				}
			}
			ConnectivityManager.CONNECTIVITY_ACTION -> {
				val connMgr =
					context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
				val network: NetworkInfo? = connMgr.activeNetworkInfo

				val noConnectivity =
					intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
				val networkType =
					intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_MOBILE)
				val networkInfo =
					intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)

				// With no EXTRA_NO_CONNECTIVITY extra the flag defaults to false and true is
				// posted. A receiver built without LiveData updates nothing here.
				networkLiveData?.value = !noConnectivity
			}
			Intent.ACTION_LOCALE_CHANGED -> {
				val locale = Locale.getDefault()
			}

		}
	}

	private fun sendNotification(context: Context) {
		val channelId = "my_channel_01"
		val builder = NotificationCompat.Builder(context, channelId)
			.setAutoCancel(false)
			.setContentTitle("HaHa") //设置通知栏标题
			.setContentText("Content") //设置通知栏显示内容
			.setSmallIcon(R.mipmap.ic_launcher) //设置小图标
			.setOngoing(true)
			.setTicker("Ticker")
			.setPriority(NotificationCompat.PRIORITY_MAX) //设置该通知优先级

		val intent = Intent(context, CommunicationActivity::class.java)
		// FLAG_UPDATE_CURRENT with the fixed request code 100 makes repeated sends reuse one
		// PendingIntent and update it.
		val pendingIntent =
			PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)

		builder.setContentIntent(pendingIntent)

		val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// From Android O a notification must belong to a channel. Creating a channel whose id
		// already exists does not add a second one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channel = NotificationChannel(
				channelId,
				"channel",
				NotificationManager.IMPORTANCE_LOW
			)
			nm.createNotificationChannel(channel)
		}
		// Reusing NOTIFY_ID replaces any notification already shown under that id instead of
		// adding another.
		nm.notify(NOTIFY_ID, builder.build())
	}

	private fun removeNotification(context: Context) {
		val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		nm.cancel(NOTIFY_ID)
	}
}
