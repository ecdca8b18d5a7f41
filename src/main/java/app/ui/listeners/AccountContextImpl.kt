/*
 * Reads what an account screen needs from one Realm: financial and invoice settings, subscription
 * edition and invoicing status, the current account type, the stored account and, for France, a
 * journal code. Most values are read once during construction, while account rechecks validity on
 * each read. The owner must call close() to release the realm.
 */
package app.ui.listeners

import app.core.ValueHolder
import app.subscription.SubscriptionTypes
import business.BusinessRepository
import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.entities.RealmAccountType
import com.zenvonor.accounting.account.entities.RealmJournalCode
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import accounts.AccountsRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import settings.realm.RealmInvoiceSettingsRepository
import settings.realm.SubscriptionRepository

/**
 * Unless a realm is passed, each instance opens its own from config, which close() releases.
 */
class AccountContextImpl constructor(
    config: RealmConfiguration,
    private val api: DocumentApiService,
    override val countryCode: Country.Code,
        private val hasIntentId:Boolean,
    private val configuration: ContactEditor,
    private val realm: Realm = Realm.getInstance(config),
) : ScreenSettings {
    private val isNewAccount = !hasIntentId
    override val financialSettings: RealmFinancialSettings? = ValueHolder(realm).getFinancialSettings()

    override val invoiceSettings: RealmInvoiceSettings? = RealmInvoiceSettingsRepository(realm).getInvoiceSettings()

    private val accountRepository = AccountsRepository(realm)
    private val business = BusinessRepository(realm).getBusiness()
    /**
     * The subscription is looked up by the business id, which is null when no business is stored,
     * and its service name is parsed into the edition returned by apiRepository.
     */
    private val service = SubscriptionTypes.parseSubscriptionType(SubscriptionRepository(realm).findSubscriptionById(business?.id).serviceName)

    override val apiService: DocumentApiService
        get() = api

    override val apiRepository: AccountingEdition
        get() = service

    override val isCompanyRegistered: Boolean
        get() = isNewAccount

    private val invoicingStatus = SubscriptionRepository(realm).findSubscriptionById(business?.id).invoicingStatus

    override val currencyCode: String?
        get() = invoicingStatus

    /**
     * Loaded once, and only when the intent supplied an account id.
     */
    private val storedAccount = configuration.accountId?.let { accountRepository.getById(it) }

    override fun close() {
        realm.close()
    }

    override val accountType: RealmAccountType? = accountRepository.realm.where(RealmAccountType::class.java)
            .equalTo("id", AccountType.Type.Current.name).limit(1).findFirst()

    override val isVatEnabled: Boolean
        get() = hasIntentId

    /**
     * Returns null once the cached object is no longer valid, such as after it is deleted or the
     * realm is closed.
     */
    override val account: RealmAccount?
        get() = storedAccount?.takeIf { it.isValid }

    /**
     * Only France gets a journal code: the one with code BQ if present, otherwise the first
     * journal code of any kind, or null if none exist.
     */
    override val journalCode: RealmJournalCode? = if (countryCode == Country.Code.FR) {
        accountRepository.realm.where(RealmJournalCode::class.java).equalTo("code", "BQ")
                .limit(1).findFirst() ?: accountRepository.realm.where(RealmJournalCode::class.java).findFirst()
    } else null

    override fun refresh() {
        realm.refresh()
    }
}
