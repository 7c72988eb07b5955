/*
 * An integer id with a name; unlike ExpectedCtc, it is not Parcelable.
 */
package com.tech.onh.model.profileSettingData

data class CurrentCtc(val id: Int, val name: String)
