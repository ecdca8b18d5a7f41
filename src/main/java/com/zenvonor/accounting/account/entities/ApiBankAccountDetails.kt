/*
 * Holds bank account details read from API fields by ApiKey name; only the account name is
 * required.
 */
package com.zenvonor.accounting.account.entities

import json.ApiKey

class ApiBankAccountDetails(
  @ApiKey("account_name") val name: String,
  @ApiKey("account_number") val number: String?,
  @ApiKey("sort_code") val sortCode: String? = null,
  @ApiKey("bic") val bic: String? = null,
  @ApiKey("iban") val iban: String? = null
)
