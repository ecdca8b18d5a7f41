package app.realm2

import com.zenvonor.accounting.country.entities.Country

/**
 * The country of the session: the business's country once a database exists, else the device's
 * (AccountingApplication.countryCode). Takes any of the components' module handles.
 */
object CountryCodeProvider {

    @JvmStatic
    fun provideCountryCode(module: AppComponentProvider): Country.Code = module.moduleForTests.application.countryCode

    @JvmStatic
    fun provide(module: AppComponentProvider): Country.Code = provideCountryCode(module)

    @JvmStatic
    fun get(module: AppComponentProvider): Country.Code = provideCountryCode(module)

    @JvmStatic
    fun getCountryCode(module: AppComponentProvider): Country.Code = provideCountryCode(module)
}
