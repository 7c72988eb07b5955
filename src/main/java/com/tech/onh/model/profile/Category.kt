/*
 * Profile category with string-valued experience fields and a skill list, made Parcelable so it
 * can pass between Android components.
 */
package com.tech.onh.model.profile

import android.os.Parcelable
import com.tech.onh.model.skills.Skill
import kotlinx.parcelize.Parcelize

/**
 * Data-class equals, hashCode and copy ignore isSelected, so copies start unselected.
 */
@Parcelize
data class Category(
    val app_image: String,
    val experience: String,
    val experience_type: String,
    val experience_year_text: String,
    val id: String,
    val max_experience: String,
    val max_experience_months: String,
    val max_experience_years: String,
    val name: String,
    val key_skills : String,
    val skills: List<Skill>
):Parcelable{

    // UI selection state; not written to the parcel
    var isSelected : Boolean = false
}
