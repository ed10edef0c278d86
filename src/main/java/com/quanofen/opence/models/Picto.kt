/*
 * Pairs an optional image URL with an optional name.
 */
package com.quanofen.opence.models

data class Picto(
    var image:String?= null, // url image
    var nom: String? = null

)
