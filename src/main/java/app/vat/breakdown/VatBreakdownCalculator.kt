/*
 * Builds a per-rate VAT breakdown for one document, entirely at construction. The document comes
 * from the API service's store. Each tax analysis that has a tax rate and is non-zero is then
 * given a rate key and merged into breakdownByRate, and items exposes the merged lines. When there
 * are no RE lines, the key is the rate in force on a chosen date, and for credit notes that date
 * can be the original invoice date.
 */
package app.vat.breakdown

import app.analytics.DateFormatter
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.isNotZero
import com.zenvonor.accounting.taxes.entities.TaxRate

class VatBreakdownCalculator(
    private val apiService: DocumentApiService,
    private val countryCode: Country.Code,
    private val documentType: DocumentType,
    documentId: String?,
    private val baseCurrency: String,
    private val taxRates: List<TaxRate>
) {
    /**
     * mutableMapOf keeps insertion order, so items follow the order in which each rate key first
     * appears.
     */
    private val breakdownByRate: MutableMap<TaxRate, VatBreakdownItemModel> = mutableMapOf()

    /**
     * Null when documentId is null; otherwise fetched once using the DTO class of documentType.
     */
    val document: Document? =
        documentId?.let { apiService.store.getDefault(it, documentType.dtoClass()) }

    val hasDocument get() = (document != null)

    val items: List<VatBreakdownItemModel>

    init {

        // With RE lines present, each analysis is grouped under the combined rate that contains its tax rate
        val singleTax =
            document?.taxAnalysis?.any { it.isRE() } == true

        // Analyses with no tax rate, or for which isNotZero is false, produce no line.
        for (taxAnalysis in document?.taxAnalysis.orEmpty()) {
            val taxRate = taxAnalysis.taxRate ?: continue
            if (!taxAnalysis.isNotZero()) continue

            // Falls back to the analysis's own rate if no combined rate lists it; without RE lines
            // this is null and the date lookup decides the key.
            val singleTaxRate =
                if (singleTax) taxRates.find { it.isCombinedRate && it.subTaxRates?.any { it.id == taxRate.id } == true }
                    ?: taxRate
                else null

            // The chosen date string is parsed and converted before the lookup; credit notes use
            // the original invoice date only when the CREDIT_NOTE_TAX_BY_INVOICE_DATE feature is
            // allowed for this edition and country.
            val rate = singleTaxRate ?: taxRate.lookupPercentageByDate(
                DateFormatter.toDate(DateFormatter.parse(
                    when {
                        document == null -> DateFormatter.format(org.threeten.bp.LocalDate.now())
                        documentType.isCreditNote() && apiService.featureChecker.isAllowed(
                            DocumentApiService.BusinessFeature.CREDIT_NOTE_TAX_BY_INVOICE_DATE,
                            apiService.accountingEdition,
                            countryCode
                        ) -> when (document) {
                            is SalesCreditNote -> document.originalInvoiceDate
                            is PurchaseCreditNote -> document.originalInvoiceDate
                            else -> document.date
                        }

                        else -> document.date
                    }
                ))
            )

            // A later analysis under the same key replaces, not adds to, the stored amounts.
            // Example: VAT analysis net 100, tax 21 then RE analysis tax 5.2 under one combined
            // rate give net 100, VAT 21, RE 5.2.
            val existingItem = breakdownByRate[rate]
            if (existingItem != null) {
                if (taxAnalysis.isRE()) existingItem.reAmount =
                    taxAnalysis.taxAmount
                else {
                    existingItem.netAmount = taxAnalysis.netAmount
                    existingItem.vatAmount = taxAnalysis.taxAmount

                }
            } else {
                // A first RE analysis starts the line with zero VAT and a first non-RE one with
                // zero RE, so the other part can be set later.
                breakdownByRate[rate] = if (taxAnalysis.isRE()) VatBreakdownItemModel(
                    title = rate.name,
                    netAmount = taxAnalysis.netAmount,
                    vatAmount = 0.0,
                    reAmount = taxAnalysis.taxAmount,
                    currencyCode = baseCurrency,
                    countryCode = countryCode
                )
                else VatBreakdownItemModel(
                    title = rate.name,
                    netAmount = taxAnalysis.netAmount,
                    vatAmount = taxAnalysis.taxAmount,
                    reAmount = 0.0,
                    currencyCode = baseCurrency,
                    countryCode = countryCode
                )
            }
        }

        items = breakdownByRate.values.toList()
    }
}
