/*
 * Parcels the areas as a typed list, then the id and name, and reading follows that order.
 * createTypedArrayList builds each element with Area's CREATOR, and a null list or string read
 * back throws.
 */
package com.tech.onh.model.profileSettingData

import android.os.Parcel
import android.os.Parcelable

data class City(val areas: List<Area>, val id: String, val name: String): Parcelable {
    override fun describeContents()=0
    override fun writeToParcel(out: Parcel,flags: Int) = with(out){
        writeTypedList(areas)
        writeString(id)
        writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel)=City(
            parcel.createTypedArrayList(Area)!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int)= arrayOfNulls<City?>(size)
    }
}
