/*
 * Holds an identifier, a target URL and an ouverture value, all optional strings.
 */
package com.quanofen.opence.models

data class UrlRedirect(
        var id : String? = null,
        var url : String? = null,
        var ouverture : String? = null
)
