/*
 * Holds the API 21 check, computed once; @JvmField exposes it to Java as a static field.
 */
package com.torrovex.launcher

import android.os.Build

object Utilities {
    @JvmField
    val ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= 21
}
