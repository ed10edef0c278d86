package com.quanofen.opence.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One actualité of the portal, as ActuViewModel fills it; handed to the details screen.
 */
@Parcelize
data class Actu(
    var idActualite: String? = null,
    var type: String? = null,
    var categorie: String? = null,
    var image: String? = null,
    var titre: String? = null,
    var texte: String? = null,
    var validite: String? = null,
    var note: Int? = null,
    var modalite: String? = null,
    var lien_partenaire: String? = null,
    var reduction: String? = null,
    var url_webview: String? = null,
    var url_webview_commentaire: String? = null,
    var nombreCommentaires: String? = null,
    var flags: List<String>? = null,
    var liste_fichiers: List<FicherPJ>? = null
) : Parcelable
