/*
 * Holds a result code, optional error details and a list of UrlRedirect entries.
 */
package com.quanofen.opence.models

data class UrlRedirectsResult (
        val result : Int? = null,
        val id_erreur : Int? = null,
        val msg_erreur : String? = null,
        val liste_notifications : ArrayList<UrlRedirect>? = null
)
