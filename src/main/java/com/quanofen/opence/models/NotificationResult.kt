package com.quanofen.opence.models

// Résultat de la récupération des notifications
data class NotificationResult(
    val result: Int? = null,
    val id_erreur: Int? = null,
    val msg_erreur: String? = null,
    val liste_notifications: ArrayList<Notification>? = null
)
