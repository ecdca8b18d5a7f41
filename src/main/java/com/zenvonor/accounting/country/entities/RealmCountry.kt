/*
 * Realm-stored country record with sync status kept as an ordinal and timestamps, plus fixed
 * instances for the seven supported codes. fromString resolves a code to one of those shared
 * instances, and toCountryGroup maps the stored code onto the matching RealmCountryGroup constant.
 */
package com.zenvonor.accounting.country.entities

import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * Open class with defaulted properties, as Realm needs to subclass it and build it without
 * arguments.
 */
open class RealmCountry(
    @PrimaryKey
    override var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var creationDate: Date = Date(),
    open var updateDate: Date = Date(),
    open var code: String = "",
    open var name: String = ""
) : RealmObject(), DataObject {
    override fun displayText(): String {
        return name
    }

    fun toCountryGroup(): RealmCountryGroup {
        // Unlisted codes, including an empty one, map to otherGroup.
        return when (code) {
            Country.Code.GB.name -> RealmCountryGroup.gbieGroup
            Country.Code.US.name -> RealmCountryGroup.usGroup
            Country.Code.IE.name -> RealmCountryGroup.gbieGroup
            Country.Code.CA.name -> RealmCountryGroup.caGroup
            Country.Code.DE.name -> RealmCountryGroup.euGroup
            Country.Code.FR.name -> RealmCountryGroup.euGroup
            Country.Code.ES.name -> RealmCountryGroup.euGroup
            else -> RealmCountryGroup.otherGroup
        }
    }

    /**
     * Unmanaged instances whose dates are set when the companion first loads.
     */
    companion object {
        val US = RealmCountry("US", code = "US", name = "United States")
        val CA = RealmCountry("CA", code = "CA", name = "Canada")
        val GB = RealmCountry("GB", code = "GB", name = "United Kingdom")
        val IE = RealmCountry("IE", code = "IE", name = "Ireland")
        val DE = RealmCountry("DE", code = "DE", name = "Germany")
        val FR = RealmCountry("FR", code = "FR", name = "France")
        val ES = RealmCountry("ES", code = "ES", name = "Spain")

        fun fromString(code: String?): RealmCountry? {
            // Null or any other code returns null; results are shared, so changes to one are seen
            // by all callers.
            return when (code) {
                "US" -> US
                "CA" -> CA
                "GB" -> GB
                "IE" -> IE
                "DE" -> DE
                "FR" -> FR
                "ES" -> ES
                else -> null
            }
        }
    }
}
