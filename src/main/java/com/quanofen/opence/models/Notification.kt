/*
 * Plain holder for one notification entry, with every field nullable and defaulting to null.
 */
package com.quanofen.opence.models

data class Notification(
    var id: String? = null,
    var date: String? = null,
    var libelle_date: String? = null,
    var titre: String? = null,
    var texte: String? = null,
    var url: String? = null
)
