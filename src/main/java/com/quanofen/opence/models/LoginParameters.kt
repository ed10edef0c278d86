/*
 * Holds three optional integer login settings, which Gson fills from the JSON keys
 * temps_connexion, tentatives_connexion and temps_blocage, and passes them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, each written as a presence flag followed by its value.
 */
package com.quanofen.opence.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LoginParameters(
    @SerializedName("temps_connexion")
    var tempsConnexion: Int? = null,

    @SerializedName("tentatives_connexion")
    var tentativesConnexion: Int? = null,

    @SerializedName("temps_blocage")
    var tempsBlocage: Int? = null
) : Parcelable {

    // Implémentation de Parcelable : un indicateur 0/1 précède chaque valeur nullable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to Int for writeInt;
        // the two copies below work the same way.
        val tempsConnexion = tempsConnexion
        if (tempsConnexion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tempsConnexion)
        }
        val tentativesConnexion = tentativesConnexion
        if (tentativesConnexion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tentativesConnexion)
        }
        val tempsBlocage = tempsBlocage
        if (tempsBlocage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tempsBlocage)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginParameters> {
        override fun createFromParcel(parcel: Parcel): LoginParameters {
            // Arguments are evaluated in declaration order, each reading a flag and then the value
            // only when the flag is nonzero; e.g. null, 3, 60 is read back from the ints 0, 1, 3,
            // 1, 60.
            return LoginParameters(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LoginParameters?> {
            return arrayOfNulls(size)
        }
    }
}
