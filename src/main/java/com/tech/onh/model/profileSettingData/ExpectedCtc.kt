/*
 * Parcels the integer id and then the name. The id travels as a plain int, so any value survives
 * the trip, including the -1 that the filter screen treats as unset.
 */
package com.tech.onh.model.profileSettingData

import android.os.Parcel
import android.os.Parcelable

data class ExpectedCtc(val id: Int, val name: String): Parcelable {
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel,flags: Int) = with(out){
        writeInt(id)
        writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<ExpectedCtc> {
        override fun createFromParcel(parcel: Parcel)=ExpectedCtc(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int)= arrayOfNulls<ExpectedCtc?>(size)
    }
}
