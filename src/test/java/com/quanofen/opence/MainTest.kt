/*
 * Exercises MainActivity after sign-in: the drawer header and the portal menu, amount rows that
 * only members with a subvention get, branches that open and close, the screen each row loads,
 * links inside portal pages, logout, the photo upload and the back button. Drawer rows are read as
 * text through rows(). tap() clicks a row by its title and also checks that the adapter's change
 * notices agree with what ends up on screen. The member is chosen by signing in with one of two
 * accounts: one has amounts and the other has none.
 */
package com.quanofen.opence

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanofen.opence.activities.LoginActivity
import com.quanofen.opence.activities.MainActivity
import com.quanofen.opence.activities.StartActivity
import com.quanofen.opence.fragments.ActusFragment
import com.quanofen.opence.fragments.ContactFragment
import com.quanofen.opence.fragments.MonCeFragment
import com.quanofen.opence.fragments.MonCompteFragment
import com.quanofen.opence.fragments.NotificationsFragment
import com.quanofen.opence.fragments.PanelMonCompteImageFragment
import com.quanofen.opence.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MainTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun portal() {
        Portal.server
    }

    /**
     * A menu row has drawer_textview and an amount row has tv1; whichever is found first is read.
     */
    private fun rows(main: MainActivity): List<String> = rowViews(main.mDrawerRecycler).map { row ->
        (row.findViewById<TextView>(R.id.drawer_textview) ?: row.findViewById(R.id.tv1)).text.toString()
    }

    /** Taps a row; the rows that the adapter's notices keep (moved as they say) must be the rows now shown. */
    private fun tap(main: MainActivity, title: String) {
        // The rows shown before the tap are held as nullable strings, so inserted rows can stand
        // as null until their text is known.
        val noticed = rows(main).toMutableList<String?>()
        val notices = object : RecyclerView.AdapterDataObserver() {
            // Removals and insertions are replayed at the positions the adapter reports. onChanged
            // and item-changed notices are not handled, so a list changed without range notices
            // ends up the wrong size and fails the check below.
            override fun onItemRangeRemoved(start: Int, count: Int) = repeat(count) { noticed.removeAt(start) }
            override fun onItemRangeInserted(start: Int, count: Int) = repeat(count) { noticed.add(start, null) }
        }
        main.mDrawerRecycler.adapter!!.registerAdapterDataObserver(notices)
        // Only rows with a drawer_textview can match a title, so amount rows are never tapped this
        // way.
        rowViews(main.mDrawerRecycler).first { it.findViewById<TextView>(R.id.drawer_textview)?.text == title }.performClick()
        waitUntil { true }
        main.mDrawerRecycler.adapter!!.unregisterAdapterDataObserver(notices)
        val shown = rows(main)
        assertEquals(shown.size, noticed.size)
        // Every row kept from before must sit where it is now shown. Case is ignored because an
        // open branch shows its title in capitals, as Billetterie turns into BILLETTERIE.
        noticed.forEachIndexed { i, row -> if (row != null) assertEquals(shown[i].uppercase(), row.uppercase()) }
    }

    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun drawerShowsTheMemberAndThePortalMenu() {
        val main = mainScreen()
        assertEquals("Claire Martin", main.mDrawerHeaderTextviewName.text)
        assertTrue(shown(main) is ActusFragment)
        // Eight rows once the amounts arrive: two amounts formatted in the default locale, then
        // six menu entries.
        waitUntil("the amounts") { main.mDrawerRecycler.adapter!!.itemCount == 8 }
        assertEquals(
            listOf(String.format("%.2f €", 12.5), String.format("%.2f €", 40.0),
                "ACTUALITÉS", "MON CE", "NOTIFICATIONS", "MON COMPTE", "CONTACT", "DÉCONNEXION"),
            rows(main)
        )
    }

    @Test
    fun memberWithoutSubventionHasNoAmountRows() {
        lateinit var main: MainActivity
        // For the account without a subvention, only the six menu rows are shown, with no amount
        // rows.
        askedFor("subvention") { main = mainScreen("paul.durand", "Automne2026") }
        assertEquals(listOf("ACTUALITÉS", "MON CE", "NOTIFICATIONS", "MON COMPTE", "CONTACT", "DÉCONNEXION"), rows(main))
    }

    @Test
    fun branchesExpandAndCollapse() {
        val main = mainScreen()
        waitUntil("the amounts") { main.mDrawerRecycler.adapter!!.itemCount == 8 }
        val amounts = listOf(String.format("%.2f €", 12.5), String.format("%.2f €", 40.0))
        // Opening MON CE replaces the top menu with that branch: its title, then its children
        // Vacances and Billetterie.
        tap(main, "MON CE")
        assertEquals(amounts + listOf("MON CE", "Vacances", "Billetterie"), rows(main))
        // A child that has children opens in turn: its title shows in capitals and the parent's
        // other children are removed.
        tap(main, "Billetterie")
        assertEquals(amounts + listOf("MON CE", "BILLETTERIE", "Cinéma", "Parcs de loisirs"), rows(main))
        // Tapping an open title closes it back to its parent's level; closing MON CE brings back
        // the full menu.
        tap(main, "BILLETTERIE")
        assertEquals(amounts + listOf("MON CE", "Vacances", "Billetterie"), rows(main))
        tap(main, "MON CE")
        assertEquals(amounts + listOf("ACTUALITÉS", "MON CE", "NOTIFICATIONS", "MON COMPTE", "CONTACT", "DÉCONNEXION"), rows(main))
    }

    @Test
    fun eachRowOpensItsScreen() {
        val main = mainScreen("paul.durand", "Automne2026")
        tap(main, "NOTIFICATIONS")
        assertTrue(shown(main) is NotificationsFragment)
        tap(main, "MON COMPTE")
        assertTrue(shown(main) is MonCompteFragment)
        tap(main, "CONTACT")
        assertTrue(shown(main) is ContactFragment)
        tap(main, "ACTUALITÉS")
        assertTrue(shown(main) is ActusFragment)

        tap(main, "MON CE")
        tap(main, "Vacances")
        // A leaf of a branch loads its portal page into the MonCeFragment WebView and closes the
        // drawer.
        val page = shown(main) as MonCeFragment
        assertEquals(Portal.server.url() + "portail/vacances", shadowOf(page.requireView().findViewById<android.webkit.WebView>(R.id.mon_ce_webview)).lastLoadedUrl)
        assertFalse(main.mSlidingLayout.isOpen)
    }

    @Test
    fun portalLinksOpenAsTheirRedirectSays() {
        val splash = launch<StartActivity>(launcherIntent()).get()
        nextIntent(splash)
        val main = mainScreen("paul.durand", "Automne2026")
        tap(main, "MON CE")
        tap(main, "Vacances")
        val web = (shown(main) as MonCeFragment).requireView().findViewById<android.webkit.WebView>(R.id.mon_ce_webview)
        val client = shadowOf(web).webViewClient

        // The WebViewClient hands boutique links to another activity, returning true and starting
        // it with that URL. Other portal pages, such as portail/vacances/ete, stay in the WebView
        // and start nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, Portal.server.url() + "portail/boutique/bons"))
        assertEquals(Portal.server.url() + "portail/boutique/bons", shadowOf(main).nextStartedActivity.dataString)
        assertFalse(client.shouldOverrideUrlLoading(web, Portal.server.url() + "portail/vacances/ete"))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun amountRowsOpenTheSubventionPageWithTheJeton() {
        val main = mainScreen()
        waitUntil("the amounts") { main.mDrawerRecycler.adapter!!.itemCount == 8 }
        // Row 0 is the first amount; tapping it opens MonCeFragment on the subvention page, with
        // the stored jeton as the jeton-application parameter.
        rowViews(main.mDrawerRecycler)[0].performClick()
        waitUntil { true }
        val url = shadowOf((shown(main) as MonCeFragment).requireView().findViewById<android.webkit.WebView>(R.id.mon_ce_webview)).lastLoadedUrl
        // The URL is passed as the assertion message, so a failure shows the address that was
        // loaded.
        assertTrue(url, url.endsWith("ma-subvention?jeton-application=" + Preferences(app).jeton))
    }

    @Test
    fun logoutClearsTheSessionAndTheNextStartAsksToSignIn() {
        Preferences(app).rememberMe = true
        val main = mainScreen()
        // DÉCONNEXION clears the jeton and opens LoginActivity with FLAG_ACTIVITY_CLEAR_TASK; even
        // with rememberMe on, the next start then asks for a sign-in.
        tap(main, "DÉCONNEXION")
        val login = nextIntent(main)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(Preferences(app).jeton)

        val splash = launch<StartActivity>(launcherIntent()).get()
        assertEquals(LoginActivity::class.java.name, nextIntent(splash).component!!.className)
    }

    @Test
    fun pickedPhotoIsUploadedAndShownInTheHeader() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = mainScreen("paul.durand", "Automne2026")
        main.mDrawerHeaderImageview.performClick()
        // While the drawer is closed, tapping the header photo opens no choice panel.
        assertNull(main.supportFragmentManager.findFragmentByTag("panelMonCompteImageFragment"))

        main.mSlidingLayout.openPane()
        // drawnUntil waits for the slide to finish, so the photo is tapped only once the drawer is
        // fully open.
        drawnUntil(main) { main.mSlidingLayout.isOpen }
        main.mDrawerHeaderImageview.performClick()
        waitUntil("the choice") { main.supportFragmentManager.findFragmentByTag("panelMonCompteImageFragment")?.view != null }
        val choice = main.supportFragmentManager.findFragmentByTag("panelMonCompteImageFragment") as PanelMonCompteImageFragment
        choice.requireView().findViewById<android.view.View>(R.id.mon_compte_image_button_galery).performClick()

        // The gallery button starts ACTION_GET_CONTENT for a result, which is answered with a
        // five-byte file.
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The upload has finished once urlPhoto is non-empty. The address sits under photos/2- on
        // the portal and serves back the same five bytes.
        waitUntil("the upload") { Preferences(app).urlPhoto!!.isNotEmpty() }
        val url = Preferences(app).urlPhoto!!
        assertTrue(url, url.startsWith(Portal.server.url() + "photos/2-"))
        assertEquals(listOf<Byte>(1, 2, 3, 4, 5), URL(url).readBytes().toList())
    }

    @Test
    fun drawerButtonsAndFooterLinks() {
        val main = mainScreen("paul.durand", "Automne2026")
        main.mButtonDrawer.performClick()
        // The drawer button opens the pane and the close button inside it shuts it; each change is
        // awaited until it is drawn.
        drawnUntil(main) { main.mSlidingLayout.isOpen }
        main.imageButtonCloseDrawer.performClick()
        drawnUntil(main) { !main.mSlidingLayout.isOpen }

        // The drawer footer reuses the login screen's view id for its privacy link, which fetches
        // the same document.
        askedFor("documents/politique-confidentialite.pdf") { main.findViewById<TextView>(R.id.login_textview_pc).performClick() }
    }

    @Test
    fun backClosesTheDrawerThenStepsBackInThePageThenOpensTheDrawer() {
        val main = mainScreen("paul.durand", "Automne2026")
        tap(main, "MON CE")
        tap(main, "Vacances")
        val web = (shown(main) as MonCeFragment).requireView().findViewById<android.webkit.WebView>(R.id.mon_ce_webview)
        // the member followed a link of the page
        shadowOf(web).pushEntryToHistory(Portal.server.url() + "portail/vacances")
        // Two history entries give the WebView a page to go back to.
        shadowOf(web).pushEntryToHistory(Portal.server.url() + "portail/vacances/ete")

        main.mSlidingLayout.openPane()
        drawnUntil(main) { main.mSlidingLayout.isOpen }
        // With the drawer open, the first back only closes it.
        main.onBackPressed()
        drawnUntil(main) { !main.mSlidingLayout.isOpen }

        main.onBackPressed()
        // With the drawer shut and history to go back to, back calls goBack once on the WebView
        // and leaves the drawer closed.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(main.mSlidingLayout.isOpen)

        main.onBackPressed()
        // With no page left to go back to, back opens the drawer.
        drawnUntil(main) { main.mSlidingLayout.isOpen }
    }
}
