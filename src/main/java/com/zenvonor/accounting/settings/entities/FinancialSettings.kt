/*
 * FinancialSettings holds an account's base currency, tax registration and tax calculation choices
 * as a synced Dto whose id defaults to one fixed value. minTransactionDate is derived from
 * yearEndLockdownDate when the object is built. TaxCalculationType maps the stored calculation
 * strings to enum values, and the two nullable extensions test a type by its string.
 */
package com.zenvonor.accounting.settings.entities

import app.analytics.DateFormatter

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxScheme

data class FinancialSettings(
    override var id: String = FINANCIAL_SETTINGS_ID,
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val baseCurrency: String,
    val multiCurrencyEnabled: Boolean = false,
    val taxNumber: String,
    val taxSubmissionFrequencyType: String? = null,
    val taxScheme: TaxScheme? = null,
    val taxDefaultIrpf: Double = 0.0,
    val yearEndLockdownDate: String = "",
    val taxRegistered: Boolean,
    val salesTaxCalculation: String = "",
    val purchaseTaxCalculation: String = "",
    val destinationVat: Boolean = false
) : Dto {
    /**
     * This is the day after the lockdown date. Because it is declared in the class body, equals,
     * hashCode and copy parameters ignore it.
     */
    val minTransactionDate = DateFormatter.addDays(yearEndLockdownDate, 1)

    companion object {
        // Every instance made without an explicit id shares this value, so they all address the
        // same record.
        val FINANCIAL_SETTINGS_ID = "fixedId"

        // A null type counts as false rather than failing.
        val TaxCalculationType?.isDomesticReverseCharge: Boolean
            get() = when {
                this == null -> false
                else -> type == TaxCalculationType.DOMESTIC_REVERSE_CHARGE.type
            }

        val TaxCalculationType?.isRecargo: Boolean
            get() = when {
                this == null -> false
                else -> type == TaxCalculationType.RETAILER.type
            }
    }

    enum class TaxCalculationType(val type: String) {
        INVOICE("invoice"),
        PAYMENT("cash"),
        RETAILER("retailer"),
        DOMESTIC_REVERSE_CHARGE("domestic_reverse_charge");

        companion object {
            /**
             * Null or unrecognised strings fall back to PAYMENT; for example, "abc" gives PAYMENT,
             * not an error.
             */
            fun safeParse(type: String?): TaxCalculationType {
                return when (type) {
                    PAYMENT.type -> PAYMENT
                    RETAILER.type -> RETAILER
                    INVOICE.type -> INVOICE
                    DOMESTIC_REVERSE_CHARGE.type -> DOMESTIC_REVERSE_CHARGE
                    else -> PAYMENT
                }
            }
        }
    }

    override fun toDisplayString(): String = ""
}
