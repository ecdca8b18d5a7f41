/*
 * Models a tax profile decoded by Gson and builds the registration number text for several tax
 * forms. Each form method returns an empty string unless collectTax is true and taxNumber is
 * non-null. The methods differ only in how they treat the suffix.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiTaxProfile(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("tax_type") val taxType: ApiTaxType,
    @SerializedName("collect_tax") val collectTax: Boolean,
    @SerializedName("tax_number") val taxNumber: String?,
    @SerializedName("tax_number_suffix") val taxSuffix: String?
) : AbsApiEntity {

    /**
     * A missing suffix counts as empty, so number 123 with suffix RT0001 gives 123RT0001, and with
     * no suffix gives 123; formQst follows the same rule.
     */
    fun formGstHst(): String {
        if (collectTax) taxNumber?.let {
            return it + (taxSuffix ?: "")
        }
        return ""
    }

    fun formQst(): String {
        if (collectTax) taxNumber?.let {
            return it + (taxSuffix ?: "")
        }
        return ""
    }

    /**
     * Never uses the suffix; formPstMb follows the same rule.
     */
    fun formPstSk(): String {
        if (collectTax) taxNumber?.let { return it }
        return ""
    }

    /**
     * Needs both parts: a null suffix falls through to the empty string instead of returning the
     * bare number.
     */
    fun formPstBc(): String {
        if (collectTax) taxNumber?.let {
            taxSuffix?.let { suffix -> return it + suffix }
        }
        return ""
    }

    fun formPstMb(): String {
        if (collectTax) taxNumber?.let {
            return it
        }
        return ""
    }

    companion object {
        const val TAX_TYPE_GSTHST = "CA_GST_HST"
        const val TAX_TYPE_QST = "CA_QST"
        const val TAX_TYPE_PSTBC = "CA_PST_BC"
        const val TAX_TYPE_PSTMB = "CA_PST_MB"
        const val TAX_TYPE_PSTSK = "CA_PST_SK"
    }
}
