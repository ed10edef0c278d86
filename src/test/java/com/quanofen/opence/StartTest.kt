/*
 * Checks app startup: the application class from the manifest, Firebase setup, the splash screen's
 * design and its move to the login screen. It also checks the error the splash shows when the
 * portal refuses. Refusals come from changing api_key in the server data, which a finally block
 * puts back.
 */
package com.quanofen.opence

import android.view.View
import com.quanofen.opence.activities.LoginActivity
import com.quanofen.opence.activities.StartActivity
import com.quanofen.opence.utils.Preferences
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun portal() {
        Portal.server
    }

    @Test
    fun appStartsThroughTheManifestWithFirebase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // FirebaseApp.getInstance throws when Firebase was not set up, so reading the sender id
        // proves startup set it up.
        assertEquals("600000000060", FirebaseApp.getInstance().options.gcmSenderId)
    }

    @Test
    fun splashShowsTheDesignThenOpensTheLoginScreen() {
        val splash = launch<StartActivity>(launcherIntent()).get()
        // The name text changes once the design has loaded, which also stores the dark color in
        // Preferences.
        waitUntil("the design") { splash.binding.tvName.text == "CE Horizon" }
        assertEquals(View.VISIBLE, splash.binding.triangleView.visibility)
        assertEquals("#1F4E79", Preferences(splash).colorSombre)

        assertEquals(LoginActivity::class.java.name, nextIntent(splash).component!!.className)
    }

    @Test
    fun splashShowsWhyItCannotGoOn() {
        // The original key element is kept so that it can be restored.
        val key = Portal.server.data().get("api_key")
        try {
            // the portal refuses every call: the version check fails
            Portal.server.data().addProperty("api_key", "another-key")
            lateinit var refused: StartActivity
            // askedFor makes sure the version check was requested before the test waits for its
            // error.
            askedFor("derniere-version") { refused = launch<StartActivity>(launcherIntent()).get() }
            waitUntil("the error") { refused.binding.tvError.isShown }
            assertTrue(refused.binding.tvError.text.isNotBlank())

            // the portal refuses only the sign-in by the remembered jeton
            Portal.server.data().add("api_key", key)
            // Remembered credentials make the splash sign in with the stored jeton after the
            // version check.
            Preferences(RuntimeEnvironment.getApplication()).rememberMe = true
            Preferences(RuntimeEnvironment.getApplication()).jeton = "a-jeton"
            val splash = launch<StartActivity>(launcherIntent()).get()
            // The progress bar is gone once the version check passes. Only then is the key
            // changed, so that only the jeton sign-in is refused.
            waitUntil("the version check") { splash.binding.progressBar.visibility == View.GONE }
            Portal.server.data().addProperty("api_key", "another-key")
            waitUntil("the error") { splash.binding.tvError.isShown }
            assertTrue(splash.binding.tvError.text.isNotBlank())
        } finally {
            Portal.server.data().add("api_key", key)
        }
    }
}
