/*
 * Writes the id, the name, then the stream list. On reading, id and name are forced non-null, but
 * a streams list written as null reads back as null, since createTypedArrayList returns null for
 * it.
 */
package com.tech.onh.model.profileSettingData

import android.os.Parcel
import android.os.Parcelable

data class Education(val id: String, val name: String, val streams: List<Stream>?): Parcelable {
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel,flags: Int) = with(out){
        writeString(id)
        writeString(name)
        writeTypedList(streams)
    }
    companion object CREATOR : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel)=Education(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(Stream)
        )

        override fun newArray(size: Int)= arrayOfNulls<Education?>(size)
    }
}
