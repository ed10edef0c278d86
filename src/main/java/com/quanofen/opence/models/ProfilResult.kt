/*
 * Holds a response with a result code, error or success messages, ProfilChamps entries and a
 * ProfilEnfant.
 */
package com.quanofen.opence.models

data class ProfilResult (
        var result : Int? = null,
        val id_erreur : Int? = null,
        val msg_erreur : String? = null,
        val msg_succes : String? = null,
        var champs : java.util.ArrayList<ProfilChamps>? = null,
        var liste_enfants : ProfilEnfant? = null
)
