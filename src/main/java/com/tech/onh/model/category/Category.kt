/*
 * Carries one category record, made of string and string-list fields plus a mutable selection
 * flag, and lets it travel through an Android Parcel. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in that same order. Any added,
 * removed or reordered field must change both lists together, or later reads pick up the wrong
 * values.
 */
package com.tech.onh.model.category

import android.os.Parcel
import android.os.Parcelable

/**
 * Because isSelected is in the primary constructor, it is part of equals, hashCode and copy, so
 * toggling selection changes equality.
 */
data class Category(
    val app_image: String,
    val author_id: String,
    val author_type: String,
    val category_icon: String,
    val category_skills: List<String>,
    val created_at: String,
    val description: String,
    val heading: String,
    val icon: String,
    val id: String,
    val is_default: String,
    val is_featured: String,
    val meta_description: String,
    val meta_keywords: String,
    val name: String,
    val parent_id: String,
    val skills: List<String>,
    val slug: String,
    val sort_order: String,
    val status: String,
    val title: String,
    val top_category: String,
    val updated_at: String,
    var isSelected: Boolean = false
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app_image)
        parcel.writeString(author_id)
        parcel.writeString(author_type)
        parcel.writeString(category_icon)
        parcel.writeStringList(category_skills)
        parcel.writeString(created_at)
        parcel.writeString(description)
        parcel.writeString(heading)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(is_default)
        parcel.writeString(is_featured)
        parcel.writeString(meta_description)
        parcel.writeString(meta_keywords)
        parcel.writeString(name)
        parcel.writeString(parent_id)
        parcel.writeStringList(skills)
        parcel.writeString(slug)
        parcel.writeString(sort_order)
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeString(top_category)
        parcel.writeString(updated_at)
        // The flag is stored as an int: true is written as 1 and false as 0, and any nonzero value
        // reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        /**
         * Each read uses !!, so a parcel holding null in a string or list slot throws
         * NullPointerException instead of building a Category.
         */
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the platform then fills
         * when it unparcels typed arrays.
         */
        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
