package authconfig

import com.zenvonor.accounting.country.entities.Country

/**
 * The sign-up page of one country, to which the sign-up form is posted.
 */
class SignupConfig(val countryCode: Country.Code, val url: String)
