/*
 * Shows the fields of one child profile entry in a list, lets the user edit them, and writes the
 * result back to stored preferences when the back image is tapped. onCreate reads the entry and
 * its index from the arguments. onViewCreated wires the back handler and calls setupUI, which
 * builds profilChampsListTemp, the working list that both the adapter callback and the back
 * handler use. Edits reach the adapter through refreshAdater, and select and date fields open a
 * panel whose choice comes back the same way.
 */
package com.quanofen.opence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.quanofen.opence.R
import com.quanofen.opence.adapters.ProfilAdapter
import com.quanofen.opence.models.ProfilChamps
import com.quanofen.opence.utils.Preferences

class MonCompteEnfantFragment : Fragment() {

    private lateinit var data: ProfilChamps
    /**
     * Index of data within the stored profile's champs list. The back handler overwrites that
     * slot, so it must be in range or set throws.
     */
    private var position = 0
    private lateinit var adapter: ProfilAdapter
    private lateinit var mListView: ListView
    /**
     * A copy of data.liste_champs without hidden fields, assigned in setupUI, so it is only usable
     * after onViewCreated.
     */
    internal lateinit var profilChampsListTemp: ArrayList<ProfilChamps>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are read, also when the fragment is recreated: nothing is saved in its
        // state. Whichever bundle is used must hold ARG_PROFILCHAMPS, or creation fails with
        // AssertionError.
        val data = arguments ?: savedInstanceState ?: throw AssertionError("should not be null")

        this.data = data.getParcelable(ARG_PROFILCHAMPS) ?: throw AssertionError("should not be null")
        position = data.getInt(ARG_POSITION, 0)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mon_compte_enfant, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.mon_compte_imageview_back)
            .setOnClickListener {
                // récupérer le modèle, le modifier dans la liste et sauvegarder
                var profilResult = Preferences(context!!).getProfilResult()!!
                val profilChampsArraylist = profilResult.champs

                var prenom: String? = ""
                var nom: String? = ""

                // The saved entry takes the working list, which holds only the fields setupUI
                // kept.
                data.liste_champs = profilChampsListTemp

                // Fields are matched by a fragment of their name, and the last match wins. With no
                // matches both names stay empty, so valeur becomes a single space.
                for (i in 0 until profilChampsListTemp.size) {

                    if (profilChampsListTemp[i].name!!.contains("[nom")) {
                        nom = profilChampsListTemp[i].valeur!!
                    }

                    if (profilChampsListTemp[i].name!!.contains("[prenom")) {
                        prenom = profilChampsListTemp[i].valeur!!
                    }

                }

                data.valeur = "$prenom $nom"

                // Replaces the entry inside profilResult, which is then stored whole.
                profilChampsArraylist!!.set(position, data)

                Preferences(context!!).setProfilResult(profilResult)

                // Closing the host activity ends the edit, and nothing is returned to the caller.
                activity?.finish()
            }

        mListView = view.findViewById(R.id.listview)
        setupUI()
    }

    private fun setupUI() {

        // clone de la liste
        profilChampsListTemp = ArrayList(data.liste_champs!!)

        // enlever les champs "hidden" de la liste
        for (i in 0 until data.liste_champs!!.size) {
            // remove drops the first element equal to the hidden field, so ProfilChamps equality
            // decides which element goes.
            if (data.liste_champs!!.get(i).type.equals("hidden")) {
                profilChampsListTemp.remove(data.liste_champs!!.get(i))
            }
        }

        // The tapped field's type string picks the action, and any type not listed here does
        // nothing.
        adapter = ProfilAdapter(context!!, profilChampsListTemp) { profilChamps, i ->

            // type text
            if (profilChamps.type.equals("text")) {
                refreshAdater(profilChamps, profilChampsListTemp)
            } else if (profilChamps.type.equals("textarea")) {
                refreshAdater(profilChamps, profilChampsListTemp)
            }
            // select
            else if (profilChamps.type.equals("select")) {
                val newFragment = PanelMonCompteSelectFragment.newInstance(profilChamps)
                newFragment.setListener(object : PanelMonCompteSelectFragment.PanelMonCompteSelectFragmentListener {
                    override fun onChoiceClick(childProfilChamps: ProfilChamps) {
                        refreshAdater(childProfilChamps, profilChampsListTemp)

                    }

                })
                // The panel's choice arrives in onChoiceClick and is passed to refreshAdater.
                newFragment.show(childFragmentManager, "panelMonCompteSelectFragment")
            }
            // date
            else if (profilChamps.type.equals("date")) {
                val newFragment = PanelMonCompteDateFragment.newInstance(profilChamps)
                newFragment.setListener(object : PanelMonCompteDateFragment.PanelMonCompteDateFragmentListener {
                    override fun onChoiceClick(childProfilChamps: ProfilChamps) {
                        refreshAdater(childProfilChamps, profilChampsListTemp)
                    }

                })
                newFragment.show(childFragmentManager, "panelMonCompteDateFragment")
            }
            // on - off
            else if (profilChamps.type.equals("on-off")) {

                // Toggle: "0" becomes "1", and any other value, including null, becomes "0".
                if (profilChamps.valeur.equals("0")) {
                    profilChamps.valeur = "1"
                } else {
                    profilChamps.valeur = "0"
                }

                refreshAdater(profilChamps, profilChampsListTemp)
            }



        }
        mListView.setAdapter(adapter)
    }

    /**
     * Copies the given list, puts profilChamp into each slot whose element equals it, and hands
     * the copy to the adapter. The list passed in is left unchanged, and if nothing matches, the
     * adapter still gets an unchanged copy.
     */
    fun refreshAdater(profilChamp: ProfilChamps, profilChampsListTemp: ArrayList<ProfilChamps>) {
        var profilChampsListAux = ArrayList<ProfilChamps>()

        profilChampsListAux.addAll(profilChampsListTemp)

        for (i in profilChampsListTemp.indices) {
            if (profilChamp == profilChampsListTemp[i]) {
                profilChampsListAux.set(i, profilChamp)
            }
        }

        adapter.refreshProfilChamps(profilChampsListAux)
    }

    companion object {

        const val ARG_PROFILCHAMPS = "profilchamps"
        const val ARG_POSITION = "position"
        const val ARG_PROFILCHAMPS_ARRAYLIST = "profilchamps_arraylist"

        /**
         * Packs the entry and its index under the keys that onCreate reads back.
         */
        fun newInstance(profilChamps: ProfilChamps,
                        position: Int,
                        profilChampsList : ArrayList<ProfilChamps>): MonCompteEnfantFragment {

            val fragment = MonCompteEnfantFragment()
            val args = Bundle()
            args.putParcelable(ARG_PROFILCHAMPS, profilChamps)
            args.putInt(ARG_POSITION, position)
            args.putParcelableArrayList(ARG_PROFILCHAMPS_ARRAYLIST, profilChampsList)
            fragment.setArguments(args)
            return fragment
        }
    }
}
