/*
 * Shows a contact screen with a subject and message form, a list of contact entries and a tappable
 * token that is copied to the clipboard. When the view is created, the fields are bound, a
 * ContactViewModel is obtained, the send button and list are set up, and an initial postMail call
 * with empty strings is observed. Each successful result, from that first call or from a form
 * send, goes through retrieveList, which turns the reply's contact block into list rows and shows
 * the reply's message. Loading state is shown with a progress overlay; for sends, the button is
 * also dimmed while loading.
 */
package com.quanofen.opence.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanofen.opence.R
import com.quanofen.opence.adapters.ContactsAdapter
import com.quanofen.opence.models.ContactItem
import com.quanofen.opence.models.ContactResult
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.viewmodel.ContactViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory

class ContactFragment : Fragment() {

    /**
     * All views, the view model and the adapter are assigned in onCreateView or the setup methods
     * it calls, so they must not be read before onCreateView runs.
     */
    private lateinit var viewModel: ContactViewModel
    private lateinit var edittextObjet: EditText
    private lateinit var edittextMessage: EditText
    private lateinit var buttonSend: Button
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mRlProgress: RelativeLayout
    private lateinit var tvSuccess: TextView
    private lateinit var mRecycler: RecyclerView
    private lateinit var adapter: ContactsAdapter

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance(): ContactFragment {
            return ContactFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_contact, container, false)

        val title = view.findViewById<TextView>(R.id.toolbar_textview_title)
        title.setText(getResources().getString(R.string.drawer_menu_1))

        edittextObjet = view.findViewById(R.id.contact_edittext_objet)
        edittextMessage = view.findViewById(R.id.contact_edittext_message)
        buttonSend = view.findViewById(R.id.contact_button_send)
        mRecycler = view.findViewById(R.id.recyclerview)
        mProgressBar = view.findViewById(R.id.progressBar)
        mRlProgress = view.findViewById(R.id.rl_progress)
        tvSuccess = view.findViewById(R.id.tv_success)


        // Order matters: retriveData uses viewModel from setupViewModel, and its results go
        // through retrieveList, which uses the adapter created in setupUI.
        setupViewModel()
        setupUI()
        retriveData()

        val tv_token = view.findViewById<TextView>(R.id.tv_tokken)
        // If firebaseToken is null, toString() gives the text "null", and that text is shown and
        // copied.
        val token = Preferences(requireActivity()).firebaseToken.toString()
        tv_token.text = token

        tv_token.setOnClickListener {
            // The cast is nullable, so a missing clipboard service skips the copy but still shows
            // the toast.
            val clipboard: ClipboardManager? = (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
            val clip = ClipData.newPlainText("user token", token)
            clipboard?.setPrimaryClip(clip)

            Toast.makeText(requireActivity(), "Token copié ", Toast.LENGTH_LONG).show()
        }

        return view
    }

    private fun setupViewModel() {
        // The fragment is the ViewModelStoreOwner, so later calls return the same
        // ContactViewModel; the factory passes it the shared API service.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    RetrofitBuilder.apiService
                )
            ).get(ContactViewModel::class.java)
    }

    private fun setupUI() {
        // Set color button from preferences
        val preferences = Preferences(requireActivity())
        val colorCe = preferences.colorCe
        // The tint is applied only when colorCe parses; a malformed string throws in parseColor,
        // is caught, and leaves the default button background.
        var color = 0
        if (colorCe != null) {
            try {
                color = Color.parseColor(colorCe)
                buttonSend.background.setTint(color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Process form
        buttonSend.setOnClickListener {
            tvSuccess.visibility = View.GONE

            // Only the first empty field is reported: with both empty, only the subject toast
            // appears.
            if (edittextObjet.text.toString().length == 0) {
                Toast.makeText(
                    context,
                    R.string.contact_empty_objet, Toast.LENGTH_LONG
                ).show()
            } else if (edittextMessage.text.toString().length == 0) {
                Toast.makeText(
                    context,
                    R.string.contact_empty_message, Toast.LENGTH_LONG
                ).show()
            }
            // Sending needs both fields non-empty; this check is separate from the toasts above,
            // so it runs after either of them.
            if (edittextObjet.text.toString().length != 0 && edittextMessage.text.toString().length != 0) {
                setupSendMailObservers(
                    edittextObjet.text.toString(),
                    edittextMessage.text.toString()
                )
            }
        }

        mRecycler.setLayoutManager(LinearLayoutManager(context))
        // The click handler dials only for "phone" rows whose text has exactly 10 characters, one
        // of them a 0; for example, a 9-character number is not dialed.
        adapter = ContactsAdapter(context!!, arrayListOf(), { data -> // Called every time user clic on contact
            if (data.icon == "phone" && data.text!!.contains("0") && data.text.length == 10) {
                val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.text))
                startActivity(i)
            } else if (data.text!!.contains("@")) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", data.text, null))
                startActivity(Intent.createChooser(intent, ""))
            }
        })
        mRecycler.setAdapter(adapter)
    }

    private fun retriveData() {
        // Empty subject and message are sent on open; on success the returned contact data fills
        // the list and the form is cleared.
        viewModel.postMail(context!!, "", "")
            .observe(this, Observer {
                if (it != null) when (it.status) {
                    Status.SUCCESS -> {
                        mRlProgress.visibility = View.GONE
                        it.data?.let { contactResult -> retrieveList(contactResult) }
                        edittextObjet.setText("")
                        edittextMessage.setText("")
                    }
                    Status.ERROR -> {
                        mRlProgress.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        mRlProgress.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun setupSendMailObservers(objet: String, message: String) {

        viewModel.postMail(context!!, objet, message)
            .observe(this, Observer {
                if (it != null) when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { contactResult -> retrieveList(contactResult) }
                        // The overlay stays visible and the button dimmed for 1500 ms after
                        // success, then the form is cleared and the success text shown.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                edittextObjet.setText("")
                                edittextMessage.setText("")
                                mRlProgress.visibility = View.GONE
                                tvSuccess.visibility = View.VISIBLE
                                buttonSend.alpha = 1.0f
                            },
                            1500
                        )

                    }
                    Status.ERROR -> {
                        buttonSend.alpha = 1.0f
                        mRlProgress.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        // Dimming marks a send in progress; both SUCCESS, after its delay, and
                        // ERROR restore full opacity.
                        buttonSend.alpha = 0.3f
                        mRlProgress.visibility = View.VISIBLE
                    }
                }
            })
    }

    // Create data list from server result
    private fun retrieveList(contactResult: ContactResult) {
        // Rows are built in a fixed order: every phone number, then email, opening days and
        // opening hours, each of the last three only when present and non-empty. For example, two
        // phones, a mail address, empty days and set hours give four rows: phone, phone, email,
        // clock.
        var contactItems: MutableList<ContactItem> = mutableListOf()

        // With no contact block, nothing is added to the list and no message toast is shown, even
        // if result is set.
        if (contactResult.contact != null) {
            for (item in contactResult.contact.liste_telephone!!) {
                contactItems.add(ContactItem("phone", item))
            }
            if (contactResult.contact.mail != null && contactResult.contact.mail.length > 0) {
                contactItems.add(ContactItem("email", contactResult.contact.mail))
            }
            if (contactResult.contact.jours_ouverture != null && contactResult.contact.jours_ouverture.length > 0) {
                contactItems.add(ContactItem("calendar", contactResult.contact.jours_ouverture))
            }
            if (contactResult.contact.heures_ouverture != null && contactResult.contact.heures_ouverture.length > 0) {
                contactItems.add(ContactItem("clock", contactResult.contact.heures_ouverture))
            }

            // The adapter is given the new rows and then told the whole data set changed so the
            // RecyclerView redraws.
            adapter.addData(contactItems)
            adapter.notifyDataSetChanged()

            // A result of 1 shows the server's success text; any other value shows its error text.
            if (contactResult.result == 1) {
                Toast.makeText(
                    context, contactResult.msg_succes!!,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context, contactResult.msg_erreur!!,
                    Toast.LENGTH_LONG
                ).show()

            }
        }

    }
}
