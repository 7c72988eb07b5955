/*
 * Plain id and name pair for one computer skill.
 */
package com.tech.onh.model.profile

data class ComputerSkill(
    val id: String,
    val name: String
)
