package com.zenvonor.accounting.profile.entities

import e7.b_2

/**
 * Each field is read from the JSON key given in its annotation, so renaming a property leaves
 * parsing unchanged.
 */
data class UserPermissions(
  @field:b_2("area") val area: String,
  @field:b_2("role") val role: String
)
