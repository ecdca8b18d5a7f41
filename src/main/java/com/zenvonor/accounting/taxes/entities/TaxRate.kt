package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.SubTaxRate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.Date
import java.util.UUID

data class TaxRate(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val name: String = "",
    val percentage: String = "",
    val current: Boolean = true,
    val editable: Boolean = false,
    val deletable: Boolean = false,
    var subTaxRates: List<SubTaxRate>? = null,
    val isCombinedRate: Boolean = false,
    val retailer: Boolean = false,
    val percentages: List<TaxRatePercentage> = listOf(),
    val isDestinationVat: Boolean = false,
    val sortIndex: Int = 0
) : Dto {


    companion object {
        const val NoTaxID = "_NO_TAX"
        const val ExemptID = "_EXEMPT"
        const val NoVatID = "GB_NO_TAX"
        const val ZeroTaxID = "_ZERO"
        const val FrenchExemptID = "FR_LOWER_5"
    }


    /**
     * Provides a display value for the tax name, intended to be used if the country is the US.
     *
     * - case 1: No percentage - just use the name
     * - case 2: No '%' in name - just use the name
     * - case 3: Percentage and '%' in name - the name up to its last space, trimmed
     *
     */
    val USDisplayName: String
        get() {
            return when {
                percentage.count() == 0 -> {
                    // No percentage: the name as is
                    name
                }
                !name.contains("%", true) -> {
                    // No '%' in the name: the name as is
                    name
                }
                else -> {
                    // Drops the part after the last space
                    name.substringBeforeLast(" ", name).trim()
                }
            }
        }


    fun lookupPercentageByDate(date: Date): TaxRate {

        if (percentages.isEmpty()) {
            return this
        }

        // The first period that covers the date wins, so list order matters when periods overlap.
        val percentage = percentages.firstOrNull { it.isValidInDate(date) }

        // With no matching period the rate comes back unchanged, keeping its own name and
        // percentage.
        return percentage?.let {
            copy(
                name = it.name,
                percentage = it.percentage,
                percentages = percentages
            )
        } ?: this
    }


    /**
     * Only the US gets the shortened display name; every other country gets the raw name.
     */
    fun taxName(countryCode: Country.Code): String {
        return if (countryCode == Country.Code.US) USDisplayName else name
    }


    override fun toDisplayString(): String {
        return name
    }


    /**
     * Replaces the generated data-class equality so that only id, name and percentage are
     * compared; hashCode must hash the same three fields.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) { return true }
        if (other !is TaxRate) { return false }

        if (id != other.id) { return false }
        if (name != other.name) { return false }
        if (percentage != other.percentage) { return false }

        return true
    }


    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + percentage.hashCode()
        // Equality and hashing use only id, name and percentage, so two rates differing only in
        // percentages or sync state are equal and hash alike.
        return result
    }


    /**
     * A rate with no percentages counts as valid on every date.
     */
    fun isValidInDate(date: Date): Boolean {
        return percentages.isEmpty() || percentages.any { it.isValidInDate(date) }
    }

}
