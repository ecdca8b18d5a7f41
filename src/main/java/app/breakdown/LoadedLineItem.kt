/*
 * Holds one line item as loaded for the form, together with the figures around it, and derives its
 * gross and tax amounts. getAmount applies the tax rate to the net amount only for lines that are
 * not refunds and have tax supported, and getTaxAmount is the gap between that amount and net.
 * toFullLineItem turns the line into the entity form, taking the ledger account from the
 * resources, the chosen tax rate from the screen state and the currency from the financial
 * settings.
 */
package app.breakdown

import com.zenvonor.accounting.documents.entities.EuGoodsServicesType
import com.zenvonor.accounting.documents.entities.EuSalesDescription
import com.zenvonor.accounting.documents.entities.FullLineItem
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import app.analytics.DateFormatter.round
import app.mapping.toLedgerAccount
import app.mapping.toDto as toTaxRate
import app.lineitem.LineItemData
import app.tax.model.TaxRateData

data class LoadedLineItem(
    val line: LineItemData,
    val ledgerAccountName: String,
    val taxRate: TaxRateData,
    val missingStockQuantity: Double,
    val ledgerAccountIsCisLabour: Boolean,
    val includeTaxInDisplayedTotal: Boolean,
    val taxSupported: Boolean,
) {
    // Difference between the displayed amount and the net amount
    fun getTaxAmount(isRefund: Boolean): Double = getAmount(isRefund) - line.calculateNetAmount()

    // Net amount with the tax rate applied, rounded to two decimals, unless this is a refund
    // or tax isn't supported.
    fun getAmount(isRefund: Boolean): Double {
        val amount = line.calculateNetAmount()
        if (!isRefund && taxSupported) {
            // For example, net 100.0 at 20% gives (100 + 20) / 100 * 100.0 = 120.0, so
            // getTaxAmount is 20.0; a refund returns 100.0 and a tax amount of 0.0.
            return round((100 + (taxRate.percentage)) / 100 * amount, 2)
        }
        return amount
    }

    fun toFullLineItem(isRefund: Boolean, source: DocumentResources, state: DocumentState): FullLineItem {
        val ledgerAccount = source.itemRepository.getById(line.ledgerAccountId)?.toLedgerAccount()
        // Null when the state holds no taxes for this line or none matching the line's tax rate
        // id.
        val taxRate = state.taxes[line.lineItemId]?.find { it.id == line.taxRateId }?.toTaxRate()
        // Lines whose id starts with this prefix are marked for creation on sync, and every other
        // line as already synced.
        val syncStatus = if (line.lineItemId.startsWith("fakefake")) SyncStatus.NEEDS_SYNC_CREATE else SyncStatus.SYNC_SUCCESS
        val totalBreakdownData =
            TaxNetTotal(getTaxAmount(isRefund), line.calculateNetAmount(), getAmount(isRefund), source.financialSettings.baseCurrency, line.discountAmount)
        val euGoodsType = line.euGoodsServicesTypeId?.let { type -> EuGoodsServicesType(type) }
        val euSalesDescription = EuSalesDescription(line.euSalesDescriptionId)
        return FullLineItem(
            id = line.lineItemId,
            sync = syncStatus,
            details = line.details,
            tnt = totalBreakdownData,
            baseCurrencyTnt = totalBreakdownData,
            taxRate = taxRate,
            ledgerAccount = ledgerAccount,
            quantity = line.quantity,
            unitPrice = line.unitPrice,
            productId = line.productId,
            serviceId = line.serviceId,
            euGoodsServicesType = euGoodsType,
            euSalesDescription = euSalesDescription,
        )
    }
}
