/*
 * Replaces either the sales or the purchase tax-rate list stored for one address region, inside
 * the caller's transaction. The API rates are mapped in order. An existing RealmAddressRegionTaxes
 * with the region id is updated through a detached copy; otherwise a new one is built from the
 * matching RealmAddressRegion. Only the list chosen by isSales changes, and an existing record
 * keeps its other list.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where

internal class SaveTaxRegionsTransaction(val taxRates: List<ApiTaxRate>,
                                         val addressRegionId: String,
                                         val isSales: Boolean,
                                         val saver: RealmSaver) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val realmTaxRates = RealmList<RealmTaxRate>()
        // Each rate is mapped with its position in the API list, so the first rate gets 0 and the
        // second gets 1.
        realmTaxRates.addAll(taxRates.withIndex().map { (index, taxRate) ->
            saver.mapper.toRealmTaxRate(taxRate, false, index)
        })

        val savedTaxes = realm.where<RealmAddressRegionTaxes>().equalTo("id", addressRegionId).findFirst()
        if (savedTaxes != null) {
            // Works on an unmanaged copy, so assigning the new list leaves the stored object alone
            // until insertOrUpdate writes the whole copy back by its primary key.
            val unchangeableSavedTaxes = realm.copyFromRealm(savedTaxes)
            if (isSales) {
                unchangeableSavedTaxes.salesTaxes = realmTaxRates
            }
            else {
                unchangeableSavedTaxes.purchaseTaxes = realmTaxRates
            }
            realm.insertOrUpdate(unchangeableSavedTaxes)
        }
        else {
            val addressRegion = realm.where<RealmAddressRegion>().equalTo("id", addressRegionId).findFirst()
            val realmAddressRegionTaxes = RealmAddressRegionTaxes()
            if (isSales) {
                realmAddressRegionTaxes.salesTaxes = realmTaxRates
            }
            else {
                realmAddressRegionTaxes.purchaseTaxes = realmTaxRates
            }
            // If no region has that id, then id, sync and displayAs keep the new object's initial
            // values.
            addressRegion?.let {
                realmAddressRegionTaxes.id = it.id
                realmAddressRegionTaxes.sync = it.sync
                realmAddressRegionTaxes.displayAs = it.displayAs
            }
            realm.insertOrUpdate(realmAddressRegionTaxes)
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveTaxRegionsAction(taxRates: List<ApiTaxRate>, addressRegionId: String, isSales: Boolean, realm: Realm) = SaveTaxRegionsTransaction(taxRates, addressRegionId, isSales, this).invoke(realm)
