/*
 * Holds a job type option; isSelected is excluded from equals, hashCode and copy.
 */
package com.tech.onh.model.profileSettingData

data class JobType(val id: String, val name: String) {
    var isSelected: Boolean = false
}
