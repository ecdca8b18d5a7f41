/*
 * Backs the carriage resources with a Realm instance. At construction it reads the financial
 * settings and derives the transaction type from the document type. It then asks TaxOptionsFactory
 * for a tax strategy, and that strategy's isDefault() result becomes taxSupported. The Realm is
 * opened from the configuration unless one is passed in, and both repositories share it, so
 * close() must be called once the screen is done. refresh() brings later reads up to date.
 */
package carriage

import app.money.TaxOptionsFactory
import app.tax.model.TaxOptions
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import app.settings.FinancialSettingsRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import app.documents.carriageinput.CarriageInput
import contacts.ContactsRepository

class RealCarriageResources(
    config: RealmConfiguration,
    val realm: Realm = Realm.getInstance(config),
    val countryCode: Country.Code,
    override val carriageConfiguration: CarriageInput
) : CarriageResources {
    private val financialSettingsRepository = FinancialSettingsRepository(realm)
    private val contactsRepository: RealmRepository<RealmContact> = ContactsRepository(realm)

    // Financial settings (base currency, tax registration)
    val financialSettings: RealmFinancialSettings = financialSettingsRepository.financialSettings

    // Tax strategy and enabled state
    val taxStrategy: TaxOptions
    override val taxSupported: Boolean

    override val baseCurrency: String
        get() = financialSettings.baseCurrency

    /**
     * Runs after the property initializers above, so financialSettings is already loaded here.
     */
    init {
        // The contact is looked up but not passed on to the tax strategy
        val contact = carriageConfiguration.documentData.let {
            if (!it.contactId.isNullOrEmpty()) {
                contactsRepository.getById(it.contactId)
            } else {
                null
            }
        }
        // Purchase invoices, corrective invoices and credit notes, including quick-entry credit
        // notes, count as expenses; every other document type counts as income.
        val transactionType = when (carriageConfiguration.documentData.documentType) {
            DocumentType.PURCHASE_INVOICE, DocumentType.PURCHASE_CORRECTIVE_INVOICE,
            DocumentType.PURCHASE_CREDIT_NOTE, DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> TransactionTypeEnum.EXPENSE
            else -> TransactionTypeEnum.INCOME
        }
        taxStrategy = TaxOptionsFactory.forTransactionType(
            countryCode,
            financialSettings.isTaxRegistered,
            transactionType,
            null
        )
        // taxSupported is fixed at construction, and refresh() does not recompute it.
        taxSupported = taxStrategy.isDefault()
    }

    override fun close() {
        realm.close()
    }

    override fun refresh() {
        realm.refresh()
    }
}
