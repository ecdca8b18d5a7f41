/*
 * Gson-mapped pairing of an area with a role, read from JSON keys.
 */
package com.zenvonor.accounting.profile.entities

import com.google.gson.annotations.SerializedName

data class UserPermissions(
  @field:SerializedName("area") val area: String,
  @field:SerializedName("role") val role: String
)
