@file:JvmName("GeneralActivityKt")

package com.quanofen.opence.activities

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

/**
 * Change the color of the status bar.
 * Will also change the icons tint
 * so that they are readable on any background color
 */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    // A light background sets LIGHT_STATUS_BAR so the icons turn dark. A dark background clears it
    // for light icons.
    window?.decorView?.systemUiVisibility?.let { flags ->
        if (isColorDark(color)) {
            window?.decorView?.systemUiVisibility = flags.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        } else {
            window?.decorView?.systemUiVisibility = flags.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    window?.statusBarColor = color
}

/**
 * Check if the color is dark or light
 * returns true if the color is dark
 */
fun Activity.isColorDark(@ColorInt color: Int): Boolean {
    // Weighted luma: white gives 0 (light), pure red gives 1-0.299=0.701 (dark), and grey 128
    // gives about 0.498 (light).
    val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
    return darkness >= 0.5
}
