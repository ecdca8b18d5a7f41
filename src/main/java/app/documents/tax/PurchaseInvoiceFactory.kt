/*
 * Builds the purchase invoice dto saved for a document, and offers a copy of the document create
 * configuration whose build step is this builder. The builder starts from the stored document
 * mapped to a dto, or from a new purchase invoice. It computes gross, net and tax totals from the
 * valid line items, and gives each line a tax rate chosen from its goods/services type, its ledger
 * account, the tax settings and the document's rates. It then copies the totals, contact, dates,
 * references and tax flags onto that invoice.
 */
package app.documents.tax

import app.analytics.DateFormatter
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import app.breakdown.LoadedLineItem
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import dto.realmToDto

object PurchaseInvoiceFactory {

    // The document configuration, with this factory creating the dto.
    val getDtoFactory =
        DocumentCreateRules.model.let { configuration ->
            configuration.copy(
                calculated = configuration.calculated.copy(buildDocument = ::dto),
            )
        }

    /**
     * Create a PurchaseInvoice from the document state.
     */
    fun dto(
        validLineItems: List<LoadedLineItem>,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources,
    ): Document {
        // Get the Real Document or a default values.
        val document: PurchaseInvoice =
            resources.documentIfValid
                ?.let { it.realmToDto() as PurchaseInvoice }
                ?: PurchaseInvoice()

        // Some intermediate values.
        val subTotalInclusive: Double =
            calculated.grossTotal(validLineItems, calculated, state, resources)
        // The net and tax totals, like the gross one, come only from the valid line items, which
        // are also the ones turned into line dtos below.
        val subTotalExclusive: Double =
            calculated.netTotal(validLineItems, state, calculated, resources)
        val totalTax: Double =
            calculated.taxTotal(validLineItems, state, resources)

        // Create the totals object.
        val totals =
            TaxNetTotal(
                subtotalExclusive = subTotalExclusive,
                totalTax = totalTax,
                grossAmount = subTotalInclusive,
                currencyIso4217Code = resources.financialSettings.baseCurrency,
            )

        // Tax settings used for the line items.
        val taxSettings = calculated.taxSettings(calculated, state, resources)

        // Get all Taxes of the line items that will be saved.
        val taxes =
            calculated.taxRates(calculated, state, resources)

        // Create the line item dto.
        val lineItemDtos =
            validLineItems.map { item ->
                item.toDto(
                    calculated.lineTaxRate(
                        item.lineItem.euGoodsServicesTypeId,
                        resources.ledgerAccountRepository.getById(item.lineItem.ledgerAccountId),
                        taxSettings,
                        taxes,
                    ),
                    resources,
                    state,
                )
            }

        // Get the status from the document, could be an edit or create.
        val status =
            when {
                // Saving as a draft forces the draft status; otherwise an edited invoice keeps its
                // stored status and a new one keeps the default status of PurchaseInvoice().
                calculated.saveAsDraft(state, resources) -> PayableDocumentStatus.DRAFT
                else -> document.status
            }

        // The same totals object fills both totals and purchaseTotals, and the gross total fills
        // both totalValue and grossAmount. contactId is set empty, while the contact itself is
        // converted and carried in the contact field.
        return document.copy(
            status = status,
            totals = totals,
            totalValue = subTotalInclusive,
            purchaseTotals = totals,
            grossAmount = subTotalInclusive,
            lineItems = lineItemDtos,
            contactId = "",
            contact = state.contact?.let(DateFormatter::toContact),
            reference = state.reference,
            supplierNumber = state.supplierReference,
            date = DateFormatter.format(state.date),
            dueDate = DateFormatter.format(calculated.dueDate(state, resources)),
            exchangeRate = calculated.exchangeRate(state, resources),
            notes = state.notes,
            customerAddressId = calculated.addressRegion(state, resources)?.id.orEmpty(),
            allowEditTaxRate = calculated.allowEditTaxRate(validLineItems, taxes),
            zeroDocument = calculated.zeroDocument(calculated, state, resources),
            taxInclusive = calculated.taxInclusive(calculated, state, resources),
        )
    }
}
