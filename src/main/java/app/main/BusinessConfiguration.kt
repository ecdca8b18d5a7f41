package app.main

import androidx.activity.ComponentActivity
import com.zenvonor.accounting.country.entities.Country

/** The screen and the business country that the tax-profile prompt of the main screen opens from. */
class BusinessConfiguration(
    @JvmField val context: ComponentActivity,
    @JvmField val countryCode: Country.Code
)
