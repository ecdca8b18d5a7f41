/*
 * Read-only context a screen needs: country, API access, accounting selections and settings, and
 * VAT and registration flags; it is also Refreshable.
 */
package app.ui.listeners

import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.entities.RealmAccountType
import com.zenvonor.accounting.account.entities.RealmJournalCode
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import server.Refreshable

interface ScreenSettings : Refreshable {

    val countryCode: Code

    val apiService: DocumentApiService

    val apiRepository: AccountingEdition

    /**
     * The account, journal code, settings and currency may be null, so each reader must handle
     * their absence; the three members above are non-null.
     */
    val accountType: RealmAccountType?

    val account: RealmAccount?

    val journalCode: RealmJournalCode?

    val financialSettings: RealmFinancialSettings?

    val invoiceSettings: RealmInvoiceSettings?

    val currencyCode: String?

    val isVatEnabled: Boolean

    val isCompanyRegistered: Boolean
}
