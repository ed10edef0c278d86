/*
 * Shows the event's news list. On view creation, it obtains an ActuViewModel built around the
 * Retrofit API service, attaches an ActusAdapter to a vertical RecyclerView, then observes
 * getActus. Loading shows the progress bar and hides the list, while success or error does the
 * reverse. Success data goes to retrieveList, which fills the adapter or toasts the service error,
 * and tapping an item opens ActusDetailsActivity.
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
import com.quanofen.opence.activities.ActusDetailsActivity
import com.quanofen.opence.adapters.ActusAdapter
import com.quanofen.opence.models.Actu
import com.quanofen.opence.models.ActuResult
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.viewmodel.ActuViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory

/**
 * Fragment affichage des actualités de l'événement
 */
class ActusFragment : Fragment() {

    private lateinit var viewModel: ActuViewModel
    private lateinit var adapter: ActusAdapter
    private lateinit var mRecycler: RecyclerView
    private lateinit var mProgressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_actus, container, false)

        // toolbar
        val pageTitle = view.findViewById<TextView>(R.id.toolbar_textview_title)
        pageTitle.text = resources.getString(R.string.drawer_menu_0)

        mRecycler = view.findViewById(R.id.recyclerview)
        mProgressBar = view.findViewById(R.id.progressBar)
        // Order matters: setupObservers reads the lateinit viewModel and adapter, which would
        // throw if accessed before these two calls.
        setupViewModel()
        setupUI()
        setupObservers()

        return view
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, ViewModelFactory(RetrofitBuilder.apiService)).get(ActuViewModel::class.java)
    }

    private fun setupUI() {
        mRecycler.layoutManager = LinearLayoutManager(context)
        // Starts empty; rows arrive later through addData.
        adapter = ActusAdapter(context!!, ArrayList()) { actu: Actu ->
            startActivity(ActusDetailsActivity.makeIntent(
                context!!,
                actu
            )
            )
        }
        mRecycler.adapter = adapter
    }

    private fun setupObservers() {
        // Observing with the fragment as owner delivers updates only while it is at least started.
        viewModel.getActus(context!!).observe(this) { resourceRequest ->
            resourceRequest?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        mRecycler.visibility = View.VISIBLE
                        mProgressBar.visibility = View.GONE
                        resource.data?.let { users ->
                            retrieveList(users)
                        }
                    }
                    // The list stays visible with whatever it already holds, and no message is
                    // shown.
                    Status.ERROR -> {
                        mRecycler.visibility = View.VISIBLE
                        mProgressBar.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        mProgressBar.visibility = View.VISIBLE
                        mRecycler.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Remplissage de l'adapter avec la liste d'actu renvoyée
     */
    private fun retrieveList(actus: ActuResult) {
        // Only result == 1 counts as success; null or any other value leads to the toast.
        // actualite and msg_erreur are force-unwrapped, so a null there throws a
        // NullPointerException.
        if (actus.result != null && actus.result == 1) {
            adapter.addData(actus.actualite!!)
            // Redraws every row, not just the added ones.
            adapter.notifyDataSetChanged()
        } else {
            //Erreur avec le msg envoyé par le service
            Toast.makeText(context, actus.msg_erreur!!, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets no arguments bundle.
         */
        fun newInstance(): ActusFragment {
            return ActusFragment()
        }
    }

}
