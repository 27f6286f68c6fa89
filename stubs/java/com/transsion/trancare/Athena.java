// Stand-in for the device maker's analytics SDK (com.transsion.trancare): events go to logcat only.
package com.transsion.trancare;

import android.os.Bundle;
import android.util.Log;

public class Athena {
    private static final Athena INSTANCE = new Athena();

    public static Athena getInstance() {
        return INSTANCE;
    }

    public boolean isEnable(long tid) {
        return true;
    }

    public void log(long tid, String tag, int version, Bundle bundle) {
        Log.d("Athena", tid + " " + tag + " " + version + " " + bundle);
    }
}
