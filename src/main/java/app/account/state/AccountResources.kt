/*
 * Declares the refreshable inputs an account screen reads: the account, invoicing status and
 * settings, IBAN/BIC edition rules and country.
 */
package app.account.state

import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import server.Refreshable

interface AccountResources : Refreshable {
    /**
     * Null when no account is loaded; derived values then fall back to defaults.
     */
    val account: RealmAccount?
    val invoicingStatus: String
    val invoiceSettings: RealmInvoiceSettings?
    val ibanBicRules: AccountingEdition
    val countryCode: Country.Code
}
