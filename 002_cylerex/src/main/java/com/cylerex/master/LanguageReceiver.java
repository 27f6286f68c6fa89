/*
 * Sets the is_change_language flag to true in the private "com.cylerex.master" preferences
 * whenever any broadcast reaches this receiver.
 */
package com.cylerex.master;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class LanguageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        putBoolean("is_change_language", true, context);
    }

    public static void putBoolean(String key, Boolean value, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.cylerex.master", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        // apply saves in the background, so onReceive returns without waiting for the disk.
        editor.apply();
    }
}
