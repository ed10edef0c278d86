package com.quanofen.opence.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a select field: the key that is sent and the label that is shown.
 */
@Parcelize
data class ProfilChoix(
    var key: String? = null,
    var value: String? = null
) : Parcelable
