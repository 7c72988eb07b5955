/*
 * Packs an experience option's id and name into a Parcel and rebuilds it from one, string by
 * string.
 */
package com.tech.onh.model.profileSettingData

import android.os.Parcel
import android.os.Parcelable

data class Experience(val id: String, val name: String): Parcelable{
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel,flags: Int) = with(out){
        writeString(id)
        writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<Experience> {
        /**
         * Reads the fields in the order writeToParcel wrote them, so a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel)= Experience(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int)= arrayOfNulls<Experience?>(size)
    }
}
