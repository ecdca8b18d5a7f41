package app.util2

import android.util.Log
import com.zenvonor.accounting.country.entities.Country

/** Logs a country code that stands for no supported country (missing, or OTHER). */
fun logInvalidCountryCode(code: Country.Code?) {
    if (code == null || code == Country.Code.OTHER) {
        Log.w("CountryCode", "Invalid country code: $code")
    }
}
