/*
 * Holds the includeIrpfInSalesInvoices flag, which defaults to false, together with a sync state.
 */
package com.zenvonor.accounting.preferences.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class Preferences(
    override var id: String = FIXED_ID,
    override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS,
    val includeIrpfInSalesInvoices: Boolean = false
) : Dto {
    /**
     * Empty display text.
     */
    override fun toDisplayString(): String {
        return ""
    }

    companion object {
        /**
         * Every Preferences built without an id gets this same id, so all such instances share one
         * id.
         */
        val FIXED_ID = "RealmPreferences"
    }
}
