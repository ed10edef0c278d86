/*
 * Describes a navigation entry whose children nest to any depth and which can be passed through an
 * Android Parcel. writeToParcel writes the child count, then each child recursively, then libelle,
 * frame, url and puces. The Parcel constructor reads them back in exactly that order, so both
 * sides must change together.
 */
package com.quanofen.opence.models

import android.os.Parcel
import android.os.Parcelable

data class SubNavigation(
      var childs : ArrayList<SubNavigation> = ArrayList(),
      var libelle : String = "",
      var frame : String = "",
      var url : String = "",
      var puces : ArrayList<String> = ArrayList()
) : Parcelable {

      constructor(parcel: Parcel) : this(
            ArrayList<SubNavigation>().also { list ->
                  repeat(parcel.readInt()) {
                        // Each child is rebuilt recursively through CREATOR, reading the bytes
                        // that its own writeToParcel produced.
                        list.add(SubNavigation.CREATOR.createFromParcel(parcel))
                  }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!
      )

      override fun describeContents(): Int {
            return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(childs.size)
            childs.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(libelle)
            parcel.writeString(frame)
            parcel.writeString(url)
            parcel.writeStringList(puces)
      }

      class Creator : Parcelable.Creator<SubNavigation> {
            override fun createFromParcel(parcel: Parcel): SubNavigation {
                  return SubNavigation(parcel)
            }

            override fun newArray(size: Int): Array<SubNavigation?> {
                  return arrayOfNulls(size)
            }
      }

      companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubNavigation> = Creator()
      }
}
