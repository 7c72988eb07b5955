/*
 * Wraps the option lists held in Response together with an integer status.
 */
package com.tech.onh.model.profileSettingData

data class ProfileSettingResponse(val response: Response, val status: Int)
