package com.quanofen.opence

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.quanofen.opence.activities.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): MyApplication, then the launcher screen of the manifest, against the
 * portal stand-in; follows each screen the app opens by itself, then prints the texts of the last
 * one and writes its picture to target/screen.png. Run by `mvn test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    @Test
    fun start() {
        Portal.server
        // -Dlaunch.signIn=identifiant:password signs in on the login screen
        var signIn = System.getProperty("launch.signIn")?.split(":", limit = 2)
        var screen: Activity = launch<Activity>(launcherIntent()).get()
        while (true) {
            if (screen is LoginActivity && signIn != null) {
                signIn(screen, signIn[0], signIn[1])
                signIn = null
            }
            val next = try { nextIntent(screen) } catch (e: AssertionError) { null } ?: break
            screen = launch<Activity>(next).get()
        }
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${screen.javaClass.simpleName}")
        visibleTexts(view).forEach { println("  $it") }
        println("Picture: target/screen.png")
    }
}
