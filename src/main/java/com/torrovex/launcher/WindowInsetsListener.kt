/*
 * Used as a view's insets listener, it overwrites all four of the view's padding values with the
 * system-bar sizes.
 */
package com.torrovex.launcher

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Pads the view by the system bars; the bottom bar only when hasBottomOptions. */
class WindowInsetsListener(private val hasBottomOptions: Boolean) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, if (hasBottomOptions) bars.bottom else 0)
        // Returned unconsumed, so child views still receive the same insets.
        return insets
    }
}
