/*
 * Shows an upgrade prompt with a white-tinted logo, a close button, and an update button that
 * opens this app's store page.
 */
package com.quanofen.opence.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import com.quanofen.opence.R

class ForceUpgradeActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foceupgrade)

        val imgButtonClose = findViewById<ImageButton>(R.id.img_button_close)
        val buttonUpdate = findViewById<Button>(R.id.button_update)

        ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.imageview_logo), ColorStateList.valueOf(getColor(R.color.colorWhite)));

        // Closing finishes only this activity, returning to whatever started it.
        imgButtonClose.setOnClickListener { finish() }
        buttonUpdate.setOnClickListener {
            // The market scheme with the app's own package name targets its store listing. If no
            // installed app can handle it, startActivity throws, and a toast is shown instead of
            // crashing.
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
            }
        }
    }
}
