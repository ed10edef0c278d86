package com.quanofen.opence.models

/**
 * Answer to a sign-in. On result 1: the session's jeton, the member, the CE's page (name), its
 * colour and its logo; otherwise msg_erreur.
 */
data class IdentificationResult(
    val result: Int? = null,
    val msg_erreur: String? = null,
    val jeton: String? = null,
    val utilisateur: Utilisateur? = null,
    val name: String? = null,
    val couleur: String? = null,
    val logo: String? = null
)
