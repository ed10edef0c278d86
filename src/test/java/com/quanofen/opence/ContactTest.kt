/*
 * Drives the Notifications and Contact screens inside the main screen, and the push-message
 * service, checking what they show against the portal's data and what they send back to it. Each
 * test starts from mainScreen() and picks a screen with open(). open() selects the menu entry
 * whose idViewController matches and waits until the container's fragment has a view. rows() then
 * waits until the list adapter holds exactly the expected count. Portal requests are counted
 * before an action, so that only the requests made after it are examined.
 */
package com.quanofen.opence

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.quanofen.opence.activities.MainActivity
import com.quanofen.opence.fragments.ContactFragment
import com.quanofen.opence.fragments.NotificationsFragment
import com.quanofen.opence.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads Portal.server before each test and drops the value, so the read is kept only for what
     * that access sets up before any screen talks to the portal.
     */
    @Before
    fun portal() {
        Portal.server
    }

    private fun open(main: MainActivity, frame: String): View {
        // first throws when no menu has this idViewController, so a frame name missing from the
        // portal menu fails the test here rather than later.
        main.SelectItem(main.getMenus().first { it.idViewController == frame })
        // The wait ends only once the fragment in R.id.container has a view, not merely once it is
        // added, so the findViewById calls that follow have something to search.
        waitUntil(frame) { main.supportFragmentManager.findFragmentById(R.id.container)?.view != null }
        return main.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    private fun rows(view: View, count: Int): List<View> {
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerview)
        // The count must match exactly, so a list with more rows than expected keeps the wait
        // going as surely as one with fewer.
        waitUntil("the rows") { recycler.adapter!!.itemCount == count }
        return rowViews(recycler)
    }

    @Test
    fun notificationsListThePortalMessages() {
        val main = mainScreen()
        val view = open(main, "NotificationsFragment")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is NotificationsFragment)
        // Two portal messages are expected; only the first is checked field by field, including
        // its relative date text.
        val first = rows(view, 2)[0]
        assertEquals("Nouvelle offre cinéma", first.findViewById<TextView>(R.id.notication_textview_title).text)
        assertEquals("Il y a 2 jours", first.findViewById<TextView>(R.id.notication_textview_date).text)
        assertEquals("Des places à 6 € vous attendent.", first.findViewById<TextView>(R.id.notication_textview_content).text)

        // Swapping the stored jeton and reopening the screen makes the next fetch carry a jeton
        // the screen must answer with the session-expired toast.
        Preferences(app).jeton = "expired"
        open(main, "NotificationsFragment")
        waitUntil("the refusal") { latestToast() == "Session expirée, veuillez vous reconnecter" }
    }

    @Test
    fun contactRowsComeFromThePortalAndCallOrWrite() {
        val main = mainScreen()
        val view = open(main, "ContactFragment")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is ContactFragment)
        // Five rows in order: two phone numbers, an e-mail address, the days and the hours; the
        // icon list below is checked in that same order.
        val rows = rows(view, 5)
        assertEquals(listOf("0140506070", "0612345678", "contact@ce-horizon.example", "Du lundi au vendredi", "9h - 12h30 / 14h - 17h30"),
            rows.map { it.findViewById<TextView>(R.id.contact_textview).text.toString() })
        assertEquals(listOf(R.drawable.phone, R.drawable.phone, R.drawable.email, R.drawable.calendar, R.drawable.clock),
            rows.map { shadowOf(it.findViewById<ImageView>(R.id.contact_imageview).drawable).createdFromResId })

        // A phone row starts ACTION_DIAL with a tel: URI of its number, which only opens the
        // dialler.
        rows[0].performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0140506070", dial.dataString)

        // The e-mail row, at index 2, goes through a chooser; the address is read from the wrapped
        // intent's data URI, whose schemeSpecificPart drops the scheme.
        rows[2].performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("contact@ce-horizon.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.schemeSpecificPart)
    }

    @Test
    fun messageIsSentOnlyWithSubjectAndText() {
        val main = mainScreen()
        val view = open(main, "ContactFragment")
        rows(view, 5)
        val objet = view.findViewById<EditText>(R.id.contact_edittext_objet)
        val message = view.findViewById<EditText>(R.id.contact_edittext_message)
        val send = view.findViewById<Button>(R.id.contact_button_send)
        // Counting requests here lets the check after the two refused sends look only at what
        // those sends made.
        val asked = Portal.server.requests().size

        // A text without a subject is refused with contact_empty_objet; a subject without a text
        // is then refused with contact_empty_message. Both toasts are read straight after the
        // click.
        message.setText("Bonjour")
        send.performClick()
        assertEquals(app.getString(R.string.contact_empty_objet), latestToast())
        objet.setText("Billets")
        message.setText("")
        send.performClick()
        assertEquals(app.getString(R.string.contact_empty_message), latestToast())
        waitUntil { true }
        // drop(asked) keeps only the requests made since the count, and no contact request may be
        // among them.
        assertFalse("contact" in Portal.server.requests().drop(asked))

        message.setText("Reste-t-il des places ?")
        send.performClick()
        // Success is awaited through tv_success turning visible; the subject field must then be
        // cleared and the button's alpha back at 1.
        waitUntil("the success") { view.findViewById<View>(R.id.tv_success).visibility == View.VISIBLE }
        assertEquals("Votre message a bien été envoyé", latestToast())
        assertEquals("", objet.text.toString())
        assertEquals(1f, send.alpha)
        // The last message the portal received carries the subject and text as the fields objet
        // and message.
        val sent = Portal.server.messages().last()
        assertEquals("Billets", sent.get("objet").asString)
        assertEquals("Reste-t-il des places ?", sent.get("message").asString)
    }

    @Test
    fun pushTokenIsShownAndCopied() {
        // The push token is stored before the main screen starts, so the Contact screen already
        // has it when it builds its view.
        Preferences(app).firebaseToken = "token-42"
        val main = mainScreen()
        val token = open(main, "ContactFragment").findViewById<TextView>(R.id.tv_tokken)
        assertEquals("token-42", token.text)
        // Tapping the token puts it in the first item of the primary clip.
        token.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("token-42", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun pushMessageWithANotificationIsShownAndDataOnlyIsNot() {
        // The service is built and created on its own, and onMessageReceived is called by hand
        // with hand-made bundles.
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A bundle with only a data key and no gcm.n.e flag is data-only and must post nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("promo", "1") }))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        // gcm.n.e set to 1 marks the message as carrying a notification, with gcm.n.title and
        // gcm.n.body as its title and body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Nouvelle offre")
            putString("gcm.n.body", "Des places à 6 €")
        }))
        // Posted under tag OPENCE and id 7, on the default_notification_channel_id channel, which
        // is the only one created; tapping it opens MainActivity.
        val shown = shadowOf(manager).getNotification("OPENCE", 7)
        assertEquals(app.getString(R.string.default_notification_channel_id), shown.channelId)
        assertEquals("Nouvelle offre", shadowOf(shown).contentTitle)
        assertEquals("Des places à 6 €", shadowOf(shown).contentText)
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        assertEquals(1, manager.notificationChannels.size)

        // A second notification, with no title, uses the same tag and id, so it replaces the
        // first; only its text is checked.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "Réunion jeudi")
        }))
        assertEquals("Réunion jeudi", shadowOf(shadowOf(manager).getNotification("OPENCE", 7)).contentText)
    }
}
