/*
 * Pairs an icon string with a name string; no other fields.
 */
package com.tech.onh.model.jobs

data class AssetRequired(
    val icon: String,
    val name: String
)
