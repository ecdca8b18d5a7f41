/*
 * Holds a Canadian tax profile made of federal and provincial tax numbers plus flags for which
 * taxes are collected, and checks whether it is complete for one province. isValidForProvince
 * passes a region code through trimCountryCodePrefix, then two private lookups map the bare code
 * to its flag and its number. Codes other than SK, BC, MB and QC give false and an empty number,
 * so only the federal rule applies to them.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.contacts.entities.trimCountryCodePrefix
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class TaxProfileCA(
    override var id: String = "TaxProfileCA",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val federalTaxNumber: String = "",
    val pstBcNumber: String = "",
    val pstMbNumber: String = "",
    val pstSkNumber: String = "",
    val qstNumber: String = "",
    val collectFederalTax: Boolean = false,
    val collectBCTax: Boolean = false,
    val collectMBTax: Boolean = false,
    val collectSKTax: Boolean = false,
    val collectQCTax: Boolean = false
) : Dto {

    companion object {
        const val REGION_CODE_BC = "CA-BC"
        const val REGION_CODE_MB = "CA-MB"
        const val REGION_CODE_SK = "CA-SK"
        const val REGION_CODE_QC = "CA-QC"

        /**
         * These lengths equal the end indices that TaxProfileUpdate's factories slice at; for
         * example, the federal length of 13 splits into 9 characters plus a 4-character suffix.
         */
        const val FEDERAL_TAX_LENGTH = 13
        const val PSTBC_LENGTH = 8
        const val PSTMB_LENGTH = 9
        const val PSTSK_LENGTH = 7
        const val QST_LENGTH = 14

        /**
         * Fixed high ranks, 97 to 99, for the exempt, zero and no-tax keys.
         */
        val sortOverrides: Map<String, Int> = mapOf(
            "CA_EXEMPT" to 97,
            "CA_ZERO" to 98,
            "CA_NO_TAX" to 99
        )
    }

    override fun toDisplayString(): String {
        return ""
    }

    private fun collectTaxForProvince(province: String): Boolean {
        return when (province) {
            "SK" -> collectSKTax
            "BC" -> collectBCTax
            "MB" -> collectMBTax
            "QC" -> collectQCTax
            else -> false
        }
    }

    private fun taxNumberForProvince(province: String): String {
        return when (province) {
            "SK" -> pstSkNumber
            "BC" -> pstBcNumber
            "MB" -> pstMbNumber
            "QC" -> qstNumber
            else -> ""
        }
    }

    /**
     * A federal flag needs a federal number, and a provincial flag needs both its own number and
     * the federal flag; for example, with collectBCTax true and pstBcNumber set but
     * collectFederalTax false, the last check returns false.
     */
    fun isValidForProvince(province: String): Boolean {
        // If collecting federally, then must have a federal number
        if (collectFederalTax && federalTaxNumber.isEmpty()) {
            return false
        }

        // If collecting for a province, then must have a provincial tax number
        val provinceCode = province.trimCountryCodePrefix(Country.Code.CA)
        if (collectTaxForProvince(provinceCode) && taxNumberForProvince(provinceCode).isEmpty()) {
            return false
        }

        // If collect province then must collect federal
        if (collectTaxForProvince(provinceCode)) {
            return collectFederalTax
        }

        return true
    }
}
