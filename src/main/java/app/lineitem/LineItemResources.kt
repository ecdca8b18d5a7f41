/*
 * Supplies the document context, formatting settings, repositories and reference lists that the
 * line item rules read, all as read-only properties. CalculatedSet reads only a subset: discount
 * and currency settings, tax-rate options, the EU goods/services lookup, the corrective and
 * reverse-charge flags, the tax-loading flag, the default EU sales description and lineItemHolder.
 */
package app.lineitem

import app.data.TaxProfileListPresenter
import app.documents.EuGoodsServicesTypeRepository
import app.documents.EuSalesDescriptionRepository
import app.items.ProductRepository
import app.items.ServiceRepository
import app.ledger.LedgerAccountRepository
import app.tax.model.TaxOptions
import app.tax.rules.GoodsServicesDelegate
import app.taxes.repository.TaxRateRepository
import org.threeten.bp.LocalDate
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import server.Refreshable

interface LineItemResources: Refreshable {
    val quantityDecimals: Int
    val isEditable: Boolean
    /**
     * Together with isReverseCharge, this makes an EU goods/services type mandatory before saving.
     */
    val isCorrectiveDocument: Boolean
    val isReverseCharge: Boolean
    val taxRules: EuGoodsServicesTypeRepository
    val euGoodsServicesLookup: GoodsServicesDelegate
    /**
     * While this is true, a line without a tax rate or taxes cannot be saved.
     */
    val isLoadingTaxRates: Boolean
    val lineItemCount: Int
    val isPriceIncludingTax: Boolean
    val isEditingLineItem: Boolean

    val documentType: DocumentType
    /**
     * When false, discount errors never fire and lineItemData stores a discount of 0.0.
     */
    val isDiscountAllowed: Boolean
    val euGoodsServicesTypes: List<RealmEuGoodsServicesType>
    /**
     * This id is the fallback when the line has no EU sales description; if both are absent, the
     * stored id is the empty string.
     */
    val defaultEuSalesDescription: RealmEuSalesDescription?

    val service: DocumentApiService
    val isCreating: Boolean
    val taxSettings: EuSalesDescriptionRepository
    val taxRateRules: TaxOptions
    val countryRules: TaxRateRepository
    val productRules: LedgerAccountRepository
    val isSalesDocument: Boolean
    val priceDecimals: Int
    val ledgerAccounts: List<RealmLedgerAccount>
    /**
     * Holds the original LineItemData used for change detection and for the id and index. Also
     * holds the document data whose type decides the corrective quantity rules.
     */
    val lineItemHolder: TaxProfileListPresenter
    val euSalesDescriptions: List<RealmEuSalesDescription>
    val isTaxRegistered: Boolean
    val numberFormat: ProductRepository
    val currencyCode: String
    val priceFormat: ServiceRepository
    val defaultLedgerAccount: RealmLedgerAccount
    val business: RealmBusiness
    val contact: RealmContact?
    val countryCode: Country.Code
    val date: LocalDate
    val financialSettings: RealmFinancialSettings
    val isRecargo: Boolean
}
