/*
 * Gathers what a line-item editor needs for one document. The constructor opens a Realm from the
 * given configuration and builds the repositories on it. It reads the financial settings, the
 * business, the document's contact, the EU goods/services lists and the tax options, and from them
 * derives the flags and input settings the interface exposes. Some values are getters that query
 * again on every access, such as the default ledger account and the account list, which depend on
 * sales versus purchase and on the document's tax date. The Realm stays open for this object's
 * lifetime: refresh re-syncs it and close releases it.
 */
package app.lineitem

import android.text.InputType
import app.analytics.DateFormatter
import app.breakdown.DocumentData
import contacts.ContactsRepository
import app.data.TaxProfileListPresenter
import app.documents.EuGoodsServicesTypeRepository
import app.documents.EuSalesDescriptionRepository
import app.documents.RealmEuGoodsServicesTypeRepository
import app.documents.RealmEuSalesDescriptionRepository
import app.items.ProductRepository
import app.items.ProductRepositoryImpl
import app.items.ServiceRepository
import app.items.ServiceRepositoryImpl
import app.ledger.LedgerAccountRepository
import app.ledger.LedgerAccountRepositoryImpl
import app.money.TaxOptionsFactory
import app.core.ValueHolder
import app.tax.model.TaxOptions
import app.tax.rules.GoodsServicesDelegate
import app.taxes.repository.RealmTaxRateRepository
import app.taxes.repository.TaxRateRepository
import api.impl.SubscriptionAvailability
import business.BusinessRepository
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import org.threeten.bp.LocalDate
import io.realm.Realm
import io.realm.RealmConfiguration

class LineItemResourcesImpl(
    config: RealmConfiguration,
    api: DocumentApiService,
    subscriptionType: AccountingEdition,
    countryCode: Country.Code,
    lineItemConfiguration: TaxProfileListPresenter
) : LineItemResources {
    override val service: DocumentApiService
    val subscriptionType: AccountingEdition
    override val countryCode: Country.Code
    override val taxRules: EuGoodsServicesTypeRepository
    val euSalesDescriptionRepository: EuSalesDescriptionRepository
    val ledgerAccountRepository: LedgerAccountRepository
    override val countryRules: TaxRateRepository
    override val taxRateRules: TaxOptions
    /**
     * numberFormat and priceFormat hold the product and service repositories respectively.
     */
    override val numberFormat: ProductRepository
    override val priceFormat: ServiceRepository
    override val business: RealmBusiness
    /**
     * Document data taken from the presenter in init; isRecargo and ledgerAccounts read this copy,
     * while defaultLedgerAccount and date read through lineItemHolder.
     */
    val lineItemState: DocumentData
    val creditingWithoutDestinationVat: Boolean
    override val contact: RealmContact?
    override val financialSettings: RealmFinancialSettings
    override val euGoodsServicesTypes: List<RealmEuGoodsServicesType>
    override val euSalesDescriptions: List<RealmEuSalesDescription>
    override val euGoodsServicesLookup: GoodsServicesDelegate
    val correctiveDocument: Boolean
    /**
     * True only for an existing line (index not -1) and only when the edition and country allow
     * products and services.
     */
    val editingLineItem: Boolean
        get() = !creating && SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode)
    val discountAllowed: Boolean
    val salesDocument: Boolean
    override val isRecargo: Boolean
        get() = lineItemState.isRecargoDocument
    val reverseCharge: Boolean
    override val priceDecimals: Int
    override val lineItemCount: Int
    override val currencyCode: String
    override val quantityDecimals: Int
    val realm: Realm
    override val date: LocalDate
    val creating: Boolean
        get() = lineItemHolder.lineItemIndex == -1
    override val documentType: DocumentType
    override val defaultEuSalesDescription: RealmEuSalesDescription?
    override val defaultLedgerAccount: RealmLedgerAccount
        get() {
            // Use Contact Default if possible
            val vatRegistered = contact?.isVatRegistered ?: false
            // Null when there is no contact, and is passed to the repository as such.
            val contactAddress = contact?.addressData(business)
            val defaultAccount = if (salesDocument) {
                // Both lookups are asserted non-null, so a missing fallback account throws even
                // when the contact has its own default.
                ledgerAccountRepository.findSalesAccount(countryCode, contactAddress, vatRegistered, date = DateFormatter.toLocalDate(lineItemHolder.documentData.taxDate))!!
            } else {
                ledgerAccountRepository.findPurchaseAccount(countryCode, contactAddress, vatRegistered, date = DateFormatter.toLocalDate(lineItemHolder.documentData.taxDate))!!
            }
            // The contact's own default for the document direction wins; e.g. a purchase document
            // whose contact has defaultPurchaseLedgerAccount set returns that account, otherwise
            // the repository's match.
            return if (salesDocument) contact?.defaultSalesLedgerAccount ?: defaultAccount
            else contact?.defaultPurchaseLedgerAccount ?: defaultAccount
        }
    override val ledgerAccounts: List<RealmLedgerAccount>
        get() {
            // Without a contact, both the VAT and the CIS flags fall back to false.
            val vatRegistered = contact?.isVatRegistered ?: false
            val addresses = lineItemState.addresses
            val db = if (salesDocument) {
                ledgerAccountRepository.findSalesAccounts(countryCode, addresses, vatRegistered, contact?.cisRegistered == true, DateFormatter.toLocalDate(lineItemHolder.documentData.taxDate))
            } else {
                ledgerAccountRepository.findPurchaseAccounts(countryCode, addresses, vatRegistered, contact?.cisRegistered == true, DateFormatter.toLocalDate(lineItemHolder.documentData.taxDate))
            }
            return db
        }
    override val lineItemHolder: TaxProfileListPresenter
    val taxRegistered: Boolean
    val taxIncluded: Boolean
    val productsServicesEnabled: Boolean
    /**
     * These overrides expose the fields under interface names, e.g. taxSettings returns the EU
     * sales description repository and productRules returns the ledger account repository.
     */
    override val taxSettings: EuSalesDescriptionRepository get() = euSalesDescriptionRepository
    override val productRules: LedgerAccountRepository get() = ledgerAccountRepository
    override val isCorrectiveDocument: Boolean get() = correctiveDocument
    override val isEditingLineItem: Boolean get() = editingLineItem
    override val isDiscountAllowed: Boolean get() = discountAllowed
    /** Sales lines take the sales account, rate and price; purchase lines the purchase ones. */
    override val isSalesDocument: Boolean get() = salesDocument
    override val isReverseCharge: Boolean get() = reverseCharge
    override val isCreating: Boolean get() = creating
    override val isTaxRegistered: Boolean get() = taxRegistered
    /**
     * Reports taxIncluded, which is whether the tax options are the default ones.
     */
    override val isLoadingTaxRates: Boolean get() = taxIncluded
    override val isEditable: Boolean get() = productsServicesEnabled
    /**
     * Read from the tax options on every access rather than stored.
     */
    override val isPriceIncludingTax: Boolean get() = taxRateRules.isTaxInclusive

    init {
        this.service = api
        this.subscriptionType = subscriptionType
        this.countryCode = countryCode
        this.lineItemHolder = lineItemConfiguration
        // The single Realm instance shared by every repository built below; it stays open until
        // close().
        this.realm = Realm.getInstance(config)
        this.taxRules = RealmEuGoodsServicesTypeRepository(realm)
        this.euSalesDescriptionRepository = RealmEuSalesDescriptionRepository(realm)
        this.ledgerAccountRepository = LedgerAccountRepositoryImpl(realm)
        this.countryRules = RealmTaxRateRepository(realm)
        this.numberFormat = ProductRepositoryImpl(realm)
        this.priceFormat = ServiceRepositoryImpl(realm)
        // Settings and business are asserted non-null, so construction throws if either is missing
        // from the database.
        this.financialSettings = ValueHolder(realm).getFinancialSettings()!!
        val contactRepository: RealmRepository<RealmContact> = ContactsRepository(realm)
        this.business = BusinessRepository(realm).getBusiness()!!
        this.lineItemState = lineItemConfiguration.documentData
        this.creditingWithoutDestinationVat = lineItemState.creditingSalesInvoiceWithoutDestinationVat
        val contactId: String? = this.lineItemState.contactId
        // A null or empty contact id means the document has no contact.
        this.contact = if (contactId == null || contactId.isEmpty()) null
        else contactRepository.getById(contactId)
        this.salesDocument = lineItemState.documentType.isSales()
        this.euGoodsServicesTypes = taxRules.getAll()
        this.euSalesDescriptions = euSalesDescriptionRepository.getAll()
        // Built once from the business country, registration status, document direction, the
        // contact's tax country and VAT status, importer flag, tax date and Northern Ireland
        // flags; it drives the corrective check below.
        this.euGoodsServicesLookup = GoodsServicesDelegate(
            countryCode.name,
            financialSettings.isTaxRegistered,
            salesDocument,
            contact?.countryForTaxRules(countryCode),
            contact?.isVatRegistered,
            lineItemState.isImporterDocument,
            DateFormatter.toLocalDate(lineItemState.taxDate),
            business.isNorthernIreland(),
            contact?.isNorthernIreland ?: false,
            financialSettings.destinationVat
        )
        // For a DE business, corrective support follows isVatApplicable with a null argument;
        // elsewhere it follows canCorrectVat.
        this.correctiveDocument = if (euGoodsServicesLookup.businessCountryId == Country.Code.DE.name)
            euGoodsServicesLookup.isVatApplicable(null)
        else
            euGoodsServicesLookup.canCorrectVat()
        // On for every country except DE, whatever the contact.
        this.reverseCharge = countryCode.name != Country.Code.DE.name
        this.productsServicesEnabled = SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode)
        // Needs both the products-and-services feature and a sales document; e.g. a purchase
        // invoice gets false even on an edition that allows the feature.
        this.discountAllowed = SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode) && salesDocument
        this.currencyCode = financialSettings.baseCurrency
        // Corrective documents accept negative amounts
        this.lineItemCount = if (listOf(DocumentType.SALES_CORRECTIVE_INVOICE, DocumentType.PURCHASE_CORRECTIVE_INVOICE).contains(lineItemState.documentType))
            // Holds Android InputType flags: decimal numbers, plus the signed flag only for the
            // two listed types; other documents, credit notes included, get unsigned decimal
            // input.
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        else
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Holds a string resource id: the per-unit price label when products and services are
        // allowed, else the plain price label.
        this.quantityDecimals = if (SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode)) R.string.price_per_unit
        else R.string.price
        // Signed decimal input for every document type.
        this.priceDecimals = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        // Purchase invoices, purchase credit notes and purchase corrective invoices map to
        // EXPENSE, and every other type maps to INCOME; this choice selects the tax options below.
        val txType = when (this.lineItemState.documentType) {
            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
            DocumentType.PURCHASE_CREDIT_NOTE,
            DocumentType.PURCHASE_CORRECTIVE_INVOICE,
            DocumentType.PURCHASE_INVOICE -> TransactionTypeEnum.EXPENSE
            else -> TransactionTypeEnum.INCOME
        }
        this.taxRateRules = TaxOptionsFactory.forTransactionType(
            countryCode, financialSettings.isTaxRegistered,
            txType,
            null
        )
        this.taxRegistered = financialSettings.isTaxRegistered
        // True when the tax options built above are the default ones.
        this.taxIncluded = this.taxRateRules.isDefault()
        // Looks up the description with id STANDARD; the field is nullable to allow for no match.
        this.defaultEuSalesDescription = euSalesDescriptionRepository.getById("STANDARD")
        this.documentType = this.lineItemHolder.documentData.documentType
        // The tax date is converted once here, while the ledger getters convert it again on every
        // access.
        this.date = DateFormatter.toLocalDate(this.lineItemHolder.documentData.taxDate)
    }

    override fun refresh() {
        // Brings this Realm up to date so that later queries, such as ledgerAccounts, see changes
        // committed elsewhere.
        this.realm.refresh()
    }

    override fun close() {
        // Releases the Realm opened in init; reading Realm objects or repositories after this is
        // no longer valid.
        this.realm.close()
    }

}
