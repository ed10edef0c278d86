package com.quanofen.opence

import android.view.View
import com.quanofen.opence.activities.LoginActivity
import com.quanofen.opence.activities.StartActivity
import com.quanofen.opence.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun portal() {
        Portal.server
    }

    @Test
    fun splashShowsTheDesignThenOpensTheLoginScreen() {
        val splash = launch<StartActivity>(launcherIntent()).get()
        waitUntil("the design") { splash.binding.tvName.text == "CE Horizon" }
        assertEquals(View.VISIBLE, splash.binding.triangleView.visibility)
        assertEquals("#1F4E79", Preferences(splash).colorSombre)

        assertEquals(LoginActivity::class.java.name, nextIntent(splash).component!!.className)
    }
}
