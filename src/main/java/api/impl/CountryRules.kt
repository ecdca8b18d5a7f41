package api.impl

import com.zenvonor.accounting.country.entities.Country

internal fun Country.Code.isUnitedKingdom(): Boolean = this == Country.Code.GB
/**
 * Only these five codes count as supported; every other code returns false.
 */
internal fun isSupportedCountry(code: Country.Code): Boolean = code in listOf(Country.Code.GB, Country.Code.IE, Country.Code.US, Country.Code.CA, Country.Code.FR)
internal fun Country.Code.isSpain(): Boolean = this == Country.Code.ES
internal fun isNotSpain(code: Country.Code): Boolean = code != Country.Code.ES
internal fun Country.Code.isGreatBritain(): Boolean = this == Country.Code.GB
/**
 * Spain is included here even though GB and IE are the only codes shared with isNotGbOrIreland.
 */
internal fun Country.Code.isInSpecialRegion(): Boolean = this in listOf(Country.Code.GB, Country.Code.IE, Country.Code.ES, Country.Code.FR)
internal fun Country.Code.isNotGbOrIreland(): Boolean = this !in listOf(Country.Code.GB, Country.Code.IE)
internal fun Country.Code.isNotSpainChecked(): Boolean = this != Country.Code.ES
/**
 * DE is excluded along with US and CA, so it is not a North American check.
 */
internal fun Country.Code.isNotUsCaOrDe(): Boolean = this != Country.Code.US && this != Country.Code.CA && this != Country.Code.DE
internal fun countryNameOrDefault(code: Country.Code, name: String?, caCountryName: String?): String {
    // The CA-specific name wins only for CA and only when not null; otherwise name is used, and if
    // that is null too the enum name, for example "GB", is returned.
    val resolvedName = if (code == Country.Code.CA && caCountryName != null) caCountryName else name
    return resolvedName ?: code.name
}
