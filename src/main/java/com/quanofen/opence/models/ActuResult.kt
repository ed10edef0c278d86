package com.quanofen.opence.models

// Résultat de la récupération des actualités
data class ActuResult(
    val result: Int? = null,
    val id_erreur: Int? = null,
    val msg_erreur: String? = null,
    val actualite: List<Actu>? = null,
    val name: String? = null,
    val webview: Int? = null
)
