/*
 * Holds optional user fields, and Gson fills photo from the JSON key url-photo.
 */
package com.quanofen.opence.models

import com.google.gson.annotations.SerializedName

data class Utilisateur (
        var id : String? = null,
        var nom : String? = null,
        var prenom : String? = null,
        @SerializedName("url-photo") var photo : String? = null
)
