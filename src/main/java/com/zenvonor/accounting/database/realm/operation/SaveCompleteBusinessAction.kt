/*
 * Writes a business and its subscription in the caller's transaction, first deciding whether the
 * business is current. It is current when its id matches saver.currentBusinessId or when no
 * business is stored yet. Only a current business pushes its subscription's service name into
 * saver.subscriptionType.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.database.realm.details
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmSubscription
import io.realm.Realm
import app.subscription.SubscriptionTypes.parseSubscriptionType

private class SaveCompleteBusinessAction(
    private val realmBusiness: RealmBusiness,
    private val saver: RealmSaver,
    private val realmSubscription: RealmSubscription
) : (Realm) -> Unit {

    override fun invoke(inTransactionRealm: Realm) {
        // Counted before the business is written. In an empty Realm the count is 0, so the first
        // saved business becomes current even if its id differs from currentBusinessId.
        val businessCount = inTransactionRealm.where(RealmBusiness::class.java).count().toInt()
        realmBusiness.current =
            realmBusiness.id == saver.currentBusinessId || businessCount == 0
        inTransactionRealm.copyToRealmOrUpdate(realmSubscription)
        if (realmBusiness.current) {
            saver.subscriptionType =
                parseSubscriptionType(realmSubscription.serviceName)
        }
        println("MULTI saveCompleteBusiness: ${realmBusiness.shortString()} $realmSubscription\ndb=${inTransactionRealm.configuration.details()}")
        // Written last, after the current flag is set, so the stored row carries that flag.
        inTransactionRealm.copyToRealmOrUpdate(realmBusiness)
    }
}
