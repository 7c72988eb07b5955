/*
 * Holds one notice period option as an id and a name string.
 */
package com.tech.onh.model.profileSettingData

data class NoticePeriod(val id: String,val name: String)
