/*
 * Parcels the id and then the name as two strings. createFromParcel reads them back in that same
 * order and throws if either comes back null.
 */
package com.tech.onh.model.profileSettingData

import android.os.Parcel
import android.os.Parcelable

data class Area(val id: String, val name: String): Parcelable {
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel,flags: Int) = with(out){
        writeString(id)
        writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<Area> {
        override fun createFromParcel(parcel: Parcel)=Area(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int)= arrayOfNulls<Area?>(size)
    }
}
