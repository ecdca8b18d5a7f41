/*
 * Every property has a default, so CisSettings() can be built with no arguments.
 */
package com.zenvonor.accounting.contacts.entities

data class CisSettings(
        val registeredCisName: String = "",
        val subcontractorVerificationNumber: String = "",
        val deductionRate: DeductionRate = DeductionRate()
)
