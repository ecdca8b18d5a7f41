/*
 * Realm-persisted ledger account keyed by id, holding a nominal code, label, tax code, visibility
 * flags and an optional account type. Its display text is built from the label and nominal code,
 * and two derived flags read the CIS and scope fields.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmLedgerAccount(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
    type: RealmLedgerAccountType? = null,
    open var nominalCode: Int = 0,
    open var label: String = "",
    open var visibleMoneyIn: Boolean = false,
    open var visibleMoneyOut: Boolean = false,
    open var visibleSalesInvoices: Boolean = false,
    open var taxCodeId: String = "",
    open var fixedTaxRate: Boolean = false,
    open var visiblePurchases: Boolean = false,
    open var visibleScopes: String = "",
    open var cisMaterials: Boolean = false,
    open var cisLabour: Boolean = false,
    open var taxRecoverable: Boolean = false,
) : RealmObject(), DataObject {

    /**
     * Delegates to toDisplayString, so DataObject callers get the same text as direct callers.
     */
    override fun displayText() = toDisplayString()

    @PrimaryKey
    override var id: String = id
    open var sync: Int = sync
    open var creationDate: Date = creationDate
    open var updateDate: Date = updateDate
    open var type: RealmLedgerAccountType? = type

    /**
     * An empty label gives an empty string whatever the code is; label "Rent" with code 7100 gives
     * "Rent (7100)".
     */
    fun toDisplayString(): String {
        return if (label.isEmpty()) "" else "$label ($nominalCode)"
    }

    /**
     * True when either CIS flag is set.
     */
    val isCis: Boolean
        get() = cisLabour || cisMaterials

    /**
     * A plain substring check on the raw scopes string, so any scopes value that contains the
     * constant counts as home reverse charge.
     */
    val isHomeReverseCharge: Boolean
        get() = visibleScopes.contains(HOME_REVERSE_CHARGE_SCOPE)

    companion object {
        const val HOME_REVERSE_CHARGE_SCOPE = "purchasing_hrc"
    }
}
