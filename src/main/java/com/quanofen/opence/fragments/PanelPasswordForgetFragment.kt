/*
 * Runs a bottom-sheet dialog that asks for an email and sends a password-reset request.
 * newInstance puts a title and an item number in the arguments, onCreate reads them back, and
 * onCreateView finds the views, builds the view model and then wires the UI. The panel layout
 * holds three bodies, and only the password body is shown. The send button posts the email through
 * the view model, and the observed status drives the progress bar and a toast with the server's
 * success or error text.
 */
package com.quanofen.opence.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.quanofen.opence.R
import com.quanofen.opence.models.MessageResult
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Util
import com.quanofen.opence.viewmodel.LoginViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PanelPasswordForgetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onAttach and read later by the dialog's show listener, which runs after attach.
     */
    lateinit var mContext: Context
    /**
     * Assigned only when the dialog is shown, so the close button's cancel depends on the show
     * listener having run first.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    private lateinit var viewModel: LoginViewModel

    //UI
    private lateinit var panelBodyRegistration: ConstraintLayout
    private lateinit var panelBodyPasswordForget: ConstraintLayout
    private lateinit var panelBodyPdf: ConstraintLayout
    private lateinit var mProgressBar: ProgressBar
    private lateinit var panelTitle: TextView
    private lateinit var panelClose: TextView

    //password
    private lateinit var edittextEmail: TextView
    private lateinit var buttonSend: TextView

    //params
    private var title: String = ""
    /**
     * Read with Bundle.getInt, which yields 0 when the key is absent.
     */
    private var item: Int = 0

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEM = "item"
        /**
         * Values go into the arguments so that the framework restores them when it recreates the
         * fragment; onCreate requires the title to be there.
         */
        fun newInstance(title: String, item: Int): PanelPasswordForgetFragment {
            val fragment = PanelPasswordForgetFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putInt(ARG_ITEM, item)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on each show: it keeps the shown dialog as a BottomSheetDialog for the close button
        // and hands it with mContext to Util().bottonSheetDialogFullHeight.
        dialog.setOnShowListener {
            bottomSheetDialog = it as BottomSheetDialog
            Util().bottonSheetDialogFullHeight(mContext, bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read before a saved state, which never holds the title. If neither
        // exists, or the title is missing, an AssertionError is thrown.
        val bundle = arguments ?: savedInstanceState ?: throw AssertionError("Should have bundle")
        title = bundle.getString(ARG_TITLE) ?: throw AssertionError("Should have title")
        item = bundle.getInt(ARG_ITEM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.panel_bottom_sheet, container, false)
        panelBodyRegistration = view.findViewById(R.id.panel_layout_body_registration)
        panelBodyPasswordForget = view.findViewById(R.id.panel_layout_body_password_forget)
        panelBodyPdf = view.findViewById(R.id.panel_layout_body_pdf)
        mProgressBar = view.findViewById(R.id.progressBar)
        panelTitle = view.findViewById(R.id.toolbar_panel_title)
        panelClose = view.findViewById(R.id.toolbar_panel_close)
        edittextEmail = view.findViewById(R.id.panel_password_forget_edittext_email)
        buttonSend = view.findViewById(R.id.panel_password_forget_button_send)
        setupViewModel()
        setupUI()
        return view
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, ViewModelFactory(RetrofitBuilder.apiService)).get(LoginViewModel::class.java)
    }

    private fun setupUI() {
        // The layout is shared by three panel bodies; the registration and PDF bodies are hidden,
        // so only the password form appears.
        panelBodyRegistration.visibility = View.GONE
        panelBodyPasswordForget.visibility = View.VISIBLE
        panelBodyPdf.visibility = View.GONE
        //title
        panelTitle.text = title
        //cancel
        panelClose.setOnClickListener {
            bottomSheetDialog.cancel()
        }
        //pw forget
        panelBodyPasswordForget.setPadding(50, 50, 50, 50)
        //button send
        buttonSend.setOnClickListener {
            // An empty email only shows a toast; the second check is its exact opposite, so each
            // tap takes exactly one of the two branches.
            if (edittextEmail.text.toString().length == 0){
                Toast.makeText(context, R.string.login_empty_email, Toast.LENGTH_LONG).show()
            }
            //hide keyboard
            if (edittextEmail.text.toString().length != 0){
                Util().hideSoftKeyBoard(requireActivity(), edittextEmail)
                // Every tap with a non-empty email sends a new request and adds an observer to the
                // new LiveData, so repeated taps post repeatedly.
                setupPasswordForgetObservers(edittextEmail.text.toString())
            }
        }
    }

    private fun setupPasswordForgetObservers(email: String) {
        // Observed with the fragment as lifecycle owner; only the progress bar changes with the
        // status, and the form stays visible throughout.
        viewModel.postPasswordForget(email).observe(this, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        mProgressBar.visibility = View.GONE
                        resource.data?.let { messageResult -> retrieveMessage(messageResult) }
                    }
                    Status.ERROR -> {
                        mProgressBar.visibility = View.GONE
                        resource.message?.let { message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                    }
                    Status.LOADING -> {
                        mProgressBar.visibility = View.VISIBLE
                    }
                }
            }
        })
    }
    private fun retrieveMessage(messageResult: MessageResult) {
        // Result 1 shows msg_succes and any other value shows msg_erreur; each is unwrapped with
        // !!, so the matching message must be present or a NullPointerException is thrown.
        if (messageResult.result == 1) {
            Toast.makeText(context, messageResult.msg_succes!!, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, messageResult.msg_erreur!!, Toast.LENGTH_LONG).show()
        }
    }

}
