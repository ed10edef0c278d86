package com.quanofen.opence.activities

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import com.quanofen.opence.utils.Preferences

/**
 * Base screen that paints the status bar area with the CE colour stored in Preferences.
 */
open class GeneralActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferences = Preferences(this)
        // With no stored colour, the system default bar is kept.
        preferences.colorCe?.let {
            try {
                val parsedColor = Color.parseColor(it)
                // From Android 15 apps draw edge to edge and the status bar colour is ignored. So
                // the decor view is coloured and padded down by the status bar height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                        // Obtenir la hauteur de la barre de statut
                        val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
                        // Appliquer la couleur à la zone supérieure
                        view.setBackgroundColor(parsedColor)
                        // Ajuster le padding pour éviter que le contenu passe sous la barre de status
                        view.setPadding(0, statusBarInsets.top, 0, 0)
                        insets
                    }
                } else {
                    window.apply {
                        // let the window draw the system bar backgrounds so the color applies
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        this@GeneralActivity.setStatusBarColor(parsedColor)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace() // gère les couleurs invalides
            }
        }
    }
}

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
