/*
 * Shows one profile from a list in a single fragment, using three intent extras. makeIntent stores
 * a profile, its position and the whole list under private keys. onCreate reads them back and
 * throws AssertionError if either parcelable is missing. Each onResume swaps in a fresh fragment
 * built from these values.
 */
package com.quanofen.opence.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quanofen.opence.R
import com.quanofen.opence.fragments.MonCompteEnfantFragment
import com.quanofen.opence.models.ProfilChamps

class MonCompteEnfantActivity : AppCompatActivity() {

    private var position: Int = 0
    private lateinit var profilChamps: ProfilChamps
    private lateinit var profilChampsList: ArrayList<ProfilChamps>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_single_pane)
        profilChamps = intent.getParcelableExtra(ARG_PROFILCHAMPS)
                ?: throw AssertionError("Should have bundle")
        // Unlike the two parcelable extras, a missing position does not throw and silently becomes
        // 0.
        position = intent.getIntExtra(ARG_POSITION, 0)
        profilChampsList = intent.getParcelableArrayListExtra(ARG_PROFILCHAMPS_ARRAYLIST)
                ?: throw AssertionError("Should have bundle")
    }

    override fun onResume() {
        super.onResume()
        // Because the fragment is rebuilt on every resume, it is recreated from the launch extras
        // each time the activity comes back.
        runFragment()
    }

    private fun runFragment() {
        val fragment = MonCompteEnfantFragment.newInstance(profilChamps, position, profilChampsList)
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    companion object {

        private const val ARG_PROFILCHAMPS = "profilchamps"
        private const val ARG_POSITION = "position"
        private const val ARG_PROFILCHAMPS_ARRAYLIST = "profilchamps_arraylist"

        /**
         * The keys are private and onCreate needs both parcelables, so callers should launch this
         * activity only through this method.
         */
        fun makeIntent(from: Context, profilChamps: ProfilChamps, position: Int, profilChampsList: ArrayList<ProfilChamps>): Intent {
            val intent = Intent(from, MonCompteEnfantActivity::class.java)
            intent.putExtra(ARG_PROFILCHAMPS, profilChamps)
            intent.putExtra(ARG_POSITION, position)
            intent.putExtra(ARG_PROFILCHAMPS_ARRAYLIST, profilChampsList)
            return intent
        }
    }
}
