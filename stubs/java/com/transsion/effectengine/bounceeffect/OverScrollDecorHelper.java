// Stand-in for the device maker's bounce effect (com.transsion.effectengine): hands on to the
// public overscroll-decor library.
package com.transsion.effectengine.bounceeffect;

import androidx.recyclerview.widget.RecyclerView;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class OverScrollDecorHelper {
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, orientation);
    }
}
