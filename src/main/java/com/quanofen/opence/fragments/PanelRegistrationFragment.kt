/*
 * Shows a bottom sheet with only the registration body of a shared panel layout visible, plus a
 * toolbar title and a close control. newInstance puts title and item into the arguments. onCreate
 * reads them back, and onSaveInstanceState writes them out again so they survive recreation.
 * onAttach must run before the dialog shows, because the show listener uses mContext to make the
 * sheet full height through Util.
 */
package com.quanofen.opence.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanofen.opence.R
import com.quanofen.opence.utils.Util
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PanelRegistrationFragment : BottomSheetDialogFragment() {

    lateinit var mContext: Context

    // Title member variable
    private var title: String = ""
    private var item: Int = 0


    /**
     * Assigned only when the dialog is shown, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEM = "item"

        /**
         * Values travel in the arguments Bundle because the framework recreates fragments through
         * the no-argument constructor.
         */
        fun newInstance(title:String, item: Int): PanelRegistrationFragment {
            val fragment = PanelRegistrationFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putInt(ARG_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            bottomSheetDialog = dialogInterface as BottomSheetDialog
            Util().bottonSheetDialogFullHeight(mContext, bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments, so after recreation the values written by
        // onSaveInstanceState are the ones used.
        val bundle = savedInstanceState ?: arguments
            ?: throw AssertionError("Should have bundle")
        title = bundle.getString(ARG_TITLE)
            ?: throw AssertionError("Should have title")
        // getInt yields 0 when the key is absent.
        item = bundle.getInt(ARG_ITEM)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keep title and item so onCreate can read them back after recreation
        outState.putString(ARG_TITLE, title)
        outState.putInt(ARG_ITEM, item)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Creating the specific view container
        val view = inflater.inflate(R.layout.panel_bottom_sheet, container, false)

        val registrationView = view.findViewById<ConstraintLayout>(R.id.panel_layout_body_registration)
        val forgetView = view.findViewById<ConstraintLayout>(R.id.panel_layout_body_password_forget)
        val pdfView = view.findViewById<ConstraintLayout>(R.id.panel_layout_body_pdf)

        val titleTextView = view.findViewById<TextView>(R.id.toolbar_panel_title)
        val closeButtonView = view.findViewById<TextView>(R.id.toolbar_panel_close)

        // First, set gone all other views
        registrationView.visibility = View.VISIBLE
        // The layout holds three bodies, and here only the registration body stays visible.
        forgetView.visibility = View.GONE
        pdfView.visibility = View.GONE

        titleTextView.text = title
        closeButtonView.setOnClickListener {
            // The dialog already exists here because the click can only happen after the dialog
            // has been shown.
            bottomSheetDialog.cancel()
        }
        // Padding registrationView
        registrationView.setPadding(50, 50, 50, 50)

        // Show the view
        return view
    }
}
