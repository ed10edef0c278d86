package com.quanofen.opence.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One field of the member's profile (or a child entry, whose fields are in liste_champs).
 * Two instances are the same field when they have the same name and type, whatever their value:
 * a copy edited in a panel replaces its original in the list.
 */
@Parcelize
data class ProfilChamps(
    var type: String? = null,
    var editable: Boolean? = null,
    var name: String? = null,
    var libelle: String? = null,
    var valeur: String? = null,
    var liste_choix: ArrayList<ProfilChoix>? = null,
    var liste_champs: ArrayList<ProfilChamps>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return other is ProfilChamps && other.name == name && other.type == type
    }

    override fun hashCode(): Int {
        return (name to type).hashCode()
    }
}
