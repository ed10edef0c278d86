/*
 * Checks the news list of the main screen and the details screen that each row opens, against the
 * local portal server. newsRows waits for the three news and lays them out with rowViews.
 * details() clicks one row, checks that the intent names ActusDetailsActivity, launches it and
 * waits for its container fragment. panel() waits for the PanelWebviewFragment that the details
 * screen adds. Tests then read texts, visibility and star color filters. They also catch the
 * intents started for PDFs, sharing, the browser and the partner site, or the URL the web panel
 * loaded.
 */
package com.quanofen.opence

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanofen.opence.activities.ActusDetailsActivity
import com.quanofen.opence.activities.MainActivity
import com.quanofen.opence.fragments.ActusDetailsFragment
import com.quanofen.opence.fragments.PanelWebviewFragment
import com.quanofen.opence.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun portal() {
        Portal.server
    }

    private fun newsRows(main: MainActivity): List<View> {
        val recycler = main.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for exactly three rows; any other count ends in a timeout.
        waitUntil("the news") { recycler.adapter!!.itemCount == 3 }
        return rowViews(recycler)
    }

    /** The details screen of the news at that position of the list. */
    private fun details(position: Int): ActusDetailsActivity {
        val main = mainScreen()
        newsRows(main)[position].performClick()
        // nextStartedActivity takes the intent off the queue, so each started screen can be read
        // only once.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ActusDetailsActivity::class.java.name, intent.component!!.className)
        val details = launch<ActusDetailsActivity>(intent).get()
        // The details screen is usable only once its container fragment has a view.
        waitUntil("the details") { details.supportFragmentManager.findFragmentById(R.id.container)?.view != null }
        return details
    }

    private fun panel(details: ActusDetailsActivity): PanelWebviewFragment {
        // Waits for a panel with a view, then returns the first fragment of that type.
        waitUntil("the panel") { details.supportFragmentManager.fragments.any { it is PanelWebviewFragment && it.view != null } }
        return details.supportFragmentManager.fragments.first { it is PanelWebviewFragment } as PanelWebviewFragment
    }

    @Test
    fun listShowsTheNewsWithTheirFlagsAndStars() {
        val rows = newsRows(mainScreen())
        // The picto list saved in Preferences includes the bio picto, which the flags are drawn
        // from.
        assertTrue(Preferences(app).pictosResult!!.contains("picto-bio.png"))

        val offer = rows[0]
        assertEquals("-40%", offer.findViewById<TextView>(R.id.actus_textview_promo).text)
        assertEquals("BILLETTERIE", offer.findViewById<TextView>(R.id.actus_textview_categorie).text)
        assertEquals("Cinéma : places à 6 €", offer.findViewById<TextView>(R.id.actus_textview_titre).text.toString())
        assertEquals("(12)", offer.findViewById<TextView>(R.id.actus_textview_comm_nb).text)
        assertEquals(2, offer.findViewById<LinearLayout>(R.id.actus_layout_flags).childCount)
        // A color filter marks a filled star: the first news has four stars, so star 4 is tinted
        // and star 5 is not.
        assertNotNull(offer.findViewById<ImageView>(R.id.actus_rating_4).colorFilter)
        assertNull(offer.findViewById<ImageView>(R.id.actus_rating_5).colorFilter)
        // "Bio" is no picto key, only a picto's name
        assertEquals(1, rows[1].findViewById<LinearLayout>(R.id.actus_layout_flags).childCount)

        val news = rows[2]
        // On a plain news item, promo, stars and comment count are INVISIBLE rather than GONE, and
        // it has no flags.
        assertEquals(View.INVISIBLE, news.findViewById<View>(R.id.actus_textview_promo).visibility)
        assertEquals(View.INVISIBLE, news.findViewById<View>(R.id.actus_rating_1).visibility)
        assertEquals(View.INVISIBLE, news.findViewById<View>(R.id.actus_textview_comm_nb).visibility)
        assertEquals(0, news.findViewById<LinearLayout>(R.id.actus_layout_flags).childCount)
    }

    @Test
    fun refusedListShowsThePortalMessage() {
        val main = mainScreen()
        newsRows(main)
        // An expired jeton makes the portal refuse the next list request.
        Preferences(app).jeton = "expired"
        // Selecting again sends a new request with the refused jeton; the portal's message must
        // come back as a toast.
        main.SelectItem(null)
        waitUntil("the message") { latestToast() == "Session expirée, veuillez vous reconnecter" }
    }

    @Test
    fun detailsShowTheNewsWithItsFlagsAndAttachments() {
        val view = details(0).supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val texts = visibleTexts(view)
        // containsAll ignores order; the list is passed as the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("-40%", "BILLETTERIE", "Cinéma : places à 6 €", "(12)",
            "Bio", "En famille", "Conditions de l'offre", "Liste des salles", "Places nominatives, dans la limite de 10 par salarié.")))
        // The third attachment slot stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.pj3).visibility)
        assertNotNull(view.findViewById<ImageView>(R.id.actus_rating_4).colorFilter)
    }

    @Test
    fun detailsComeBackWhenTheScreenIsRecreated() {
        val main = mainScreen()
        newsRows(main)[0].performClick()
        val screen = launch<ActusDetailsActivity>(shadowOf(main).nextStartedActivity)
        // The details must come back after recreate without a click on the list.
        screen.recreate()
        waitUntil("the details") { screen.get().supportFragmentManager.findFragmentById(R.id.container)?.view != null }
        assertTrue(visibleTexts(screen.get().findViewById(R.id.container)).contains("Cinéma : places à 6 €"))
    }

    @Test
    fun attachmentOpensItsPdfAndShareSendsThePage() {
        val details = details(0)
        val view = details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        view.findViewById<View>(R.id.pj1).performClick()
        val pdf = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("application/pdf", pdf.type)
        // The first attachment opens its PDF with a typed view intent at the portal's documents
        // path.
        assertEquals(Portal.server.url() + "documents/offre-101.pdf", pdf.dataString)

        view.findViewById<View>(R.id.actus_imageview_share).performClick()
        val share = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Sharing sends the word "message" followed by the offer's portal page.
        assertEquals("message " + Portal.server.url() + "portail/offres/101", share.getStringExtra(Intent.EXTRA_TEXT))

        view.findViewById<View>(R.id.actus_imageview_back).performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun buyRowOpensThePartnerOrTheOfferOrIsHidden() {
        val partner = details(0)
        partner.findViewById<View>(R.id.actus_layout_buy).performClick()
        // The first offer's buy row opens the partner's site in an outside app.
        assertEquals("https://partenaire.example/cinema", shadowOf(partner).nextStartedActivity.dataString)

        val offer = details(1)
        assertTrue(visibleTexts(offer.findViewById(R.id.container)).contains("En famille"))
        // The second offer hides its modalities and opens its portal page in the web panel, under
        // the offer title.
        assertEquals(View.GONE, offer.findViewById<View>(R.id.actus_textview_modalite).visibility)
        offer.findViewById<View>(R.id.actus_layout_buy).performClick()
        val panel = panel(offer)
        assertEquals(app.getString(R.string.actus_details_panel_webview_offer), panel.requireView().findViewById<TextView>(R.id.toolbar_panel_title).text)
        assertEquals(Portal.server.url() + "portail/offres/102", shadowOf(panel.requireView().findViewById<android.webkit.WebView>(R.id.mon_ce_webview)).lastLoadedUrl)

        val news = details(2)
        // A plain news item has no buy row.
        assertEquals(View.GONE, news.findViewById<View>(R.id.actus_layout_buy).visibility)
    }

    @Test
    fun commentsOpenInTheWebPanel() {
        val details = details(2)
        details.findViewById<View>(R.id.actus_layout_comm).performClick()
        val panel = panel(details)
        assertEquals(app.getString(R.string.actus_details_panel_webview_comments), panel.requireView().findViewById<TextView>(R.id.toolbar_panel_title).text)
        // Comments load the news item's comment page in the web panel, under the comments title.
        assertEquals(Portal.server.url() + "portail/actualites/103/commentaires",
            shadowOf(panel.requireView().findViewById<android.webkit.WebView>(R.id.mon_ce_webview)).lastLoadedUrl)
    }

    @Test
    fun linksInTheTextFollowTheirRules() {
        val details = details(0)
        val web = details.findViewById<android.webkit.WebView>(R.id.actus_textview_desc)
        // The shadow hands over the WebViewClient, so links can be fed to it without loading the
        // text.
        val client = shadowOf(web).webViewClient
        // A link on the portal's host opens in the web panel.
        client.shouldOverrideUrlLoading(web, "https://portal.example/portail/offres/7")
        assertEquals("https://portal.example/portail/offres/7",
            shadowOf(panel(details).requireView().findViewById<android.webkit.WebView>(R.id.mon_ce_webview)).lastLoadedUrl)

        // A PDF link opens an intent typed application/pdf.
        client.shouldOverrideUrlLoading(web, "https://documents.portal.example/guide.pdf")
        assertEquals("application/pdf", shadowOf(details).nextStartedActivity.type)
        client.shouldOverrideUrlLoading(web, "https://www.example.org/")
        val browser = shadowOf(details).nextStartedActivity
        assertEquals("https://www.example.org/", browser.dataString)
        // Any other link goes to the browser with no type set.
        assertNull(browser.type)
    }
}
