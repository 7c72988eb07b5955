/*
 * Holds one area record with its city id, latitude and longitude, audit fields and status, all as
 * strings.
 */
package com.tech.onh.model.location

data class Area(
    val areaname: String,
    val cityid: String,
    val crdate: String,
    val cruser: String,
    val eddate: String,
    val eduser: String,
    val indexid: String,
    val latitude: String,
    val longitude: String,
    val slug: String,
    val status: String
)
