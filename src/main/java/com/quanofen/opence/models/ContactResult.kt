package com.quanofen.opence.models

// Résultat de l'envoi d'un message, avec les coordonnées du CE
data class ContactResult(
    val result: Int? = null,
    val msg_succes: String? = null,
    val msg_erreur: String? = null,
    val contact: Contact? = null
)

data class Contact(
    val liste_telephone: ArrayList<String>? = null,
    val mail: String? = null,
    val jours_ouverture: String? = null,
    val heures_ouverture: String? = null
)
