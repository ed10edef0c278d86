package com.quanofen.opence.models

// Résultat générique avec message de succès ou d'erreur
data class MessageResult(
    val result: Int? = null,
    val msg_succes: String? = null,
    val msg_erreur: String? = null
)
