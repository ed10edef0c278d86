/*
 * Shows a bottom sheet with a date picker for one profile field and reports each date the user
 * picks. The field goes into the arguments bundle in newInstance and is read back in onCreate. In
 * onCreateView its valeur sets the starting date. On each change, valeur is rewritten as
 * yyyy-MM-dd and the same object is passed to the listener, so setListener must be called before
 * the user touches the picker.
 */
package com.quanofen.opence.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.quanofen.opence.R
import com.quanofen.opence.models.ProfilChamps
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PanelMonCompteDateFragment : BottomSheetDialogFragment() {

    interface PanelMonCompteDateFragmentListener {
        fun onChoiceClick(profilChamps: ProfilChamps)
    }

    /**
     * Held only in this field and not in the arguments, so a fragment rebuilt by the framework has
     * no listener until setListener is called again.
     */
    private var listener: PanelMonCompteDateFragmentListener? = null
    fun setListener(listener: PanelMonCompteDateFragmentListener) {
        this.listener = listener
    }

    companion object {
        private const val ARG_PROFILCHAMPS = "profilchamps"

        /**
         * The field travels in the arguments bundle under ARG_PROFILCHAMPS, which is where
         * onCreate reads it back.
         */
        fun newInstance(profilChamps: ProfilChamps): PanelMonCompteDateFragment {
            val fragment = PanelMonCompteDateFragment()
            val args = Bundle()
            args.putParcelable(ARG_PROFILCHAMPS, profilChamps)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var mContext: Context

    lateinit var profilChamps: ProfilChamps

    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // bottomSheetDialog is assigned only once the dialog is shown; reading it earlier throws
        // UninitializedPropertyAccessException.
        dialog.setOnShowListener {
                dialogInterface ->  bottomSheetDialog = dialogInterface as BottomSheetDialog
        }
        return dialog
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before saved state, which never holds the field. Whichever one is used
        // must hold ARG_PROFILCHAMPS, or an AssertionError is thrown.
        val nonNullArgs = arguments ?: savedInstanceState ?: throw AssertionError("Should have bundle")
        profilChamps = nonNullArgs.getParcelable(ARG_PROFILCHAMPS) ?: throw AssertionError("Should have title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.panel_mon_compte_date, container, false)

        val datePicker = view.findViewById<DatePicker>(R.id.panel_mon_compte_date_picker)

        val cal = Calendar.getInstance()
        // valeur must be in yyyy-MM-dd form, the same form written back below. Any other text
        // makes parse throw; an empty or unset one leaves today's date.
        profilChamps.valeur?.takeIf { it.isNotEmpty() }?.let { cal.time = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).parse(it) }

        // Initialise à la date du champ
        datePicker.init(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]) { view, year, monthOfYear, dayOfMonth ->

            var monthString = "" + (monthOfYear+1)
            // monthOfYear is zero-based, so a value of 8 becomes "9" and is then padded to "09",
            // while 9 becomes "10" and is left as is. A dayOfMonth of 7 becomes "07".
            var dayString = "" + dayOfMonth

            if (monthOfYear < 9)
                monthString = "0$monthString"

            if (dayOfMonth < 10)
                dayString = "0$dayOfMonth"

            // This is the same pattern that is parsed above, so reopening the panel with this
            // valeur starts on the picked date.
            profilChamps.valeur = "$year-$monthString-$dayString"

            // Runs on every change of the picker, not on a confirm. It throws NullPointerException
            // if no listener was set.
            listener!!.onChoiceClick(profilChamps)
        }

        return view
    }

}
