package com.quanofen.opence.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An attachment of an actualité: its name and the address of its PDF.
 */
@Parcelize
data class FicherPJ(
    var name: String? = null,
    var href: String? = null
) : Parcelable
