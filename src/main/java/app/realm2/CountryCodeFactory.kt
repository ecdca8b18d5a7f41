package app.realm2

import com.zenvonor.accounting.country.entities.Country

/** The country of the session, under the name the overview reads it by (see [CountryCodeProvider]). */
object CountryCodeFactory {

    @JvmStatic
    fun provideCountryCode(module: AppComponentProvider): Country.Code = CountryCodeProvider.provideCountryCode(module)
}
