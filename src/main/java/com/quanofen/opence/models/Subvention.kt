/*
 * Holds two optional amounts, which Gson fills from montant_cagnotte and montant_subvention, and
 * can be passed through an Android Parcel. Each amount is written as an int flag: 1 followed by
 * the double when it is present, or 0 alone when it is null. The Parcel constructor reads the flag
 * first and reads the double only after a nonzero flag, in the same field order.
 */
package com.quanofen.opence.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Subvention(
        @SerializedName("montant_cagnotte") var cagnotte : Double? = null,
        @SerializedName("montant_subvention") var subvention : Double? = null
) : Parcelable {
      /**
       * Arguments are evaluated left to right, so the flag and value for cagnotte are read before
       * those for subvention.
       */
      constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
      )

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(cagnotte == null) parcel.writeInt(0) else {
                  parcel.writeInt(1)
                  cagnotte?.let { parcel.writeDouble(it) }
            }
            if(subvention == null) parcel.writeInt(0) else {
                  parcel.writeInt(1)
                  subvention?.let { parcel.writeDouble(it) }
            }
      }

      override fun describeContents(): Int {
            return 0
      }

      class Creator : Parcelable.Creator<Subvention> {
            override fun createFromParcel(parcel: Parcel): Subvention {
                  return Subvention(parcel)
            }

            override fun newArray(size: Int): Array<Subvention?> {
                  return arrayOfNulls(size)
            }
      }

      companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subvention> = Creator()
      }

}
