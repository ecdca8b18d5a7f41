/*
 * Realm-stored subscription record that keeps its statuses as plain strings and its sync state as
 * an enum ordinal, with a query for records still in trial or paying.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

open class RealmSubscription(
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    var rawServices: String = "",
    var serviceName: String = "",
    var invoicingStatus: String = "",
    var trialStatus: String = ""
) : RealmObject() {

    override fun toString(): String {
        return "${rawServices} - ${serviceName} - ${trialStatus}"
    }

    companion object {
        /**
         * This matches enum names rather than apiStatus values, so trialStatus must hold
         * TrialStatus.name for a record to match.
         */
        fun queryTrialOrPaying(realm: Realm): RealmQuery<RealmSubscription> = realm.where(RealmSubscription::class.java).`in`("trialStatus", arrayOf(TrialStatus.Paying.name, TrialStatus.AppTrial.name, TrialStatus.MobileTrial.name))
    }
}
