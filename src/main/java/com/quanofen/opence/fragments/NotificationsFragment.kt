/*
 * Shows a notification list under a toolbar title. onCreateView inflates the layout and then
 * builds the view model, the list with its adapter, and the observer, in that order, because the
 * observer reads the view model and its results are written into the adapter. Each LOADING,
 * SUCCESS or ERROR status from the view model's LiveData switches between the progress bar and the
 * list. A SUCCESS body goes to retrieveList, which fills the adapter only when the server's result
 * is 1.
 */
package com.quanofen.opence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanofen.opence.R
import com.quanofen.opence.adapters.NotificationsAdapter
import com.quanofen.opence.models.NotificationResult
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.viewmodel.NotificationViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory

class NotificationsFragment : Fragment() {
    companion object {
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    /**
     * Built by setupViewModel through ViewModelFactory with the Retrofit service;
     * ViewModelProvider returns the same instance to this fragment while it lives.
     */
    private lateinit var viewModel: NotificationViewModel
    /**
     * Created empty in setupUI and filled only by retrieveList, so setupUI must run before any
     * SUCCESS can arrive.
     */
    private lateinit var adapter: NotificationsAdapter

    //ui
    private lateinit var mRecycler: RecyclerView
    private lateinit var mProgressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        val mTitle = view.findViewById<TextView>(R.id.toolbar_textview_title)
        val title = resources.getString(R.string.drawer_menu_4)
        mTitle.text = title
        mRecycler = view.findViewById(R.id.recyclerview)
        mProgressBar = view.findViewById(R.id.progressBar)
        setupViewModel()
        setupUI()
        setupObservers()
        return view
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, ViewModelFactory(RetrofitBuilder.apiService)).get(NotificationViewModel::class.java)
    }

    private fun setupUI() {
        mRecycler.layoutManager = LinearLayoutManager(context)
        adapter = NotificationsAdapter(requireContext(), ArrayList())
        mRecycler.adapter = adapter
    }

    private fun setupObservers() {
        // Calls getNotifications each time the view is created and observes the result with the
        // fragment as lifecycle owner, so updates are delivered only while the fragment is at
        // least started.
        viewModel.getNotifications(requireContext()).observe(this, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        mRecycler.visibility = View.VISIBLE
                        mProgressBar.visibility = View.GONE
                        // A SUCCESS without data only reveals the list and leaves its rows
                        // unchanged.
                        resource.data?.let { notificationResult -> retrieveList(notificationResult) }
                    }
                    Status.ERROR -> {
                        // On ERROR the list stays visible with whatever rows it already had, and
                        // the error is shown.
                        mRecycler.visibility = View.VISIBLE
                        mProgressBar.visibility = View.GONE
                        resource.message?.let { message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                    }
                    Status.LOADING -> {
                        // While loading, the list is hidden rather than covered, so its old rows
                        // are not seen until SUCCESS or ERROR arrives.
                        mProgressBar.visibility = View.VISIBLE
                        mRecycler.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun retrieveList(notificationResult: NotificationResult) {
        // A result of 1 marks success. Any other value shows the server's error text instead, if
        // it sent one.
        if (notificationResult.result == 1) {
            // With result 1 the list field must be non-null, because !! throws a
            // NullPointerException otherwise; notifyDataSetChanged then makes the RecyclerView
            // rebind every row.
            adapter.addData(notificationResult.liste_notifications!!)
            adapter.notifyDataSetChanged()
        } else {
            notificationResult.msg_erreur?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        }
    }
}
