/*
 * Drives the account screen end to end under Robolectric, against the local portal server that
 * Portal starts. Each test signs in with mainScreen or mainController and opens the account entry
 * through account(). It then reads the list with rows() and rowOf(), which inflate every adapter
 * row afresh. Edits go through the choice panel, the calendar panel, the on-off image, the child
 * screen and the send button. Results are checked on screen, in the fragment's profilChampsList
 * and in the server data. Tests that change the server's JSON data put it back in a finally block,
 * even when an assertion fails.
 */
package com.quanofen.opence

import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonParser
import com.quanofen.opence.activities.MainActivity
import com.quanofen.opence.activities.MonCompteEnfantActivity
import com.quanofen.opence.fragments.MonCompteFragment
import com.quanofen.opence.fragments.PanelMonCompteDateFragment
import com.quanofen.opence.fragments.PanelMonCompteSelectFragment
import com.quanofen.opence.models.ProfilChamps
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.viewmodel.ProfilViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MonCompteTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reading Portal.server starts the server on first use and sets the opence.portal property
     * before any screen is launched.
     */
    @Before
    fun portal() {
        Portal.server
    }

    /**
     * Waits for the drawer to fill, then selects the menu entry whose idViewController is
     * "MonCompteFragment". It waits again until that fragment sits in R.id.container and its list
     * has at least one row, then looks the fragment up once more. Calling it again on the same
     * activity reopens the account and loads it anew.
     */
    private fun account(main: MainActivity): MonCompteFragment {
        waitUntil("the menu") { (main.mDrawerRecycler.adapter?.itemCount ?: 0) > 0 }
        main.SelectItem(main.getMenus().first { it.idViewController == "MonCompteFragment" })
        waitUntil("the account") {
            val fragment = main.supportFragmentManager.findFragmentById(R.id.container) as? MonCompteFragment
            (fragment?.view?.findViewById<ListView>(R.id.listview)?.adapter?.count ?: 0) > 0
        }
        return main.supportFragmentManager.findFragmentById(R.id.container) as MonCompteFragment
    }

    /** Each row of the list as the list view shows it: its label and its value. */
    private fun rows(fragment: MonCompteFragment): List<Pair<String, String>> {
        val list = fragment.requireView().findViewById<ListView>(R.id.listview)
        return (0 until list.adapter.count).map { row(list, it) }.map { view ->
            val key = view.findViewById<TextView>(R.id.item_profil_key) ?: view.findViewById(R.id.item_profil_on_off_key)
            val value = view.findViewById<TextView>(R.id.item_profil_value) ?: view.findViewById(R.id.item_profil_on_off_textview_value)
            key.text.toString() to value.text.toString()
        }
    }

    /**
     * A null convertView makes the adapter build a fresh row on every call, so each lookup gets a
     * new view, wired by the adapter's getView.
     */
    private fun row(list: ListView, position: Int): View = list.adapter.getView(position, null, list)

    /**
     * Labels match by prefix, so "Situation" finds "Situation familiale". first throws
     * NoSuchElementException when no row matches.
     */
    private fun rowOf(fragment: MonCompteFragment, label: String): View {
        val list = fragment.requireView().findViewById<ListView>(R.id.listview)
        return (0 until list.adapter.count).map { row(list, it) }.first {
            (it.findViewById<TextView>(R.id.item_profil_key) ?: it.findViewById(R.id.item_profil_on_off_key)).text.startsWith(label)
        }
    }

    @Test
    fun accountListsTheFieldsWithoutHiddenOnesAndARowPerChild() {
        val fragment = account(mainScreen())
        // Eight rows in this order, with the one child shown as a single "Enfant N°1" row joining
        // first and last name.
        assertEquals(listOf(
            "Matricule :" to "A1234", "Nom :" to "Martin", "Prénom :" to "Claire",
            "Adresse :" to "12 rue des Lilas, 75011 Paris", "Situation familiale" to "Marié(e)",
            "Date de naissance :" to "1985-04-12", "Newsletter :" to "Oui", "Enfant N°1" to "Léa Martin"
        ), rows(fragment))
        assertFalse(rowOf(fragment, "Matricule").findViewById<EditText>(R.id.item_profil_value).isEnabled)
        // The profile stored in Preferences after loading holds eight champs.
        assertEquals(8, Preferences(app).profilResult!!.champs!!.size)
    }

    @Test
    fun selectDateAndOnOffChangesAreWrittenBack() {
        val fragment = account(mainScreen())

        rowOf(fragment, "Situation").findViewById<View>(R.id.item_profil_layout).performClick()
        waitUntil("the choices") { (fragment.childFragmentManager.findFragmentByTag("panelMonCompteSelectFragment")?.view) != null }
        val picker = fragment.childFragmentManager.findFragmentByTag("panelMonCompteSelectFragment")!!.requireView()
            .findViewById<NumberPicker>(R.id.panel_mon_compte_number_picker)
        // The choice panel opens on the stored choice, index 1.
        assertEquals(1, picker.value)
        // NumberPicker.setValue does not notify its listener, so the listener the shadow exposes
        // is called as a user scroll would call it.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 1, 2)

        rowOf(fragment, "Date de naissance").findViewById<View>(R.id.item_profil_layout).performClick()
        waitUntil("the calendar") { (fragment.childFragmentManager.findFragmentByTag("panelMonCompteDateFragment")?.view) != null }
        (fragment.childFragmentManager.findFragmentByTag("panelMonCompteDateFragment") as PanelMonCompteDateFragment).requireView()
            .findViewById<DatePicker>(R.id.panel_mon_compte_date_picker).updateDate(1986, 0, 5)

        // Clicking the on-off image turns "Oui" into "Non".
        rowOf(fragment, "Newsletter").findViewById<View>(R.id.item_profil_on_off_imageview_value).performClick()

        val rows = rows(fragment)
        assertTrue(rows.toString(), rows.contains("Situation familiale" to "Pacsé(e)"))
        assertTrue(rows.toString(), rows.contains("Date de naissance :" to "1986-01-05"))
        assertTrue(rows.toString(), rows.contains("Newsletter :" to "Non"))
        // Picker index 2 shows "Pacsé(e)" and stores valeur "3"; the newsletter switch stores "0".
        assertEquals("3", fragment.profilChampsList.first { it.name == "situation" }.valeur)
        assertEquals("0", fragment.profilChampsList.first { it.name == "newsletter" }.valeur)
    }

    @Test
    fun accountWithoutAChildListShowsItsFields() {
        // The second user in the data is the login this test signs in with; removing its "liste"
        // checks that the fields still show with no child list.
        val children = Portal.server.data().getAsJsonArray("utilisateurs")[1].asJsonObject.getAsJsonObject("liste_enfants")
        // remove returns the removed element, which finally adds back.
        val stored = children.remove("liste")
        try {
            assertTrue(rows(account(mainScreen("paul.durand", "Automne2026"))).contains("Nom :" to "Durand"))
        } finally {
            children.add("liste", stored)
        }
    }

    @Test
    fun emptyDateIsPickedInTheCalendar() {
        // The first user's birth date is emptied, to check that a date can still be picked when
        // none is stored.
        val birth = Portal.server.data().getAsJsonArray("utilisateurs")[0].asJsonObject.getAsJsonArray("champs")
            .map { it.asJsonObject }.first { it.get("name").asString == "date_naissance" }
        birth.addProperty("valeur", "")
        try {
            val fragment = account(mainScreen())
            rowOf(fragment, "Date de naissance").findViewById<View>(R.id.item_profil_layout).performClick()
            waitUntil("the calendar") { (fragment.childFragmentManager.findFragmentByTag("panelMonCompteDateFragment")?.view) != null }
            fragment.childFragmentManager.findFragmentByTag("panelMonCompteDateFragment")!!.requireView()
                .findViewById<DatePicker>(R.id.panel_mon_compte_date_picker).updateDate(1986, 0, 5)
            assertTrue(rows(fragment).contains("Date de naissance :" to "1986-01-05"))
        } finally {
            // Restores the birth date the other tests expect.
            birth.addProperty("valeur", "1985-04-12")
        }
    }

    @Test
    fun accountScreensComeBackWhenRecreated() {
        val main = mainController()
        rowOf(account(main.get()), "Situation").findViewById<View>(R.id.item_profil_layout).performClick()
        // Searches every fragment of the current activity instead of keeping a reference, since
        // recreate replaces them all.
        waitUntil("the choices") { main.get().supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("panelMonCompteSelectFragment")?.view != null } }
        // recreate builds a new activity while a panel is open, so main.get() is read anew for
        // each later step.
        main.recreate()
        rowOf(account(main.get()), "Date de naissance").findViewById<View>(R.id.item_profil_layout).performClick()
        waitUntil("the calendar") { main.get().supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("panelMonCompteDateFragment")?.view != null } }
        main.recreate()

        rowOf(account(main.get()), "Enfant N°1").findViewById<View>(R.id.item_profil_layout).performClick()
        // The intent the click asked for is launched as Android would launch it.
        val child = launch<MonCompteEnfantActivity>(shadowOf(main.get()).nextStartedActivity)
        child.recreate()
        // The child screen, rebuilt, lists four rows.
        waitUntil("the child") { child.get().findViewById<ListView>(R.id.listview)?.adapter?.count == 4 }
    }

    @Test
    fun savedFieldsComeBackWhenTheAccountIsOpenedAgain() {
        val main = mainScreen("paul.durand", "Automne2026")
        val fragment = account(main)
        rowOf(fragment, "Prénom").findViewById<EditText>(R.id.item_profil_value).setText("Pierre")
        fragment.requireView().findViewById<View>(R.id.mon_compte_button_send).performClick()
        // The confirmation toast is the sign that the save reply came back.
        waitUntil("the save") { latestToast() == "Vos informations ont bien été enregistrées" }

        // Reopening the account reloads it, so the new first name must come from the saved
        // profile.
        assertTrue(rows(account(main)).contains("Prénom :" to "Pierre"))
    }

    @Test
    fun childFieldsAreEditedOnTheirScreenAndSavedInPlace() {
        val children = Portal.server.data().getAsJsonArray("utilisateurs")[0].asJsonObject.getAsJsonObject("liste_enfants")
        // deepCopy matters because the add below changes this same array; without the copy,
        // restoring would keep the added child.
        val stored = children.get("liste").deepCopy()
        children.getAsJsonArray("liste").add(JsonParser.parseString(
            """{"idEnfant": "12", "genre": "G", "nom": "Martin", "prenom": "Hugo", "date_naissance": "2018-01-09"}"""))
        try {
            val main = mainController()
            val fragment = account(main.get())
            rowOf(fragment, "Enfant N°2").findViewById<View>(R.id.item_profil_layout).performClick()
            val child = launch<MonCompteEnfantActivity>(shadowOf(main.get()).nextStartedActivity)
            // Pausing and stopping the main screen stands for its being covered by the child
            // screen; start and resume below let the account fragment take in the child's edit.
            main.pause().stop()
            val screen = child.get()
            waitUntil("the child") { screen.findViewById<ListView>(R.id.listview)?.adapter != null }
            val list = screen.findViewById<ListView>(R.id.listview)
            assertEquals(4, list.adapter.count)
            // The Prénom row is found among the four child rows by its label prefix.
            val firstName = (0 until 4).map { row(list, it) }.first { it.findViewById<TextView>(R.id.item_profil_key).text.startsWith("Prénom") }
            firstName.findViewById<EditText>(R.id.item_profil_value).setText("Zoé")
            screen.findViewById<View>(R.id.mon_compte_imageview_back).performClick()
            assertTrue(screen.isFinishing)

            main.start().resume()
            // A condition that is already true idles the main looper once, about 50 ms, so pending
            // work runs.
            waitUntil { true }
            assertTrue(rows(fragment).contains("Enfant N°2" to "Zoé Martin"))
            // The child is the last entry of profilChampsList, holding its own fields in
            // liste_champs.
            assertEquals("Zoé", fragment.profilChampsList.last().liste_champs!!.first { it.name == "enfant[prenom]" }.valeur)

            fragment.requireView().findViewById<View>(R.id.mon_compte_button_send).performClick()
            waitUntil("the save") { latestToast() == "Vos informations ont bien été enregistrées" }
            assertEquals(listOf("Enfant N°1" to "Léa Martin", "Enfant N°2" to "Zoé Martin"),
                rows(account(main.get())).filter { it.first.startsWith("Enfant") })
            // The first child keeps idEnfant "11" in the server data, so saving updated it in
            // place.
            assertEquals("11", children.getAsJsonArray("liste")[0].asJsonObject.get("idEnfant").asString)
        } finally {
            children.add("liste", stored)
        }
    }

    @Test
    fun childrenArePostedNumberedFromOne() {
        // Signing in first makes the post go out as that user.
        mainScreen("paul.durand", "Automne2026")
        // Each child has an empty idEnfant, so both are sent as new children.
        fun child(prenom: String) = ProfilChamps(type = "enfant", name = "enfant[x]", liste_champs = arrayListOf(
            ProfilChamps(name = "enfant[idEnfant]", valeur = ""), ProfilChamps(name = "enfant[genre]", valeur = "G"),
            ProfilChamps(name = "enfant[prenom]", valeur = prenom), ProfilChamps(name = "enfant[nom]", valeur = "Durand"),
            ProfilChamps(name = "enfant[date_naissance]", valeur = "2019-03-01")))
        val fields = arrayListOf(ProfilChamps(type = "text", name = "nom", valeur = "Durand"), child("Tom"), child("Noé"))

        val reply = ProfilViewModel(Repository(RetrofitBuilder.apiService)).postProfil(app, fields)
        var saved: List<String>? = null
        // observeForever needs no lifecycle owner. Only a SUCCESS status sets saved; if none
        // comes, waitUntil gives up after 400 rounds.
        reply.observeForever { if (it.status == Status.SUCCESS) saved = it.data!!.liste_enfants!!.liste!!.map { c -> c.prenom!! } }
        waitUntil("the save") { saved != null }
        assertEquals(listOf("Tom", "Noé"), saved)
    }
}
