package com.quanofen.opence.models

// Dernière version publiée de l'application
data class InfoLastVersion(
    val numero: Float? = null
)
