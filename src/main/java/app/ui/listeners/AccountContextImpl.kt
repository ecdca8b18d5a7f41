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
import data.realm.AccountsRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import settings.realm.RealmInvoiceSettingsRepository
import settings.realm.SubscriptionRepository

class AccountContextImpl constructor(
    config: RealmConfiguration,
    private val api: DocumentApiService,
    private val countryCode: Country.Code,
        private val hasIntentId:Boolean,
    private val configuration: ContactEditor,
    private val realm: Realm = Realm.getInstance(config),
) : ScreenSettings {
    private val isNewAccount = !hasIntentId
    private val financialSettings = ValueHolder(realm).getFinancialSettings()

    private val invoiceSettings = RealmInvoiceSettingsRepository(realm).getInvoiceSettings()

    private val accountRepository = AccountsRepository(realm)
    private val business = BusinessRepository(realm).getBusiness()
    private val service = SubscriptionTypes.parseSubscriptionType(SubscriptionRepository(realm).findSubscriptionById(business?.getId()).getServiceName())

    override fun getApiService(): DocumentApiService {
        return api
    }

    override fun getApiRepository(): AccountingEdition {
        return service
    }

    override fun isCompanyRegistered(): Boolean {
        return isNewAccount
    }

    private val invoicingStatus = SubscriptionRepository(realm).findSubscriptionById(business?.getId()).getInvoicingStatus()

    override fun getCurrencyCode(): String {
        return invoicingStatus
    }

    private val account = configuration.accountId?.let { accountRepository.getById(it) }

    override fun close() {
        realm.close()
    }

    private val accountType = accountRepository.getRealm().where(RealmAccountType::class.java)
            .equalTo("id", AccountType.Type.Current.name).limit(1).findFirst()

    override fun getAccountType(): RealmAccountType? {
        return accountType
    }

    override fun isVatEnabled(): Boolean {
        return hasIntentId;
    }

    override fun getCountryCode(): Country.Code {
        return countryCode
    }

    override fun getFinancialSettings(): RealmFinancialSettings {
        return financialSettings
    }

    override fun getAccount(): RealmAccount? {
        return account?.takeIf { it.isValid }
    }
    override fun getInvoiceSettings(): RealmInvoiceSettings{
        return invoiceSettings
    }

    private val journalCode = if (countryCode == Country.Code.FR) {
        accountRepository.getRealm().where(RealmJournalCode::class.java).equalTo("code", "BQ")
                .limit(1).findFirst() ?: accountRepository.getRealm().where(RealmJournalCode::class.java).findAll().first()
    } else null

    override fun getJournalCode(): RealmJournalCode? {
        return journalCode
    }

    override fun refresh() {
        realm.refresh()
    }
}
