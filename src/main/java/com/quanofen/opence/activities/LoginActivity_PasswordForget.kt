package com.quanofen.opence.activities

import com.quanofen.opence.fragments.PanelPasswordForgetFragment

/**
 * Activity Login  extension functions -> Password Forget
 * Called when clicked on the password forget button in the LoginActivity
 */
fun LoginActivity.loginActivityPasswordForget(item: Int, title: String) {
    // Shows the password-forget panel as a dialog; the null tag means it cannot be looked up by
    // tag.
    PanelPasswordForgetFragment.newInstance(title, item).apply {
        show(supportFragmentManager, null)
    }
}
