package com.quanofen.opence.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A puce of the navigation: its key, as menu entries name it, and the address of its image.
 */
@Parcelize
data class ListePuce(
    var key: String? = null,
    var src: String? = null
) : Parcelable
