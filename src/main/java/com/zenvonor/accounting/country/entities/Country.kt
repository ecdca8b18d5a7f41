package com.zenvonor.accounting.country.entities

import android.annotation.SuppressLint

import com.zenvonor.accounting.R
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import oauth.OAuthRegion

import java.util.Locale

/**
 * ##Country
 * Object representation of a country that is picked or that is returned from the api presented as
 * a display value
 */
data class Country(
    override var id: String = "",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val name: String = ""
) : Dto {
    /**
     * Copied from id once, at construction. Changing id later does not update code.
     */
    var code = id

    /**
     * Accepts a bare two-letter code or a picker value; anything unrecognised becomes OTHER.
     */
    fun countryCode() = Code.fromString(
        if (code.validCountryCode()) code else code.countryCodeFromPicker()
    )

    override fun toDisplayString(): String = name

    /**
     * nameResId is the string resource used by i18nString to localise the country name.
     */
    enum class Code(val nameResId: Int) {
        GB(R.string.country_uk),
        US(R.string.country_us),
        IE(R.string.country_ie),
        CA(R.string.country_ca),
        DE(R.string.country_de),
        FR(R.string.country_fr),
        ES(R.string.country_es),
        OTHER(R.string.country_other);

        /** ##.apiSupportsMultipleLanguages()
         * Whether the API supports more than one language for this country
         */
        fun apiSupportsMultipleLanguages(): Boolean = listOf(US, CA).contains(this)

        companion object {
            fun fromString(str: String): Code {
                return try {
                    // valueOf throws on an empty, lower-case or unlisted string; every such case
                    // becomes OTHER.
                    Code.valueOf(str)
                } catch (e: Exception) {
                    OTHER
                }
            }
        }

        fun oauthRegion(): OAuthRegion? = OAuthRegion.regionsByCountryCode[this]

        @SuppressLint("ConstantLocale") // Locale is chosen from the Code value
        fun toLocale(): Locale = when (this) {
            GB -> Locale.UK
            US -> Locale.US
            IE -> Locale.UK
            CA -> Locale.CANADA
            DE -> Locale.GERMANY
            FR -> Locale.FRANCE
            ES -> Locale("es", "ES")
            else -> Locale.UK
        }
    }

    companion object {
        /** The base currency of the stored financial settings; the country's own currency when none is stored. */
        fun getCurrencyCodeFromRealm(realm: io.realm.Realm, countryCode: Code): String =
            realm.where(com.zenvonor.accounting.settings.entities.RealmFinancialSettings::class.java).findFirst()
                ?.baseCurrency?.takeIf { it.isNotBlank() } ?: app.util.getCurrencyCode(countryCode)
    }
}
