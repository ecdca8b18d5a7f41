/*
 * Listens for TokenManager token changes and takes a context and the current country code when it
 * is built.
 */
package app.country

import android.content.Context
import auth.TokenManager
import auth.TokenResponse
import com.zenvonor.accounting.country.entities.Country

class CountryRuleListener(context: Context, currentCountry: Country.Code):
    TokenManager.TokenListener {
  override fun onTokenChanged(token: TokenResponse) {
  }
}
