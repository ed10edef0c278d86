/*
 * The fragment shows the account's profile fields in a ListView, loads them through
 * ProfilViewModel.getProfil and posts the edited list back through postProfil when the send button
 * is pressed. onCreate seeds Preferences with an empty result, retrieveList turns a loaded result
 * into profilChampsList and saves it, and onResume rebuilds the adapter from whatever Preferences
 * then holds. setupAdapter routes each tap by field type: some redraw the list, select and date
 * fields open a panel whose choice goes through refreshAdater, and enfant entries save the list
 * before opening MonCompteEnfantActivity. The views must be bound in onCreateView before the setup
 * methods run.
 */
package com.quanofen.opence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quanofen.opence.R
import com.quanofen.opence.activities.MonCompteEnfantActivity
import com.quanofen.opence.adapters.ProfilAdapter
import com.quanofen.opence.models.ProfilChamps
import com.quanofen.opence.models.ProfilEnfant
import com.quanofen.opence.models.ProfilResult
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.viewmodel.ProfilViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory

class MonCompteFragment : Fragment() {

    private lateinit var viewModel: ProfilViewModel
    private lateinit var mListView: ListView
    private lateinit var mButtonSend: Button
    private lateinit var mProgressBar: ProgressBar
    /**
     * Assigned only in setupAdapter; refreshAdater reads it, which is safe in practice because
     * refreshAdater is only reached from callbacks of an adapter already built.
     */
    private lateinit var adapter: ProfilAdapter

    /**
     * The adapter receives this instance when it is built, so every reassignment of the field is
     * followed by setupAdapter, as in onResume and retrieveList.
     */
    var profilChampsList = ArrayList<ProfilChamps>()

    companion object {
        fun newInstance() = MonCompteFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The seed has result 1, an empty ProfilEnfant and an empty champs list, so onResume finds
        // a stored result with an empty field list before any load has saved one.
        var profilResult = ProfilResult()
        profilResult.result = 1
        profilResult.liste_enfants = ProfilEnfant()
        profilResult.champs = ArrayList()
        Preferences(requireContext()).profilResult = profilResult
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_mon_compte, container, false)
        val toolbarTextView = rootView.findViewById<TextView>(R.id.toolbar_textview_title)
        toolbarTextView.text = resources.getString(R.string.drawer_menu_3)
        mListView = rootView.findViewById(R.id.listview)
        mProgressBar = rootView.findViewById(R.id.progressBar)
        mButtonSend = rootView.findViewById(R.id.mon_compte_button_send)

        // setupViewModel must run first because the send click and setupObservers both use
        // viewModel.
        setupViewModel()
        setupUI()
        setupObservers()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The stored result is the seed from onCreate, the loaded one from retrieveList, or the
        // one saved by the enfant branch before MonCompteEnfantActivity opens, so returning from
        // that activity shows the stored field list.
        var profilResult = Preferences(requireContext()).profilResult!!
        if (profilResult != null) {
            profilChampsList = profilResult.champs!!
            setupAdapter()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RetrofitBuilder.apiService
            )
        ).get(ProfilViewModel::class.java)
    }

    private fun setupUI() {
        mButtonSend.setOnClickListener {
            // Each click posts the current list and attaches a new observer to the LiveData
            // returned for that post; only SUCCESS with non-null data reaches retrievePost, ERROR
            // just hides the progress bar.
            viewModel.postProfil(requireContext(), profilChampsList).observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            mProgressBar.visibility = View.GONE
                            resource.data?.let { profilResults -> retrievePost(profilResults) }
                        }
                        Status.ERROR -> {
                            mProgressBar.visibility = View.GONE
                        }
                        Status.LOADING -> {
                            mProgressBar.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    private fun setupObservers() {
        // LOADING hides the list behind the progress bar; SUCCESS and ERROR show it again, but
        // only SUCCESS with non-null data refills it.
        viewModel.getProfil(requireContext()).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        mListView.visibility = View.VISIBLE
                        mProgressBar.visibility = View.GONE
                        resource.data?.let { profilResults -> retrieveList(profilResults) }
                    }
                    Status.ERROR -> {
                        mListView.visibility = View.VISIBLE
                        mProgressBar.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        mProgressBar.visibility = View.VISIBLE
                        mListView.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * A result of 1 shows msg_succes, any other value shows msg_erreur, both as long toasts.
     */
    private fun retrievePost(profilResult: ProfilResult) {
        if (profilResult.result == 1) {
            Toast.makeText(context, profilResult.msg_succes!!, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, profilResult.msg_erreur!!, Toast.LENGTH_LONG).show()
        }
    }

    private fun retrieveList(profilResult: ProfilResult) {
        if (profilResult.result == 1) {
            // profilChampsList becomes the same list object as profilResult.champs, so the
            // removals and child entries below also change the champs saved at the end of this
            // method.
            profilChampsList = profilResult.champs!!
            // Iterating over a copy lets remove run without a ConcurrentModificationException; for
            // example fields [nom, hidden id, email] become [nom, email].
            for (champs in ArrayList(profilResult.champs!!)) {
                if (champs.type == "hidden") {
                    profilChampsList.remove(champs)
                }
            }
            // These template fields are read with !! inside the loop, so they must be present
            // whenever liste is.
            val champsListEnfant = profilResult.liste_enfants?.champs

            val listeEnfants = profilResult.liste_enfants?.liste
            // Child entries are added only when the child list is present.
            if (listeEnfants != null) {
                // Each child becomes an "enfant" entry holding a copy of the child fields
                for ((index, enfant) in listeEnfants.withIndex()) {
                    val champsEnfant = ProfilChamps()
                    champsEnfant.type = "enfant"
                    champsEnfant.editable = true
                    // Numbering is 1-based: the child at index 0 gets name "enfant[1]", label
                    // "Enfant N°1" and a value of its first name, a space and its last name.
                    champsEnfant.name = "enfant[" + (index + 1) + "]"
                    champsEnfant.libelle = "Enfant N°" + (index + 1)
                    champsEnfant.valeur = enfant.prenom + " " + enfant.nom

                    val champsListEnfantTemp = ArrayList<ProfilChamps>()
                    // Every child gets new ProfilChamps objects built from the template, so
                    // editing one child's values does not change another child's entries or the
                    // template.
                    for (champsEnfantTemp in champsListEnfant!!) {
                        val champsEnfantTempTemp = ProfilChamps()
                        champsEnfantTempTemp.type = champsEnfantTemp.type
                        champsEnfantTempTemp.editable = true
                        champsEnfantTempTemp.name = champsEnfantTemp.name
                        champsEnfantTempTemp.libelle = champsEnfantTemp.libelle

                        // The value is chosen by substring of the template name, so a name
                        // containing "[prenom" receives enfant.prenom; if none match, the new
                        // object keeps its default valeur, and if several match, the last check
                        // wins.
                        if (champsEnfantTemp.name!!.contains("[genre")) {
                            champsEnfantTempTemp.valeur = enfant.genre
                        }
                        if (champsEnfantTemp.name!!.contains("[nom")) {
                            champsEnfantTempTemp.valeur = enfant.nom
                        }
                        if (champsEnfantTemp.name!!.contains("[prenom")) {
                            champsEnfantTempTemp.valeur = enfant.prenom
                        }
                        if (champsEnfantTemp.name!!.contains("[date_naissance")) {
                            champsEnfantTempTemp.valeur = enfant.date_naissance
                        }
                        if (champsEnfantTemp.name!!.contains("[idEnfant")) {
                            champsEnfantTempTemp.valeur = enfant.idEnfant
                        }
                        champsEnfantTempTemp.liste_choix = champsEnfantTemp.liste_choix
                        champsListEnfantTemp.add(champsEnfantTempTemp)
                    }
                    champsEnfant.liste_champs = champsListEnfantTemp
                    profilChampsList.add(champsEnfant)
                }
            }

            // The saved result now carries profilChampsList as its champs, so onResume rebuilds
            // from this same list.
            Preferences(requireContext()).profilResult = profilResult
            setupAdapter()
        } else {
            // Any result other than 1 only shows msg_erreur; the list and Preferences stay
            // unchanged.
            Toast.makeText(context, profilResult.msg_erreur!!, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Taps on text and textarea fields only redraw the list; hidden fields and types not listed
     * here do nothing.
     */
    fun setupAdapter() {
        adapter = ProfilAdapter(requireContext(),
            profilChampsList,
            onSelecteItem = { data, pos ->
                if (data.type == "text") {
                    refreshAdater(data, profilChampsList)
                } else if (data.type == "textarea") {
                    refreshAdater(data, profilChampsList)
                } else if (data.type == "select") {
                    // The panel receives the tapped field and hands back a ProfilChamps, which
                    // refreshAdater puts into a fresh list for the adapter.
                    val mPanelMonCompteSelectFragment = PanelMonCompteSelectFragment.newInstance(data)
                    mPanelMonCompteSelectFragment.setListener(object :
                        PanelMonCompteSelectFragment.PanelMonCompteSelectFragmentListener {
                        override fun onChoiceClick(profilChamps: ProfilChamps) {
                            refreshAdater(profilChamps, profilChampsList)
                        }
                    })
                    mPanelMonCompteSelectFragment.show(
                        childFragmentManager,
                        "panelMonCompteSelectFragment"
                    )
                } else if (data.type == "date") {
                    val mPanelMonCompteDateFragment = PanelMonCompteDateFragment.newInstance(data)
                    mPanelMonCompteDateFragment.setListener(object :
                        PanelMonCompteDateFragment.PanelMonCompteDateFragmentListener {
                        override fun onChoiceClick(profilChamps: ProfilChamps) {
                            refreshAdater(profilChamps, profilChampsList)
                        }
                    })
                    mPanelMonCompteDateFragment.show(
                        childFragmentManager,
                        "panelMonCompteDateFragment"
                    )
                } else if (data.type != "hidden") {
                    // The toggle changes the field in place: "0" becomes "1", and any other value,
                    // null included, becomes "0".
                    if (data.type == "on-off") {
                        if (data.valeur == "0") {
                            data.valeur = "1"
                        } else {
                            data.valeur = "0"
                        }
                        refreshAdater(data, profilChampsList)
                    } else if (data.type == "enfant") {
                        // The current list is written into the stored result first, so the
                        // activity and the later onResume read the edited fields; pos tells the
                        // activity which entry was tapped.
                        val profilResult = Preferences(requireContext()).profilResult!!
                        profilResult.champs = profilChampsList
                        Preferences(requireContext()).profilResult = profilResult
                        startActivity(
                            MonCompteEnfantActivity.makeIntent(requireContext(), data, pos, profilChampsList)
                        )
                    }
                }
            })
        mListView.adapter = adapter
    }

    /**
     * Copies the list, puts profilChamps at each index whose element equals it under
     * ProfilChamps.equals, and hands the copy to the adapter; for [a, b, c] with b passed, the
     * adapter gets a new list whose index 1 holds the passed object, while profilChampsList itself
     * is not replaced.
     */
    fun refreshAdater(profilChamps: ProfilChamps, profilChampsListTemp: ArrayList<ProfilChamps>) {
        val newList = ArrayList<ProfilChamps>()
        newList.addAll(profilChampsListTemp)
        // For an empty list the range 0..-1 is empty, so the adapter just receives an empty copy.
        for (i in 0..profilChampsListTemp.size - 1) {
            if (profilChamps == profilChampsListTemp[i]) {
                newList[i] = profilChamps
            }
        }
        adapter.refreshProfilChamps(newList)
    }
}
