package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.toTimestamp

import app.analytics.DateFormatter

import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import com.zenvonor.accounting.database.realm.RealmRepository

/**
 *
Types of Tax Rates
- VAT Rates
- CIS Rates
- Combined Rates

VAT Rates will have:
 - Id
 - Sync status
 - Creation Date
 - Update Date
 - Percentage (rate) - The percentage for the tax rate
 - Name - The name of the Tax Rate
 - Current flag
 - List of Realm Tax Rate Percentages: percentages of the Tax Rate that apply within given date ranges
 - CIS flag - Boolean that is true if the Tax Rate is a CIS Rate

Only Combined Rates have child Tax Rates:
 - List of sub Tax Rates - If Combined Rate, then contains the tax rates of which the Combined Rate consists of
 - Combined Rate flag - Boolean that is true if the Tax Rate is a Combined Rate
 - Retailer - Indicates whether the Tax Rate is RE (Recargo de Equivalencia)
 */
open class RealmTaxRate(
    @PrimaryKey
    override var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
    var creationDate: Date = Date(),
    var updateDate: Date = Date(),
    var percentage: String = "",
    var name: String = "",
    var isCurrent: Boolean = false,
    var editable: Boolean = false,
    var deletable: Boolean = false,
    var isCombinedRate: Boolean = false,
    var retailer: Boolean = false,
    var subTaxRates: RealmList<RealmSubTaxRate>? = null,
    var percentages :RealmList<RealmTaxRatePercentage>? = null,
    var isCisTaxRate: Boolean = false,
    var isDestinationVat: Boolean = false,
    var sortIndex: Int = 0
): RealmObject(), SupportsCascadeDelete, DataObject {

    /**
     * Percentages are removed before the rate itself, so no orphaned percentage rows are left once
     * this object is deleted.
     */
    override fun cascadeDelete(realm: Realm) {
        percentages?.deleteAllFromRealm()
        deleteFromRealm()
    }
    fun copy(): RealmTaxRate {
        val copySubRates = RealmList<RealmSubTaxRate>()
        val copyPercentages = RealmList<RealmTaxRatePercentage>()
        subTaxRates?.forEach {
            copySubRates.add(it.copy())
        }
        percentages?.forEach {
            copyPercentages.add(it.copy())
        }
        // The copy keeps every constructor field, with sub-rates and percentages copied one by one.
        return RealmTaxRate(id, sync, creationDate, updateDate, percentage, name, isCurrent, editable, deletable, isCombinedRate, retailer, copySubRates, copyPercentages, isCisTaxRate, isDestinationVat, sortIndex)
    }

    override fun insertOrUpdate(realm: Realm) {
        val existingTaxRate: RealmTaxRate? = RealmRepository.findById(realm, id, RealmTaxRate::class.java)
        // Old percentages are removed before saving, so percentages dropped from this rate do not
        // linger as orphans after the update.
        existingTaxRate?.percentages?.deleteAllFromRealm()
        realm.insertOrUpdate(this)
    }

    override fun displayText() = name

    fun nonRecargoTaxId() : String? {
        if(isCombinedRate) {
            // The first sub-rate that is not flagged retailer is taken; the result is null when
            // there is none or when this is not a combined rate.
            return subTaxRates?.firstOrNull { it.retailer != true}?.id
        }
        return null
    }

    fun toDisplayString(): String {
        return name
    }

    /**
     * A combined rate counts as RE if any of its sub-rates is flagged retailer, even when its own
     * flag is false.
     */
    fun isRE(): Boolean {
        if (retailer) {
            return true
        }
        else if (isCombinedRate) {
            return subTaxRates?.any { it.retailer } ?: false
        }
        return false
    }

    fun isValidInDate(date: Date): Boolean {
        // A rate without dated percentages counts as valid on every date; otherwise at least one
        // percentage range must contain the date.
        var isValid = if (percentages.isNullOrEmpty()) true else percentages?.any {
            it.isValidInDate(date) == true} == true
        println("${name} isValid=$isValid in date=${date.toTimestamp()}")
        return isValid
    }

    fun lookupNameByDate(date: Date): String {
        if (percentages.isNullOrEmpty()){
            return name
        }
        val newPercentage = percentages?.firstOrNull {
            it.isValidInDate(date)
        }
        return newPercentage?.name ?: name
    }

    fun lookupPercentageByDate(date: Date): RealmTaxRate {
        if (percentages.isNullOrEmpty()){
            return this
        }
        // The first percentage whose range contains the date wins; if none matches, the rate is
        // returned unchanged.
        val newPercentage = percentages?.firstOrNull {
            it.isValidInDate(date)
        }
        if (newPercentage != null) {
            // A managed object is detached first, so setting name and percentage below changes
            // only the returned copy and never the stored rate.
            val copy = if(isManaged) {
                realm.copyFromRealm(this)
            } else {
                copy()
            }
            copy.name = newPercentage.name
            copy.percentage = newPercentage.percentage
            println("lookupPercentageByDate: ${date.toTimestamp()} ${copy.name} ${copy.percentage}")
            return copy
        }
        println("lookupPercentageByDate: ${date.toTimestamp()} NO CHANGES ${name} ${percentage}")
        return this
    }

    /**
     * True only when there is at least one percentage and every one of them has an end date; an
     * empty or null list gives false.
     */
    fun upperBounded(): Boolean {
        return percentages?.let {
            if (it.size > 0){
                it.all { it.toDate!=null }
            } else {
                false
            }
        } ?: false
    }

}
