package app.lineitem

import android.text.InputType
import app.analytics.DateFormatter
import app.breakdown.DocumentData
import app.contacts.ContactsRepository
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
import app.money.SelraRiaFactory
import app.settings.ProductLogic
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

/**
 * Gathers everything line item editing needs from one Realm instance. That instance stays open
 * until close() is called.
 */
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
    override val euSalesDescriptionRepository: EuSalesDescriptionRepository
    override val ledgerAccountRepository: LedgerAccountRepository
    override val countryRules: TaxRateRepository
    override val taxRateRules: TaxOptions
    override val numberFormat: ProductRepository
    override val priceFormat: ServiceRepository
    override val business: RealmBusiness
    val lineItemState: DocumentData
    override val creditingWithoutDestinationVat: Boolean
    override val contact: RealmContact?
    override val financialSettings: RealmFinancialSettings
    override val euGoodsServicesTypes: List<RealmEuGoodsServicesType>
    override val euSalesDescriptions: List<RealmEuSalesDescription>
    override val euGoodsServicesLookup: GoodsServicesDelegate
    override val correctiveDocument: Boolean
    /**
     * Computed on each read. It is true only when creating is false and the products and services
     * feature is allowed.
     */
    override val editingLineItem: Boolean
        get() = !creating && SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode)
    override val discountAllowed: Boolean
    override val salesDocument: Boolean
    override val isRecargo: Boolean
        get() = lineItemState.isUsingRecargoTaxes
    override val reverseCharge: Boolean
    override val quantityDecimals: Int
    override val priceDecimals: Int
    override val currencyCode: String
    override val priceLabelRes: Int
    val realm: Realm
    override val date: LocalDate
    override val creating: Boolean
        get() = !(lineItemHolder.lineItemIndex == -1)
    override val documentType: DocumentType
    override val defaultEuSalesDescription: RealmEuSalesDescription?
    override val defaultLedgerAccount: RealmLedgerAccount
        get() {
            // Use Contact Default if possible
            val vatRegistered = contact?.isVatRegistered ?: false
            // With no contact, the address is null and VAT registration counts as false.
            val contactAddress = contact?.addressData(business)
            val defaultAccount = if (salesDocument) {
                // The !! throws if the repository finds no default account. The lookup runs even
                // when the contact has its own account.
                ledgerAccountRepository.defaultSalesAccount(countryCode, contactAddress, vatRegistered, date = DateFormatter.toLocalDate(lineItemHolder.data.taxDate))!!
            } else {
                ledgerAccountRepository.defaultPurchaseAccount(countryCode, contactAddress, vatRegistered, date = DateFormatter.toLocalDate(lineItemHolder.data.taxDate))!!
            }
            // The contact's own ledger account, when set, overrides the country-based default.
            return if (salesDocument) contact?.defaultSalesLedgerAccount ?: defaultAccount
            else contact?.defaultPurchaseLedgerAccount ?: defaultAccount
        }
    /**
     * Not cached, so every read runs a new repository query.
     */
    override val ledgerAccounts: List<RealmLedgerAccount>
        get() {
            val vatRegistered = contact?.isVatRegistered ?: false
            val addresses = lineItemState.addresses
            val db = if (salesDocument) {
                ledgerAccountRepository.findSalesAccounts(countryCode, addresses, vatRegistered, contact?.cisRegistered == true, DateFormatter.toLocalDate(lineItemHolder.data.taxDate))
            } else {
                ledgerAccountRepository.findPurchaseAccounts(countryCode, addresses, vatRegistered, contact?.cisRegistered == true, DateFormatter.toLocalDate(lineItemHolder.data.taxDate))
            }
            return db
        }
    override val lineItemHolder: TaxProfileListPresenter
    override val taxRegistered: Boolean
    override val taxIncluded: Boolean
    override val productsServicesEnabled: Boolean

    init {
        this.service = api
        this.subscriptionType = subscriptionType
        this.countryCode = countryCode
        this.lineItemHolder = lineItemConfiguration
        // This must come first, because every repository below is built on this one instance.
        // refresh() and close() act on it.
        this.realm = Realm.getInstance(config)
        this.taxRules = RealmEuGoodsServicesTypeRepository(realm)
        this.euSalesDescriptionRepository = RealmEuSalesDescriptionRepository(realm)
        this.ledgerAccountRepository = LedgerAccountRepositoryImpl(realm)
        this.countryRules = RealmTaxRateRepository(realm)
        this.numberFormat = ProductRepositoryImpl(realm)
        this.priceFormat = ServiceRepositoryImpl(realm)
        this.financialSettings = ProductLogic(realm).financialSettings
        val contactRepository: RealmRepository<RealmContact> = ContactsRepository(realm)
        // Construction throws if no business is stored.
        this.business = BusinessRepository(realm).getBusiness()!!
        this.lineItemState = lineItemConfiguration.data
        this.creditingWithoutDestinationVat = lineItemState.isCreditingSalesInvoiceWithoutDestinationVat
        val contactId: String? = this.lineItemState.contactId
        // A null or empty id means no contact. Every contact-based value then takes its fallback.
        this.contact = if (contactId == null || contactId.isEmpty()) null
        else contactRepository.getById(contactId)
        this.salesDocument = lineItemState.documentType.isSales()
        this.euGoodsServicesTypes = taxRules.getAll()
        this.euSalesDescriptions = euSalesDescriptionRepository.getAll()
        this.euGoodsServicesLookup = GoodsServicesDelegate(
            countryCode.name,
            financialSettings.isTaxRegistered(),
            salesDocument,
            contact?.countryForTaxRules(countryCode),
            contact?.isVatRegistered,
            lineItemState.isImporterDocument,
            DateFormatter.toLocalDate(lineItemState.taxDate),
            business.isNorthernIreland(),
            contact?.isNorthernIreland ?: false,
            financialSettings.destinationVat
        )
        // For German businesses, correction follows VAT applicability with no argument. Other
        // countries use canCorrectVat().
        this.correctiveDocument = if (euGoodsServicesLookup.businessCountryId == Country.Code.DE.name)
            euGoodsServicesLookup.isVatApplicable(null)
        else
            euGoodsServicesLookup.canCorrectVat()
        // Reverse charge is off only for Germany.
        this.reverseCharge = countryCode.name != Country.Code.DE.name
        this.productsServicesEnabled = SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode)
        // Discounts also need a sales document, not just the feature.
        this.discountAllowed = SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode) && salesDocument
        this.currencyCode = financialSettings.baseCurrency
        // Corrective documents accept negative amounts
        this.priceDecimals = if (pi.a_2.y(DocumentType.SALES_CORRECTIVE_INVOICE, DocumentType.PURCHASE_CORRECTIVE_INVOICE).contains(lineItemState.documentType))
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        else
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        this.priceLabelRes = if (SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, subscriptionType, countryCode)) R.string.price_per_unit
        else R.string.price
        // Quantity always accepts signed decimal input, whatever the document type.
        this.quantityDecimals = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        // Only the four listed purchase types count as expense. Every other type, including any
        // other purchase type, is treated as income.
        val txType = when (this.lineItemState.documentType) {
            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY,
            DocumentType.PURCHASE_CREDIT_NOTE,
            DocumentType.PURCHASE_CORRECTIVE_INVOICE,
            DocumentType.PURCHASE_INVOICE -> TransactionTypeEnum.EXPENSE
            else -> TransactionTypeEnum.INCOME
        }
        this.taxRateRules = SelraRiaFactory.Companion.forTransactionType(
            countryCode, financialSettings.isTaxRegistered(),
            txType,
            null
        )
        this.taxRegistered = financialSettings.isTaxRegistered()
        // Depends on taxRateRules, so it must be set after taxRateRules.
        this.taxIncluded = this.taxRateRules.isDefault()
        // This is null when no description has the id "STANDARD".
        this.defaultEuSalesDescription = euSalesDescriptionRepository.getById("STANDARD")
        this.documentType = this.lineItemHolder.data.documentType
        // Uses the same taxDate that the ledger account lookups convert on each read.
        this.date = DateFormatter.toLocalDate(this.lineItemHolder.data.taxDate)
    }

    override fun refresh() {
        this.realm.refresh()
    }

    override fun close() {
        this.realm.close()
    }

}
