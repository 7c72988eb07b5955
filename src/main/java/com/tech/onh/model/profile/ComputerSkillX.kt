/*
 * Same shape as ComputerSkill, but a separate, non-interchangeable type.
 */
package com.tech.onh.model.profile

data class ComputerSkillX(
    val id: String,
    val name: String
)
