package com.zenvonor.accounting.settings.entities

import org.threeten.bp.LocalDate
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme
import app.analytics.DateFormatter
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm model for one financial settings record, keyed by id; default values on every property let
 * Realm build it with no arguments. The sync field holds the ordinal of a SyncStatus rather than
 * the enum itself, so reordering SyncStatus would change what already stored values mean.
 */
open class RealmFinancialSettings(

        @PrimaryKey
        var id: String = "",

        /**
         * Sync state, defaulting to [SyncStatus.getDefault]
         */
        var sync: Int = SyncStatus.getDefault().ordinal,
        /**
         * Defaults to the current [Date]
         */
        var creationDate: Date = Date(),

        /**
         * Defaults to the current [Date]
         */
        var updateDate: Date = Date(),

        var baseCurrency: String = "",

        var multiCurrencyEnabled: Boolean = false,
        var taxScheme: RealmTaxScheme? = null,
        var taxNumber: String? = null,
        var taxSubmissionFrequencyType: String? = null,
        var taxDefaultIrpf: Double = 0.0,
        var yearEndLockdownDate: String = "",

        var isTaxRegistered: Boolean = false,

        var salesTaxCalculation: String = "",
        var purchaseTaxCalculation: String = "",
        var postponedAccounting: Boolean = false,
        var destinationVat: Boolean = false
) : RealmObject() {
    /**
     * Computes its result by passing the stored yearEndLockdownDate string, with an offset of 1,
     * to DateFormatter.dayAfter, so the parsing and the date arithmetic both happen in that
     * helper.
     */
    fun minTransactionDate(): LocalDate {
        return DateFormatter.dayAfter(yearEndLockdownDate, 1)
    }
}
