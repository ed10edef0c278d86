package com.quanofen.opence.activities

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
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
