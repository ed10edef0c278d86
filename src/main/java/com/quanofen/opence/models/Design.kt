package com.quanofen.opence.models

// Nom et couleur du CE, montrés sur l'écran de démarrage
data class Design(
    val nomCE: String? = null,
    val couleurSombre: String? = null
)
