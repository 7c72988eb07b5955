/*
 * A plain id, name and title triple, where every field may be null.
 */
package com.tech.onh.model.profile

data class ResponseX(
    val id: Int?,
    val name: String?,
    val title: String?
)
