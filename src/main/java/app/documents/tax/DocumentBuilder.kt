/*
 * Builds the Document that saving the form produces from the loaded lines, the calculated set, the
 * form state and the resources. invoke first derives the shared values (currency, net and total
 * amounts, carriage totals, id, dates, contact, withholding and draft status), then picks a
 * concrete document class from the type the calculated logic reports. Each branch passes the
 * subset of fields its type carries: purchase types take the supplier reference and tax address
 * region, sales types take terms and carriage, and only the fallback sales invoice gets the
 * address pair and the converted quote id.
 */
package app.documents.tax

import app.analytics.DateFormatter
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.breakdown.LoadedLineItem
import app.format.realmCorrectiveReasonToDto
import app.format.realmPurchaseInvoiceToDto
import app.format.realmSalesInvoiceToDto
import app.mapping.toContact
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import java.util.UUID
import com.zenvonor.accounting.contacts.entities.Address

/**
 * The document sent when the form is saved: its lines, totals, carriage, dates and texts from the
 * form's state, under the id of the document being edited (a new one gets a new id).
 */
object DocumentBuilder : (List<LoadedLineItem>, CalculatedSet, DocumentState, DocumentResources) -> Document {

    override fun invoke(lines: List<LoadedLineItem>, calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Document {
        // One currency, the base currency from the financial settings, is used for the document
        // and for both totals.
        val currency = resources.financialSettings.baseCurrency
        val carriageNet = calculated.carriageNetTotal(state, resources)
        val carriageTax = calculated.carriageTax(calculated, state, resources)
        // Net is the sum of each line's own net plus the carriage net; lines of 60 and 40 with
        // carriage 10 give 110.
        val net = lines.sumOf { it.line.calculateNetAmount() } + carriageNet
        val total = calculated.total(lines, calculated, state, resources)
        // Tax is not summed per line but derived as total minus net: a total of 132 against a net
        // of 110 gives tax 22. The discount total is the fifth value.
        val tnt = TaxNetTotal(total - net, net, total, currency, calculated.discountTotal(lines))
        // Carriage totals stand alone: net 10 and tax 2 give a shipping total of 12. No purchase
        // branch passes it.
        val tntShipping = TaxNetTotal(carriageTax, carriageNet, carriageNet + carriageTax, currency)
        // Rebuilt from the stored carriage rate with its percentage turned into a string; null
        // when the form has no carriage data or no rate.
        val shippingTaxRate = state.carriageData?.taxRate?.let { TaxRate(id = it.id, name = it.name, percentage = it.percentage.toString()) }
        val documentLines = lines.map { it.toFullLineItem(false, resources, state) }
        // Editing keeps the existing document's id; otherwise the id is a fixed prefix followed by
        // a random UUID from its ninth character on, so each new build gets a different id.
        val id = resources.documentIfValid?.id ?: "fakefake${UUID.randomUUID().toString().substring(8)}"
        // Decides both the payable status below and, for quotes and estimates, DRAFT versus
        // PENDING.
        val draft = calculated.saveAsDraft(state, resources)
        val date = DateFormatter.format(state.date)
        val dueDate = DateFormatter.format(calculated.dueDate(state, resources))
        val contact = state.contact?.toContact()
        // Withholding is 0.0 unless IRPF is included and a rate is set; IRPF on with no rate also
        // gives 0.0.
        val withholding = if (state.includeIRPF) state.withholdingTaxRate ?: 0.0 else 0.0
        // The type comes from the calculated logic, not straight from the state, and selects the
        // branch below.
        val type = calculated.logic.documentType(state, resources)
        val payable = if (draft) PayableDocumentStatus.DRAFT else PayableDocumentStatus.UNPAID
        // Any type without its own branch falls through to the sales invoice, which also stores
        // the type it was given.
        val document: Document = when (type) {
            // Credit notes carry the original invoice date, formatted the same way as the other
            // dates.
            DocumentType.SALES_CREDIT_NOTE -> SalesCreditNote(
                id = id, status = payable, currencyCode = currency, tnt = tnt, reference = state.reference, date = date,
                endDate = dueDate, notes = state.notes, termsAndConditions = state.termsAndConditions,
                documentLines = documentLines, contact = contact, withholdingTaxRate = withholding,
                shippingTaxRate = shippingTaxRate, tntShipping = tntShipping,
                originalInvoiceDate = DateFormatter.format(state.originalInvoiceDate),
                domesticReverseCharge = state.domesticReverseChargeChecked,
                destinationConsignment = state.destinationVatConsignmentChecked
            )
            // Purchase invoices and purchase credit notes are the only types that carry postponed
            // accounting and the VAT-exempt consignment flag.
            DocumentType.PURCHASE_INVOICE -> PurchaseInvoice(
                id = id, status = payable, currencyCode = currency, tnt = tnt, reference = state.reference, date = date,
                endDate = dueDate, notes = state.notes, documentLines = documentLines, contact = contact,
                withholdingTaxRate = withholding, vendorReference = state.supplierReference,
                postponedAccounting = state.postponedAccountingChecked, vatExemptConsignment = state.vatExemptConsignmentChecked,
                taxAddressRegionId = state.taxAddressRegion?.id.orEmpty(),
                domesticReverseCharge = state.domesticReverseChargeChecked
            )
            DocumentType.PURCHASE_CREDIT_NOTE -> PurchaseCreditNote(
                id = id, status = payable, currencyCode = currency, tnt = tnt, reference = state.reference, date = date,
                endDate = dueDate, notes = state.notes, documentLines = documentLines, contact = contact,
                withholdingTaxRate = withholding, vendorReference = state.supplierReference,
                postponedAccounting = state.postponedAccountingChecked, vatExemptConsignment = state.vatExemptConsignmentChecked,
                taxAddressRegionId = state.taxAddressRegion?.id.orEmpty(),
                originalInvoiceDate = DateFormatter.format(state.originalInvoiceDate),
                domesticReverseCharge = state.domesticReverseChargeChecked
            )
            // A corrective invoice names its reason and the invoice it corrects.
            DocumentType.SALES_CORRECTIVE_INVOICE -> CorrectiveSalesInvoice(
                id = id, status = payable, currencyCode = currency, tnt = tnt, reference = state.reference, date = date,
                endDate = dueDate, notes = state.notes, termsAndConditions = state.termsAndConditions,
                documentLines = documentLines, contact = contact, withholdingTaxRate = withholding,
                reason = state.correctedReason?.let { realmCorrectiveReasonToDto(it) }, details = state.details,
                originalInvoice = (state.correctedInvoice as? RealmSalesInvoice)?.let { realmSalesInvoiceToDto(it) },
                shippingTaxRate = shippingTaxRate, tntShipping = tntShipping
            )
            // The corrected invoice is kept only when it is a RealmPurchaseInvoice; any other
            // value leaves originalInvoice null. Like the sales corrective branch it passes no
            // reverse charge flag, and unlike it no carriage.
            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> CorrectivePurchaseInvoice(
                id = id, status = payable, currencyCode = currency, tnt = tnt, reference = state.reference, date = date,
                endDate = dueDate, notes = state.notes, documentLines = documentLines, contact = contact,
                withholdingTaxRate = withholding, vendorReference = state.supplierReference,
                reason = state.correctedReason?.let { realmCorrectiveReasonToDto(it) }, details = state.details,
                originalInvoice = (state.correctedInvoice as? RealmPurchaseInvoice)?.let { realmPurchaseInvoiceToDto(it) },
                taxAddressRegionId = state.taxAddressRegion?.id.orEmpty()
            )
            // Quotes and estimates share one class, told apart by the type field, and take quote
            // statuses instead of payable ones.
            DocumentType.QUOTE, DocumentType.SALES_ESTIMATE -> SalesQuoteEstimate(
                id = id, status = if (draft) QuoteDocumentStatus.DRAFT else QuoteDocumentStatus.PENDING, type = type,
                currencyCode = currency, tnt = tnt, reference = state.reference, date = date, endDate = dueDate,
                notes = state.notes, termsAndConditions = state.termsAndConditions, documentLines = documentLines,
                contact = contact, withholdingTaxRate = withholding, shippingTaxRate = shippingTaxRate,
                tntShipping = tntShipping, domesticReverseCharge = state.domesticReverseChargeChecked,
                destinationConsignment = state.destinationVatConsignmentChecked
            )
            else -> SalesInvoice(
                id = id, status = payable, type = type, currencyCode = currency, tnt = tnt, reference = state.reference,
                mainAddress = Address.fromAddressData(calculated.addressPair(state, resources).mainAddress),
                deliveryAddress = Address.fromAddressData(calculated.addressPair(state, resources).shippingAddress),
                date = date, endDate = dueDate, notes = state.notes, termsAndConditions = state.termsAndConditions,
                documentLines = documentLines, contact = contact, withholdingTaxRate = withholding,
                shippingTaxRate = shippingTaxRate, tntShipping = tntShipping,
                domesticReverseCharge = state.domesticReverseChargeChecked,
                destinationConsignment = state.destinationVatConsignmentChecked,
                originalQuoteId = resources.configuration.convertQuoteId.orEmpty()
            )
        }
        // The document is returned as built; only the fallback branch computes the address pair,
        // once for each address it reads.
        return document
    }
}
