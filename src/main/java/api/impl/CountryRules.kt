/*
 * Country-code predicates built from plain equality or list membership, with most offered in three
 * call forms: an extension function, an extension property and a top-level function taking the
 * code. The property and top-level forms delegate to the core functions at the top, so changing a
 * rule there changes every form of it. countryNameOrDefault picks a display name, and
 * supportsEstimates is the only public member.
 */
package api.impl

import com.zenvonor.accounting.country.entities.Country

internal fun Country.Code.isUnitedKingdom(): Boolean = this == Country.Code.GB
/**
 * GB, IE, US, CA and FR give true; ES or DE give false.
 */
internal fun isSupportedCountry(code: Country.Code): Boolean = code in listOf(Country.Code.GB, Country.Code.IE, Country.Code.US, Country.Code.CA, Country.Code.FR)
internal fun Country.Code.isSpain(): Boolean = this == Country.Code.ES
internal fun isNotSpain(code: Country.Code): Boolean = code != Country.Code.ES
internal fun Country.Code.isGreatBritain(): Boolean = this == Country.Code.GB
/**
 * ES is in this set but not in isSupportedCountry, so ES gives true here and false there.
 */
internal fun Country.Code.isInSpecialRegion(): Boolean = this in listOf(Country.Code.GB, Country.Code.IE, Country.Code.ES, Country.Code.FR)
internal fun Country.Code.isNotGbOrIreland(): Boolean = this !in listOf(Country.Code.GB, Country.Code.IE)
internal fun Country.Code.isNotSpainChecked(): Boolean = this != Country.Code.ES
/**
 * GB gives true; US, CA or DE give false.
 */
internal fun Country.Code.isNotUsCaOrDe(): Boolean = this != Country.Code.US && this != Country.Code.CA && this != Country.Code.DE
internal fun countryNameOrDefault(code: Country.Code, name: String?, caCountryName: String?): String {
    // CA with caCountryName "X" gives "X"; CA with caCountryName null falls back to name, as does
    // every other code.
    val resolvedName = if (code == Country.Code.CA && caCountryName != null) caCountryName else name
    // When the chosen name is null, the enum constant name is used, e.g. FR with both names null
    // gives "FR".
    return resolvedName ?: code.name
}

// The same rules in the other call forms that callers use: a property of the code, and a plain
// function taking the code.
@get:JvmName("isUnitedKingdomProperty") internal val Country.Code.isUnitedKingdom: Boolean get() = isUnitedKingdom()
@JvmName("isUnitedKingdomOf") internal fun isUnitedKingdom(country: Country.Code): Boolean = country.isUnitedKingdom()
@get:JvmName("isSpainProperty") internal val Country.Code.isSpain: Boolean get() = isSpain()
@JvmName("isSpainOf") internal fun isSpain(country: Country.Code): Boolean = country.isSpain()
/**
 * The call with an explicit argument resolves to the top-level isNotSpain(code), not to this
 * no-argument extension, so there is no recursion.
 */
@JvmName("isNotSpainExt") internal fun Country.Code.isNotSpain(): Boolean = isNotSpain(this)
@get:JvmName("isNotSpainProperty") internal val Country.Code.isNotSpain: Boolean get() = isNotSpain(this)
@get:JvmName("isGreatBritainProperty") internal val Country.Code.isGreatBritain: Boolean get() = isGreatBritain()
@JvmName("isGreatBritainOf") internal fun isGreatBritain(country: Country.Code): Boolean = country.isGreatBritain()
@get:JvmName("isInSpecialRegionProperty") internal val Country.Code.isInSpecialRegion: Boolean get() = isInSpecialRegion()
@JvmName("isInSpecialRegionOf") internal fun isInSpecialRegion(country: Country.Code): Boolean = country.isInSpecialRegion()
@get:JvmName("isNotGbOrIrelandProperty") internal val Country.Code.isNotGbOrIreland: Boolean get() = isNotGbOrIreland()
@JvmName("isNotGbOrIrelandOf") internal fun isNotGbOrIreland(country: Country.Code): Boolean = country.isNotGbOrIreland()
@get:JvmName("isNotSpainCheckedProperty") internal val Country.Code.isNotSpainChecked: Boolean get() = isNotSpainChecked()
@JvmName("isNotSpainCheckedOf") internal fun isNotSpainChecked(country: Country.Code): Boolean = country.isNotSpainChecked()
/**
 * This rule has a property form but no top-level function taking the code.
 */
@get:JvmName("isNotUsCaOrDeProperty") internal val Country.Code.isNotUsCaOrDe: Boolean get() = isNotUsCaOrDe()

/**
 * Estimates stand beside quotes everywhere but Spain, where the list is of quotes alone.
 */
fun supportsEstimates(country: Country.Code): Boolean = country != Country.Code.ES
