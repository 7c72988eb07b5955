/*
 * A string id and name pair, both declared non-null.
 */
package com.tech.onh.model.profile

data class SkillX(
    val id: String,
    val name: String
)
