package com.quanofen.opence.activities

import com.quanofen.opence.fragments.PanelRegistrationFragment

/**
 * Activity Login  extension functions -> Registration
 * Called when clicked on the subscribe button in the LoginActivity
 */

fun LoginActivity.loginActivityRegistration(item: Int, title: String) {
    // Shows the registration panel as a dialog; the null tag means it cannot be looked up by tag.
    PanelRegistrationFragment.newInstance(title, item).apply {
        show(supportFragmentManager, null)
    }
}
