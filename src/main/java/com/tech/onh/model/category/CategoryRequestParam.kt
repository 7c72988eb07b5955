/*
 * Pairs a category id with its key skills and optional experience, can be sent through a Parcel,
 * and builds its own JSON-like text in toString.
 */
package com.tech.onh.model.category

import android.os.Parcel
import android.os.Parcelable

data class CategoryRequestParam(
    val category_id: String,
    val key_skills: List<String>,
    val experience: String? = "",
    val experience_in_years: String? = ""
) : Parcelable {
    /**
     * Declared in the body, so equals, copy and the parcel all ignore it, and it is false again
     * after unparceling.
     */
    var isRemoved: Boolean = false

    override fun toString(): String {
        // Empty experience leaves the key out; null experience falls through and prints
        // "experience":null. Values are not quoted: id 5 with skills [a, b] gives
        // {"category_id":5,"key_skills":[a, b]}.
        if(experience!=null && experience?.length == 0)
        {
            return "{\"category_id\":"+category_id+","+
                    "\"key_skills\":"+key_skills.toString()+
                    "}"
        }
        else {
            return "{\"category_id\":"+category_id+","+
                    "\"key_skills\":"+key_skills.toString()+","+
                    "\"experience\":"+experience.toString()+
                    "}"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_id)
        parcel.writeStringList(key_skills)
        parcel.writeString(experience)
        parcel.writeString(experience_in_years)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryRequestParam> {
        override fun createFromParcel(parcel: Parcel): CategoryRequestParam {
            return CategoryRequestParam(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryRequestParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryRequestParam> = Creator()
    }
}
