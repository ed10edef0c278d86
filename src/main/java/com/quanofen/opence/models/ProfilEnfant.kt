package com.quanofen.opence.models

/**
 * The member's children: the fields each child has (champs) and the children themselves.
 */
data class ProfilEnfant(
    var champs: ArrayList<ProfilChamps>? = null,
    var liste: ArrayList<Enfant>? = null
)

data class Enfant(
    var idEnfant: String? = null,
    var genre: String? = null,
    var nom: String? = null,
    var prenom: String? = null,
    var date_naissance: String? = null
)
