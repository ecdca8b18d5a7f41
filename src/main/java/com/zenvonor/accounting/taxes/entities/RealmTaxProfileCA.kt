/*
 * Holds a Canadian tax profile as a Realm object: one federal number, four provincial numbers and
 * a collect flag for each of these five taxes. Each taxCollectionStatus function derives a
 * three-way status from one flag and its number, and collectedTaxes joins those statuses into a
 * display string. isValidForProvince instead checks the federal pair and one province, going
 * through the two private lookups, which map only QC, BC, MB and SK.
 */
package com.zenvonor.accounting.taxes.entities


import com.zenvonor.accounting.contacts.entities.trimCountryCodePrefix
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTaxProfileCA(
    @PrimaryKey
    open var id: String = "",

    open var sync: Int = SyncStatus.default.ordinal, //stored as the SyncStatus ordinal, not as SyncStatus

    open var federalTaxNumber: String = "",
    open var pstBcNumber: String = "",
    open var pstMbNumber: String = "",
    open var pstSkNumber: String = "",
    open var qstNumber: String = "",
    open var collectFederalTax: Boolean = false,
    open var collectBCTax: Boolean = false,
    open var collectMBTax: Boolean = false,
    open var collectSKTax: Boolean = false,
    open var collectQCTax: Boolean = false
) : RealmObject() {

    /**
     * Starts with "Federal" or "No taxes", then appends each province whose status is COLLECTING;
     * e.g. federal and Quebec both collecting with numbers set gives "Federal, Quebec".
     */
    fun collectedTaxes(): String =
        (if (taxCollectionStatusFederal() == TaxCollectionStatus.COLLECTING) "Federal" else "No taxes") +
                (if (taxCollectionStatusBC() == TaxCollectionStatus.COLLECTING) ", British Columbia" else "") +
                (if (taxCollectionStatusMB() == TaxCollectionStatus.COLLECTING) ", Manitoba" else "") +
                (if (taxCollectionStatusSK() == TaxCollectionStatus.COLLECTING) ", Saskatchewan" else "") +
                (if (taxCollectionStatusQC() == TaxCollectionStatus.COLLECTING) ", Quebec" else "")

    /**
     * Returns false in three cases: federal collection is on with no federal number, the given
     * province's tax is collected with no number, or that province's tax is collected while
     * federal collection is off. Codes other than the four mapped ones face only the federal
     * check.
     */
    fun isValidForProvince(province: String): Boolean {
        if (collectFederalTax and federalTaxNumber.isEmpty()) return false

        // The lookups below match only the exact codes "QC", "BC", "MB" and "SK", so any other
        // result of trimCountryCodePrefix falls to their else branches.
        val stateCode = province.trimCountryCodePrefix(Country.Code.CA)
        if (collectTaxForProvince(stateCode) and taxNumberForProvince(stateCode).isEmpty()) return false

        // A provincial tax is valid only alongside federal collection; e.g. collectBCTax true with
        // a BC number but collectFederalTax false returns false here.
        if (collectTaxForProvince(stateCode) and !collectFederalTax) return false
        return true
    }

    /**
     * Unmapped codes yield false, so they never fail the provincial checks.
     */
    private fun collectTaxForProvince(province: String): Boolean =
        when (province) {
            "QC" -> collectQCTax
            "BC" -> collectBCTax
            "MB" -> collectMBTax
            "SK" -> collectSKTax
            else -> false
        }

    /**
     * Unmapped codes yield an empty string; the result is used only together with
     * collectTaxForProvince, which is false for those same codes.
     */
    private fun taxNumberForProvince(province: String): String =
        when (province) {
            "QC" -> qstNumber
            "BC" -> pstBcNumber
            "MB" -> pstMbNumber
            "SK" -> pstSkNumber
            else -> ""
        }

    /**
     * With the flag off the result is NOT_COLLECTING whatever the number holds; with it on, a
     * non-blank number gives COLLECTING and a blank one, such as only spaces, gives
     * NOT_REGISTERED. The BC, MB, SK and QC functions below follow the same pattern, each with its
     * own flag and number.
     */
    fun taxCollectionStatusFederal(): TaxCollectionStatus {
        return when {
            collectFederalTax && federalTaxNumber.isNotBlank() -> {
                TaxCollectionStatus.COLLECTING
            }
            collectFederalTax && federalTaxNumber.isBlank() -> {
                TaxCollectionStatus.NOT_REGISTERED
            }
            else -> {
                TaxCollectionStatus.NOT_COLLECTING
            }
        }
    }

    fun taxCollectionStatusBC(): TaxCollectionStatus {
        return when {
            collectBCTax && pstBcNumber.isNotBlank() -> {
                TaxCollectionStatus.COLLECTING
            }
            collectBCTax && pstBcNumber.isBlank() -> {
                TaxCollectionStatus.NOT_REGISTERED
            }
            else -> {
                TaxCollectionStatus.NOT_COLLECTING
            }
        }
    }

    fun taxCollectionStatusMB(): TaxCollectionStatus {
        return when {
            collectMBTax && pstMbNumber.isNotBlank() -> {
                TaxCollectionStatus.COLLECTING
            }
            collectMBTax && pstMbNumber.isBlank() -> {
                TaxCollectionStatus.NOT_REGISTERED
            }
            else -> {
                TaxCollectionStatus.NOT_COLLECTING
            }
        }
    }

    fun taxCollectionStatusSK(): TaxCollectionStatus {
        return when {
            collectSKTax && pstSkNumber.isNotBlank() -> {
                TaxCollectionStatus.COLLECTING
            }
            collectSKTax && pstSkNumber.isBlank() -> {
                TaxCollectionStatus.NOT_REGISTERED
            }
            else -> {
                TaxCollectionStatus.NOT_COLLECTING
            }
        }
    }

    fun taxCollectionStatusQC(): TaxCollectionStatus {
        return when {
            collectQCTax && qstNumber.isNotBlank() -> {
                TaxCollectionStatus.COLLECTING
            }
            collectQCTax && qstNumber.isBlank() -> {
                TaxCollectionStatus.NOT_REGISTERED
            }
            else -> {
                TaxCollectionStatus.NOT_COLLECTING
            }
        }
    }
}
