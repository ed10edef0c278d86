package com.quanofen.opence.activities

import com.quanofen.opence.fragments.PanelPoliciesFragment

/**
 * Activity Login  extension functions -> Policies
 * Called when clicked on the policies link in the LoginActivity
 */

fun LoginActivity.loginActivityPolicies(item: Int, title: String) {
    // Shows the policies panel as a dialog; the null tag means it cannot be looked up by tag.
    PanelPoliciesFragment.newInstance(title, item).apply {
        show(supportFragmentManager, null)
    }
}
