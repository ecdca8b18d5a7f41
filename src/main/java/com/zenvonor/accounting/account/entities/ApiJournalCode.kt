/*
 * Describes a journal code as read from the API, with a constant holding the bank journal code.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import json.ApiKey

class ApiJournalCode(
  @ApiKey("id") val id: String,
  @ApiKey("displayed_as") val displayAs: String,
  @ApiKey("code") val code: String
) : AbsApiEntity {

  companion object {
    const val Bank = "BQ"
  }
}
