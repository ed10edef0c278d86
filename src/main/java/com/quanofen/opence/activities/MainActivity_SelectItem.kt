/*
 * MainActivity extension functions that pick the page shown in its container. Each one builds a
 * fragment, sets the toolbar background and back button, swaps the fragment in, closes the sliding
 * pane and records it as currentFragment. A view-controller name takes priority over a URL, and
 * one name logs out instead.
 */
package com.quanofen.opence.activities

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.quanofen.opence.R
import com.quanofen.opence.fragments.ActusFragment
import com.quanofen.opence.fragments.ContactFragment
import com.quanofen.opence.fragments.MonCeFragment
import com.quanofen.opence.fragments.MonCompteFragment
import com.quanofen.opence.fragments.NotificationsFragment
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.utils.Util

fun MainActivity.SelectSubvention() {
    // The page is a web URL carrying the stored jeton as a query parameter, shown through
    // MonCeFragment.
    val fragmentName = "https://portal.example/portail/moncompte/ma-subvention?jeton-application=${Preferences(this).jeton}"

    mToolbarLayout.setBackgroundColor(resources.getColor(android.R.color.transparent))
    mButtonBack.visibility = View.GONE
    var fragment = MonCeFragment.newInstance(fragmentName)
    supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    mSlidingLayout.closePane()
    currentFragment = fragment
}

/**
 * MainActivity extension functions -> SelectItemFragment
 * Called when clicked on an item in the menu
 */
fun MainActivity.SelectItemFragment(item: MenuNew?) {

    mToolbarLayout.setBackgroundColor(resources.getColor(R.color.colorGreyLight))

    val fragmentName = item?.idViewController
    val fragmentURL = item?.url

    var fragment: Fragment? = null

    // A null item is treated as the default entry and opens ActusFragment.
    if (item == null) {
        mButtonBack.visibility = View.GONE
        fragment = ActusFragment.newInstance()
    } else if (fragmentName != null && fragmentName != "") {
        // An unknown name matches no branch, so fragment stays null and nothing changes except the
        // toolbar colour set above.
        when (fragmentName) {
            "ActusFragment" -> {
                mButtonBack.visibility = View.GONE
                fragment = ActusFragment.newInstance()
            }
            "NotificationsFragment" -> {
                mButtonBack.visibility = View.GONE
                fragment = NotificationsFragment.newInstance()
            }
            "ContactFragment" -> {
                mButtonBack.visibility = View.GONE
                fragment = ContactFragment.newInstance()
            }
            "MonCompteFragment" -> {
                mButtonBack.visibility = View.GONE
                fragment = MonCompteFragment.newInstance()
            }
            "a-voir-le-lien-vers-la-deconnexion" -> {
                // Runs Util's logout, then starts LoginActivity with CLEAR_TASK and NEW_TASK so
                // the existing activities are removed; fragment stays null, so nothing is swapped
                // in.
                Util().logout(this)

                val intent = Intent(this.applicationContext, LoginActivity::class.java)
                intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    } else if (fragmentURL != null && fragmentURL != "") {
        // Entries with only a URL show a web page with a transparent toolbar, overriding the grey
        // set at the top.
        mToolbarLayout.setBackgroundColor(resources.getColor(android.R.color.transparent))
        mButtonBack.visibility = View.GONE
        fragment = MonCeFragment.newInstance(fragmentURL)
    }

    fragment?.let {
        supportFragmentManager.beginTransaction().replace(R.id.container, it).commit()
        mSlidingLayout.closePane()
        currentFragment = it
    }
}
