/*
 * Holds a contact's business and tax settings as an immutable, serializable value, with defaults
 * so an instance can be built with no arguments.
 */
package app.contacts.business

import java.io.Serializable

/**
 * Both CIS fields default to null rather than false or empty, so "not set" stays distinct from a
 * chosen value.
 */
data class ContactBusinessData(
        val taxNumber: String = "",
        val salesPriceTypeId: String = "",
        val salesTaxRateId: String = "",
        val taxCalculation: String = "",
        val notes: String = "",
        val creditLimit: Double = 0.0,
        val isCustomCreditDays: Boolean = false,
        val creditDays: Int = 0,
        val termsAndConditions: String = "",
        val isImporter: Boolean = false,
        val cisRegistered: Boolean? = null,
        val cisDeductionRate: String? = null
) : Serializable
