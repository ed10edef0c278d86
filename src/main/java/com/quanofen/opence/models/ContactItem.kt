package com.quanofen.opence.models

/**
 * One row of the contact screen: the name of its drawable and its text.
 */
data class ContactItem(
    val icon: String,
    val text: String?
)
