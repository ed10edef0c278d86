/*
 * Shows one Actu full screen. Callers build the intent with makeIntent, onCreate reads the Actu
 * back from the extras, and onResume places an ActusDetailsFragment for it in the container.
 */
package com.quanofen.opence.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quanofen.opence.R
import com.quanofen.opence.fragments.ActusDetailsFragment
import com.quanofen.opence.models.Actu

/**
 * Detail view for ActusFragment.
 */

class ActusDetailsActivity: GeneralActivity() {

    private lateinit var actu: Actu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_single_pane)

        // A missing extra throws at once, so actu is always set before onResume uses it.
        intent.getParcelableExtra<Actu>(ARG_ACTU)?.let {
            actu = it
        } ?: throw AssertionError("Should have bundle")
    }

    /**
     * The fragment is replaced on every resume, so returning to this screen rebuilds the details
     * from actu.
     */
    override fun onResume() {
        super.onResume()
        runFragment()
    }

    // Private Methods //

    private fun runFragment() {
        val fragment = ActusDetailsFragment.newInstance(actu)
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment)
        ft.commit()
    }

    companion object {

        // Keys
        private const val ARG_ACTU = "actu"

        // Functions
        fun makeIntent(from: Context, actu: Actu): Intent {
            return Intent(from, ActusDetailsActivity::class.java).also {
                it.putExtra(ARG_ACTU, actu)
            }
        }
    }
}
