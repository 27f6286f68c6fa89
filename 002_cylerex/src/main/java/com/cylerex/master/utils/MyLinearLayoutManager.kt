/*
 * A LinearLayoutManager subclass that adds nothing beyond taking a Context.
 */
package com.cylerex.master.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager(context: Context) : LinearLayoutManager(context)
