/*
 * Shows a bottom sheet with a wheel of a profile field's choice labels and reports each selection.
 * The field arrives in the arguments from newInstance and is read in onCreate. onCreateView fills
 * the wheel from liste_choix and starts it on the choice whose key matches the current valeur.
 * When the wheel moves, the key of the picked label is written into valeur and the field is sent
 * to the listener.
 */
package com.quanofen.opence.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.quanofen.opence.R
import com.quanofen.opence.models.ProfilChamps
import com.quanofen.opence.models.ProfilChoix
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PanelMonCompteSelectFragment : BottomSheetDialogFragment() {

    interface PanelMonCompteSelectFragmentListener {
        fun onChoiceClick(profilChamps: ProfilChamps )
    }

    private var listener: PanelMonCompteSelectFragmentListener? = null
    fun setListener(listener: PanelMonCompteSelectFragmentListener) {
        this.listener = listener
    }

    companion object {
        private const val ARG_PROFILCHAMPS = "profilchamps"

        fun newInstance(profilChamps : ProfilChamps): PanelMonCompteSelectFragment {
            val fragment = PanelMonCompteSelectFragment()
            val args = Bundle()
            args.putParcelable(ARG_PROFILCHAMPS, profilChamps)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var mContext: Context

    lateinit var profilChamps: ProfilChamps
    /**
     * Index the wheel starts on. It stays 0, which is the first choice, when no key matches
     * valeur. If several keys match, the last one wins because the scan never stops early.
     */
    var defaultValue = 0;

    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
                // bottomSheetDialog exists only after the dialog is shown, because it is assigned
                // in this show listener.
                dialogInterface ->  bottomSheetDialog = dialogInterface as BottomSheetDialog
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read before saved state, which never holds the field. Whichever one is used
        // must hold ARG_PROFILCHAMPS.
        val nonNullArgs = arguments ?: savedInstanceState ?: throw AssertionError("Should have bundle")
        profilChamps = nonNullArgs.getParcelable(ARG_PROFILCHAMPS) ?: throw AssertionError("Should have title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.panel_mon_compte_select, container, false)

        val touchPicker = view.findViewById<NumberPicker>(R.id.panel_mon_compte_number_picker)

        // liste_choix must not be null, and each choice's value must not be null either. An empty
        // list gives maxValue -1, which NumberPicker rejects.
        val choices: MutableList<ProfilChoix> = profilChamps.liste_choix!!

        val choiceLabels = arrayOfNulls<String>(choices.size)

        // Each label is stored at its choice's index, so wheel position i shows choices[i]. For
        // example, with keys A, B, C and valeur "B", defaultValue becomes 1.
        choices.forEachIndexed { index, element ->
            choiceLabels[index] = element.value!!

            //Si key of choix == valeur du champs alors on à notre default_Value pour le picker
            if (profilChamps.valeur == element.key)
                defaultValue = index

        }

        touchPicker.minValue = 0
        touchPicker.maxValue = (choices.size - 1)

        // The wheel stops at the first and last choice instead of looping round.
        touchPicker.wrapSelectorWheel = false
        // displayedValues must have exactly maxValue - minValue + 1 entries, which here is
        // choices.size.
        touchPicker.displayedValues = choiceLabels

        touchPicker.value = defaultValue

        // newVal is a wheel index. Its label is mapped back to a key by comparing text, so if two
        // choices share a label, the key of the last one is written.
        touchPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val iterator = choices.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()

                //Set la clé à envoyé à la place de la valeur
                if (element.value == choiceLabels[newVal])
                    profilChamps.valeur = element.key
            }

            // Fires on every wheel movement. It throws NullPointerException if setListener was not
            // called.
            listener!!.onChoiceClick( profilChamps )
        }

        return view
    }

}
