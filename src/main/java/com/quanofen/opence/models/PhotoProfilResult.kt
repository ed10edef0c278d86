/*
 * Result of a profile photo operation; Gson fills url_photo from the JSON key url-photo.
 */
package com.quanofen.opence.models

import com.google.gson.annotations.SerializedName

data class PhotoProfilResult(
    val result: Int? = null,
    val msg_erreur: String? = null,
    val msg_succes: String? = null,
    @SerializedName("url-photo")
    val url_photo: String? = null
)
