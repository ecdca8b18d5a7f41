/*
 * Stores a business profile as a Realm object and provides query helpers for finding businesses by
 * id, current flag or access rights. The companion's functions build queries that callers run
 * themselves. Instance methods turn the flat stored address fields into address objects and work
 * out the country checks.
 */
package com.zenvonor.accounting.profile.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmQuery
import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import java.util.Date
import io.realm.annotations.PrimaryKey

/**
 * Realm needs open, mutable properties, and defaults on every parameter give it a no-argument
 * constructor; the suppression covers the open properties being set while the object is built.
 */
@Suppress("LeakingThis")
open class RealmBusiness(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
    name: String = "",
    website: String = "",
    telephone: String = "",
    mobile: String = "",
    street1: String = "",
    street2: String = "",
    city: String = "",
    region: String = "",
    postcode: String = "",
    countryName: String = "",
    countryCode: String? = "",
    current: Boolean = false,
    userRoles: String = "",
    niBased: Boolean? = false,
    backOfficeRef: String = "",
    userPermissions: RealmList<RealmUserPermissions>? = null,
    hasFullAccountingPermissions: Boolean = false
) : RealmObject() {
    companion object {
        const val ACCOUNTING = "accounting"

        /**
         * Looks the business up by primary key through the shared repository helper.
         */
        fun getById(id: String, realm: Realm): RealmBusiness? {
            return RealmRepository.findById(realm, id, RealmBusiness::class.java)
        }

        /**
         * A subscription is matched on its own id, so it shares the business's id.
         */
        fun querySubscription(realm: Realm, businessId: String): RealmQuery<RealmSubscription> {
            return realm.where(RealmSubscription::class.java).equalTo("id", businessId)
        }

        /**
         * The group keeps the three OR conditions as one clause, so any filter chained on later is
         * ANDed with the whole group. contains is a substring test, so a userRoles value such as
         * "business_owner,accountant" matches.
         */
        fun queryAllWithAccessRights(realm: Realm): RealmQuery<RealmBusiness> {
            return realm.where(RealmBusiness::class.java).beginGroup()
                .contains("userRoles", "business_owner")
                .or()
                .contains("userRoles", "system_manager")
                .or()
                .equalTo("hasFullAccountingPermissions", true)
                .endGroup()
        }

        /**
         * Substring match on userRoles, as in queryAllWithAccessRights.
         */
        fun queryOwnedBusiness(realm: Realm): RealmQuery<RealmBusiness> {
            return realm.where(RealmBusiness::class.java).contains("userRoles", "business_owner")
        }

        /**
         * The boolean flag splits businesses into the current one and the rest
         * (queryOtherBusinesses).
         */
        fun queryCurrentBusiness(realm: Realm): RealmQuery<RealmBusiness> {
            return realm.where(RealmBusiness::class.java).equalTo("current", true)
        }

        fun queryOtherBusinesses(realm: Realm): RealmQuery<RealmBusiness> {
            return realm.where(RealmBusiness::class.java).equalTo("current", false)
        }
    }

    /**
     * This annotation applies to id below, so insertOrUpdate replaces a stored row with the same
     * id.
     */
    @PrimaryKey

    open var id = id
    open var sync = sync
    open var creationDate = creationDate
    open var updateDate = updateDate

    open var name = name
    open var website = website
    open var telephone = telephone
    open var mobile = mobile

    open var street1 = street1
    open var street2 = street2
    open var city = city
    open var region = region
    open var postcode = postcode

    open var countryName = countryName
    /**
     * Nullable, and address and addressData fall back when it is null.
     */
    open var countryCode = countryCode

    open var current = current
    open var userRoles = userRoles
    /**
     * Nullable; isNorthernIreland reads null as false.
     */
    open var niBased = niBased
    open var backOfficeRef = backOfficeRef
    open var userPermissions = userPermissions
    open var hasFullAccountingPermissions = hasFullAccountingPermissions

    /**
     * The parameter shadows the property, so the stored code is copied first. The country id
     * always comes from the parameter. The code comes from the stored value unless that is null or
     * empty: a stored "" with Country.Code.GB gives code "GB".
     */
    fun address(countryCode: Country.Code): RealmAddress {
        val countryCode1 = this.countryCode
        return RealmAddress(
            streetOne = street1,
            streetTwo = street2,
            city = city,
            region = region,
            postCode = postcode,
            country = RealmCountry(
                id = countryCode.name,
                code = if (countryCode1.isNullOrEmpty()) countryCode.name else countryCode1,
                name = countryName
            )
        )
    }

    /**
     * Both halves of the pair hold the same AddressData instance, so changing one changes the
     * other.
     */
    fun addressData(): AddressPair {
        // A null stored country code becomes an empty countryId.
        val data = AddressData(
            street1 = street1,
            street2 = street2,
            city = city,
            region = region,
            postcode = postcode,
            countryId = countryCode ?: "",
            countryName = countryName,
        )
        return AddressPair(
            data,
            data,
        )
    }

    fun isNorthernIreland() = niBased ?: false
    /**
     * Country code "GB" with niBased null or false gives true, but with niBased true it gives
     * false.
     */
    val isGreatBritain: Boolean get() = countryCode == Country.Code.GB.name && !isNorthernIreland()

    /**
     * Realm only allows this inside a write transaction.
     */
    fun insertOrUpdate(realm: Realm) = realm.insertOrUpdate(this)

    /**
     * Single-line summary of identity, country, current flag and roles.
     */
    fun shortString() = "RealmBusiness: $id - $name - $countryCode - current=$current - $userRoles"
}
