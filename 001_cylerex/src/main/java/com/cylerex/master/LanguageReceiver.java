/*
 * Marks that the app language changed: any broadcast this receiver gets, whatever its action, sets
 * the boolean "is_change_language" to true in the private "com.cylerex.master" preferences through
 * the static putBoolean helper, which other code can also call.
 */
package com.cylerex.master;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class LanguageReceiver extends BroadcastReceiver {


    public static void putBoolean(String key, Boolean value, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.cylerex.master", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        putBoolean("is_change_language", true, context);
    }
}
