/*
 * Holds CIS settings read from the API, namely the registered name, subcontractor verification
 * number and deduction rate, and none of them are nullable.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.ApiField

data class ApiCisSettings(
        @ApiField("registered_cis_name") val registeredCisName: String,
        @ApiField("subcontractor_verification_number") val subcontractorVerificationNumber: String,
        @ApiField("deduction_rate") val deductionRate: ApiDeductionRate
) : AbsApiEntity
