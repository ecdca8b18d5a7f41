/*
 * Describes a region as a synced display object and sorts countries into group types. GB and IE
 * share GBIE, DE, FR and ES share EU, US and CA each get their own, and anything else lands in
 * ALL. The companion's mappers are static for Java callers.
 */
package com.zenvonor.accounting.country.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

/**
 * ##CountryGroup
 * Object representation of a region represented by different countries
 */
data class CountryGroup(
    override var id: String = "",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var displayAs: String = ""
) : Dto {
    override fun toDisplayString(): String = displayAs

    enum class CountryGroupType {
        GBIE, EU, US, CA, ALL
    }

    companion object {
        /**
         * Exposed to Java as countryGroupOf; a null country gives the ALL group.
         */
        @JvmStatic
        @JvmName("countryGroupOf")
        fun toCountryGroup(country: Country?): CountryGroup = country.toCountryGroup()

        /**
         * Builds a group with default sync status, e.g. EU gives id "EU" and displayAs "EU".
         */
        @JvmStatic
        fun CountryGroupType.toCountryGroup(): CountryGroup = CountryGroup(name, displayAs = name)

        @JvmStatic
        fun Country?.toCountryGroup(): CountryGroup {
            if (this == null) return CountryGroupType.ALL.toCountryGroup()
            // Matches the raw code string, not countryCode(), so a picker value like "Ireland
            // (IE)" falls through to ALL.
            return when (code) {
                Country.Code.GB.name -> CountryGroupType.GBIE.toCountryGroup()
                Country.Code.US.name -> CountryGroupType.US.toCountryGroup()
                Country.Code.IE.name -> CountryGroupType.GBIE.toCountryGroup()
                Country.Code.CA.name -> CountryGroupType.CA.toCountryGroup()
                Country.Code.DE.name -> CountryGroupType.EU.toCountryGroup()
                Country.Code.FR.name -> CountryGroupType.EU.toCountryGroup()
                Country.Code.ES.name -> CountryGroupType.EU.toCountryGroup()
                else -> CountryGroupType.ALL.toCountryGroup()
            }
        }

        /**
         * Returns the type rather than a group, so callers needing a CountryGroup must convert it.
         */
        @JvmStatic
        fun Country.Code?.toCountryGroup(): CountryGroupType {
            if (this == null) return CountryGroupType.ALL
            return when (this) {
                Country.Code.GB -> CountryGroupType.GBIE
                Country.Code.US -> CountryGroupType.US
                Country.Code.IE -> CountryGroupType.GBIE
                Country.Code.CA -> CountryGroupType.CA
                Country.Code.DE -> CountryGroupType.EU
                Country.Code.FR -> CountryGroupType.EU
                Country.Code.ES -> CountryGroupType.EU
                else -> CountryGroupType.ALL
            }
        }
    }
}
