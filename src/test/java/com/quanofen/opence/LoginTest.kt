/*
 * Checks the sign-in path through LoginActivity and StartActivity against the portal: right and
 * wrong passwords, refusals made before any request, the block after repeated failures, the
 * remembered jeton at the next start, the forced upgrade, and the panels opened from the login
 * screen. Each test launches a screen and acts through signIn or clicks. It then follows where the
 * app went with nextIntent, the latest toast and Preferences, which carry the session between
 * screens. Tests that change shared settings, the portal's derniere_version and the opence.portal
 * property, put them back in a finally block, because Portal.server is one object read by every
 * later test.
 */
package com.quanofen.opence

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.quanofen.opence.activities.ForceUpgradeActivity
import com.quanofen.opence.activities.LoginActivity
import com.quanofen.opence.activities.MainActivity
import com.quanofen.opence.activities.StartActivity
import com.quanofen.opence.activities.isColorDark
import com.quanofen.opence.fragments.PanelPasswordForgetFragment
import com.quanofen.opence.fragments.PanelPoliciesFragment
import com.quanofen.opence.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun portal() {
        Portal.server
    }

    private fun loginScreen(): LoginActivity = launch<LoginActivity>(Intent(app, LoginActivity::class.java)).get()

    /**
     * Waits until a fragment of the given type is attached and has a view, then returns it; it is
     * picked by type because the fragment list may hold other fragments too.
     */
    private fun <T : DialogFragment> panel(activity: AppCompatActivity, type: Class<T>): T {
        waitUntil("the panel") { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        // Class.cast is declared as returning a nullable value, hence the !!; first has already
        // proved a match exists.
        return type.cast(activity.supportFragmentManager.fragments.first { type.isInstance(it) })!!
    }

    @Test
    fun goodSignInOpensTheMainScreenWithTheSessionStored() {
        val login = loginScreen()
        signIn(login, "claire.martin", "Printemps2026")

        // MainActivity is opened with FLAG_ACTIVITY_CLEAR_TASK, so the login screen is not left
        // beneath it.
        val main = nextIntent(login)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val preferences = Preferences(app)
        assertEquals("Claire", preferences.identification!!.utilisateur!!.prenom)
        // A jeton of 36 characters has the length of a UUID written with hyphens.
        assertEquals(36, preferences.jeton!!.length)
        assertEquals("#1F4E79", preferences.colorCe)
        // The stored logo is an absolute address: the portal's URL followed by images/logo.png.
        assertEquals(Portal.server.url() + "images/logo.png", preferences.urlLogo)
        assertEquals(preferences.identification!!.utilisateur!!.photo, preferences.urlPhoto)
    }

    @Test
    fun wrongPasswordShowsThePortalMessage() {
        val login = loginScreen()
        signIn(login, "claire.martin", "Hiver")
        waitUntil("the toast") { latestToast() == "Identifiant ou mot de passe incorrect" }
        // nextStartedActivity is null, so a refused sign-in opened no screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun emptyFieldsAreRefusedBeforeAnythingIsSent() {
        val login = loginScreen()
        // Requests are counted before the empty-field tries, so only requests those tries would
        // have made are examined below.
        val asked = Portal.server.requests().size
        signIn(login, "", "Printemps2026")
        assertEquals(app.getString(R.string.login_empty_email), latestToast())
        signIn(login, "claire.martin", "")
        assertEquals(app.getString(R.string.login_empty_password), latestToast())
        waitUntil { true }
        // No identification request may follow the count, which shows both empty fields were
        // refused without asking the portal.
        assertFalse("identification" in Portal.server.requests().drop(asked))
    }

    @Test
    fun tooManyTriesBlockTheSignInUntilTheBlockEnds() {
        val login = loginScreen()
        // Five refused tries in a row; the toast is reset before each one, so every wait sees that
        // try's refusal and not the one before.
        repeat(5) {
            ShadowToast.reset()
            signIn(login, "claire.martin", "Hiver")
            waitUntil("refusal ${it + 1}") { latestToast() == "Identifiant ou mot de passe incorrect" }
        }
        val asked = Portal.server.requests().size
        signIn(login, "claire.martin", "Printemps2026")
        // The sixth try has the right password but is refused with the block message, and sends no
        // identification request.
        waitUntil("the block") { latestToast() == "Votre compte a été bloqué, veuillez réessayer plus tard" }
        assertFalse("identification" in Portal.server.requests().drop(asked))

        // a new screen (and its new helper) still sees the block
        val again = loginScreen()
        signIn(again, "claire.martin", "Printemps2026")
        waitUntil("the block again") { latestToast() == "Votre compte a été bloqué, veuillez réessayer plus tard" }

        // Moving the main looper's clock on by 601 seconds ends the block, so the same screen can
        // then sign in and move on to MainActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(601))
        signIn(again, "claire.martin", "Printemps2026")
        assertEquals(MainActivity::class.java.name, nextIntent(again).component!!.className)
    }

    @Test
    fun rememberMeTogglesAndTheEyeShowsThePassword() {
        val login = loginScreen()
        val password = login.findViewById<EditText>(R.id.login_edittext_password)
        // The remember-me text and its image toggle the same Preferences.rememberMe: the first tap
        // turns it on, the second turns it off.
        login.findViewById<TextView>(R.id.login_textview_remember_me).performClick()
        assertTrue(Preferences(app).rememberMe)
        login.findViewById<android.view.View>(R.id.login_imageview_remember_me).performClick()
        assertFalse(Preferences(app).rememberMe)

        // The password starts masked; the eye removes the transformation method, so the text shows
        // as typed.
        assertTrue(password.transformationMethod is android.text.method.PasswordTransformationMethod)
        login.findViewById<android.view.View>(R.id.login_imageview_password_see).performClick()
        assertNull(password.transformationMethod)
    }

    @Test
    fun rememberedJetonSignsInAgainAtTheNextStart() {
        val login = loginScreen()
        // rememberMe is turned on before signing in, so the jeton is kept for the next start.
        login.findViewById<TextView>(R.id.login_textview_remember_me).performClick()
        signIn(login, "claire.martin", "Printemps2026")
        nextIntent(login)

        // At the next start, StartActivity finds the remembered jeton and goes straight to
        // MainActivity.
        val splash = launch<StartActivity>(launcherIntent()).get()
        assertEquals(MainActivity::class.java.name, nextIntent(splash).component!!.className)
    }

    @Test
    fun refusedJetonGoesBackToTheLoginScreen() {
        Preferences(app).rememberMe = true
        // A remembered jeton that the portal does not accept: the splash screen sends the member
        // to login, shows the session-expired toast and clears the jeton.
        Preferences(app).jeton = "not-a-jeton"

        val splash = launch<StartActivity>(launcherIntent()).get()
        assertEquals(LoginActivity::class.java.name, nextIntent(splash).component!!.className)
        assertEquals("Session expirée, veuillez vous reconnecter", latestToast())
        assertNull(Preferences(app).jeton)
    }

    @Test
    fun tooNewVersionOpensTheUpgradeScreenThenTheFlowGoesOn() {
        // Raising the portal's derniere_version to 4.1 is what makes the splash screen open
        // ForceUpgradeActivity.
        Portal.server.data().addProperty("derniere_version", 4.1)
        try {
            val splash = launch<StartActivity>(launcherIntent()).get()
            val upgrade = nextIntent(splash)
            assertEquals(ForceUpgradeActivity::class.java.name, upgrade.component!!.className)

            // Cancelling the upgrade screen lets the start go on, here to LoginActivity, since no
            // session is stored.
            shadowOf(splash).receiveResult(upgrade, Activity.RESULT_CANCELED, null)
            assertEquals(LoginActivity::class.java.name, nextIntent(splash).component!!.className)
        } finally {
            // Restored in finally so that later tests start with version 4.0 whatever happened
            // above.
            Portal.server.data().addProperty("derniere_version", 4.0)
        }
    }

    @Test
    fun upgradeScreenOpensTheStoreOrSaysThereIsNone() {
        val upgrade = launch<ForceUpgradeActivity>(Intent(app, ForceUpgradeActivity::class.java)).get()
        upgrade.findViewById<android.view.View>(R.id.button_update).performClick()
        // While an activity can handle it, the update button opens the store page of the app's
        // package through a market: URI.
        assertEquals("market://details?id=com.quanofen.opence", shadowOf(upgrade).nextStartedActivity.dataString)

        // checkActivities(true) makes starting an activity that has no handler fail, so the button
        // falls back to its toast; the leading space is part of the expected text.
        shadowOf(app).checkActivities(true)
        upgrade.findViewById<android.view.View>(R.id.button_update).performClick()
        assertEquals(" unable to find market app", latestToast())

        // The close button finishes the upgrade screen.
        upgrade.findViewById<android.view.View>(R.id.img_button_close).performClick()
        assertTrue(upgrade.isFinishing)
    }

    @Test
    fun passwordForgottenSaysWhetherTheEmailIsKnown() {
        val login = loginScreen()
        login.findViewById<TextView>(R.id.login_textview_password_forget).performClick()
        val view = panel(login, PanelPasswordForgetFragment::class.java).requireView()
        val email = view.findViewById<EditText>(R.id.panel_password_forget_edittext_email)
        val send = view.findViewById<android.view.View>(R.id.panel_password_forget_button_send)

        // An empty address is refused with the same string the login screen uses for an empty
        // e-mail.
        send.performClick()
        assertEquals(app.getString(R.string.login_empty_email), latestToast())

        // A known address gets the portal's success message and an unknown one gets its refusal,
        // each shown as a toast.
        email.setText("claire.martin@example.com")
        send.performClick()
        waitUntil("the success") { latestToast() == "Un e-mail vous a été envoyé pour choisir un nouveau mot de passe" }

        email.setText("personne@example.com")
        send.performClick()
        waitUntil("the refusal") { latestToast() == "Aucun compte n'a cette adresse e-mail" }
    }

    @Test
    fun passwordPanelComesBackWhenTheScreenIsRecreated() {
        // The controller is kept, not just the activity, so the screen can be recreated; get()
        // then returns the new activity.
        val login = launch<LoginActivity>(Intent(app, LoginActivity::class.java))
        login.get().findViewById<TextView>(R.id.login_textview_password_forget).performClick()
        panel(login.get(), PanelPasswordForgetFragment::class.java)
        // After recreation the fragment manager brings the panel back, and its title must be set
        // again.
        login.recreate()
        val view = panel(login.get(), PanelPasswordForgetFragment::class.java).requireView()
        assertEquals(app.getString(R.string.panel_title_password_forget), view.findViewById<TextView>(R.id.toolbar_panel_title).text)
    }

    @Test
    fun policiesPanelsFetchTheirDocument() {
        val login = loginScreen()
        // The CG link opens a PanelPoliciesFragment that fetches documents/cgv.pdf, titled with
        // login_cg; the PC link fetches the privacy document.
        askedFor("documents/cgv.pdf") { login.findViewById<TextView>(R.id.login_textview_cg).performClick() }
        val cg = panel(login, PanelPoliciesFragment::class.java)
        assertEquals(app.getString(R.string.login_cg), cg.requireView().findViewById<TextView>(R.id.toolbar_panel_title).text)

        askedFor("documents/politique-confidentialite.pdf") { login.findViewById<TextView>(R.id.login_textview_pc).performClick() }
    }

    @Test
    fun policiesPanelStopsWaitingWhenThePortalIsUnreachable() {
        val login = loginScreen()
        // Pointing the portal at port 1 of the loopback makes the document fetch fail, and the
        // progress bar must then be hidden instead of left running.
        System.setProperty("opence.portal", "http://127.0.0.1:1/")
        try {
            login.findViewById<TextView>(R.id.login_textview_cg).performClick()
            val cg = panel(login, PanelPoliciesFragment::class.java)
            waitUntil("the failure") { cg.progressBar.visibility == android.view.View.GONE }
        } finally {
            // Put back in finally so that later tests reach the portal again.
            System.setProperty("opence.portal", Portal.server.url())
        }
    }

    @Test
    fun registrationPanelShowsHowToRegister() {
        val login = loginScreen()
        login.findViewById<TextView>(R.id.login_textview_registration).performClick()
        val view = panel(login, com.quanofen.opence.fragments.PanelRegistrationFragment::class.java).requireView()
        // visibleTexts gathers the texts shown under the panel's view, and
        // panel_registration_text_opence must be among them.
        assertTrue(visibleTexts(view).contains(app.getString(R.string.panel_registration_text_opence)))
    }

    @Test
    fun storedCeColourPaintsTheBarAndAMalformedOneIsIgnored() {
        // A valid #RRGGBB colour paints the window's decor background.
        Preferences(app).colorCe = "#1F4E79"
        val painted = loginScreen()
        waitUntil { true }
        assertEquals(Color.parseColor("#1F4E79"), (painted.window.decorView.background as? ColorDrawable)?.color)

        // bleu is not a colour Color.parseColor accepts, yet the login screen must still open,
        // just without the stored colour.
        Preferences(app).colorCe = "bleu"
        val plain = loginScreen()
        waitUntil { true }
        assertNotEquals(Color.parseColor("#1F4E79"), (plain.window.decorView.background as? ColorDrawable)?.color)
    }

    @Test
    fun darknessOfAColourDecidesTheBarIcons() {
        val login = loginScreen()
        // isColorDark is an extension on the activity: the dark blue #1F4E79 counts as dark, white
        // does not.
        assertTrue(login.isColorDark(Color.parseColor("#1F4E79")))
        assertFalse(login.isColorDark(Color.WHITE))
    }
}
