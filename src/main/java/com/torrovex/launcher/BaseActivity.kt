/*
 * Base activity that turns on edge-to-edge drawing, adds translucent system-bar flags when
 * Themes.getMiuiVersion() is positive on Lollipop or later, and after creation attaches a
 * WindowInsetsListener to the decor view.
 */
package com.torrovex.launcher

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.torrovex.launcher.util.Themes

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        if (Themes.getMiuiVersion() > 0 && Utilities.ATLEAST_LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * Final, so subclasses cannot skip the insets setup and can only change it through
     * setupWindowInsets.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupWindowInsets(window.decorView, true)
    }

    open fun setupWindowInsets(target: View?, hasBottomOptions: Boolean) {
        // A null target leaves the view without a listener.
        if (target != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                target,
                WindowInsetsListener(hasBottomOptions)
            )
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
