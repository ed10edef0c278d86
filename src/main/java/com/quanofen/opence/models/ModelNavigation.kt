package com.quanofen.opence.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelNavigation(
    var navigation: ArrayList<SubNavigation> = ArrayList(),
    @SerializedName("liste-puces")
    var listePuces: ArrayList<ListePuce> = ArrayList() // List of puces
): Parcelable {

    // Méthode pour obtenir l'URL à partir de la clé correspondante
    fun getUrlForKey(key: String): String? {
        // Returns the first puce whose key matches; null when none matches or its src is null.
        return listePuces.find { it.key ==key }?.src
    }
}
