/*
 * Sends a stream option's id and name through a Parcel as two strings.
 */
package com.tech.onh.model.profileSettingData

import android.os.Parcel
import android.os.Parcelable

data class Stream(val id: String, val name: String): Parcelable{
    override fun describeContents()=0
    override fun writeToParcel(out:Parcel,flags: Int)= with(out){
        writeString(id)
        writeString(name)
    }
    companion object CREATOR: Parcelable.Creator<Stream>{
        /**
         * Reads id, then name, matching writeToParcel; !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel)= Stream(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int)= arrayOfNulls<Stream?>(size)
    }
}
