package app.documents.tax

import api.cache.Result
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import app.lineitem.LineItemData
import taxes.PostponedSettings

/**
 * Builds tax rate queries from the document state and resources, either once for the whole
 * document or once per line item.
 */
object DatabaseTaxes {
    /**
     * Loads the tax rates for the document, using goods as the EU goods/services type.
     */
    suspend fun createDocumentState(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ) = state.copy(
        // Query Tax Rates
        taxRateRealms = resources.taxRateRepository.queryTaxRates(
            code = resources.countryCode,
            business = resources.business,
            contact = state.contact,
            isSupplier = calculated.isSupplier(state, resources),
            isQuote = calculated.isQuote(state, resources),
            addressRegion = calculated.taxAddressRegion(state, resources),
            date = calculated.taxDate(calculated, state, resources),
            isTaxInclusive = resources.taxCalculation.isTaxInclusive,
            euGoodsServicesTypeId = EuGoodsServicesTypeId.GOODS,
            isSales = resources.configuration.documentType.isSales(),
            documentType = resources.configuration.documentType,
            isTaxRegistered = resources.isTaxRegistered,
            postponed = PostponedSettings(
                zeroDocument = calculated.zeroDocument(calculated, state, resources),
                enterAmountsExVAT = calculated.enterAmountsExVat(calculated, state, resources),
                hasPostponedVATAccounting = resources.financialSettings.postponedAccounting
            ),
        ),
    )

    /**
     * Loads the tax rates for each line item, keyed by the line item id.
     */
    suspend fun loadTaxesForLines(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): DocumentState {
        // A line whose query is not a Result.Success gets an empty list rather than dropping out,
        // so every current line id is still a key in the map.
        val taxRates: Map<String, List<TaxRateRealm>> =
            if (state.currentLines.isEmpty()) {
                // With no lines this yields an empty map, so any earlier choices in state are
                // replaced rather than kept.
                emptyMap()
            } else {
                // Line ids are expected to be unique, because toMap keeps only the last entry for
                // a duplicate id.
                state.currentLines
                    .map { item ->
                        item.lineItemId to (loadLineTaxes(item, calculated, state, resources) as? Result.Success)
                            ?.value
                            .orEmpty()
                    }
                    .toMap()
            }

        // Only taxRateChoices changes here; taxRateRealms is still set by createDocumentState.
        return state.copy(
            taxRateChoices = taxRates,
        )
    }

    /**
     * Loads tax rates for a single line item.
     * @param item line item to load.
     */
    suspend fun loadLineTaxes(
        item: LineItemData,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Result<List<TaxRateRealm>> {
        // The region is read once and reused in the query below.
        val addressRegion = calculated.taxAddressRegion(state, resources)
        // Without a type on the item, a line with a service counts as services, else as goods.
        val euTypeId =
            if (calculated.usesEuGoodsServices(state, resources)) {
                // When EU goods and services apply, a null or empty type falls back from the item
                // itself: for example, a line with serviceId "S1" and no type becomes SERVICES.
                item.euGoodsServicesTypeId.orEmpty().ifEmpty {
                    // Only an empty serviceId makes the fallback GOODS.
                    if (item.serviceId.isNotEmpty()) {
                        "SERVICES"
                    } else {
                        "GOODS"
                    }
                }
            } else {
                // Here only null falls back to GOODS; an empty type string is passed on to
                // fromString unchanged.
                item.euGoodsServicesTypeId ?: "GOODS"
            }.let(EuGoodsServicesTypeId::fromString)

        // This is the same query as in createDocumentState except for the per-line EU type.
        val result = resources.taxRateRepository.queryTaxRates(
            code = resources.countryCode,
            business = resources.business,
            contact = state.contact,
            isSupplier = calculated.isSupplier(state, resources),
            isQuote = calculated.isQuote(state, resources),
            addressRegion = addressRegion,
            date = calculated.taxDate(calculated, state, resources),
            isTaxInclusive = resources.taxCalculation.isTaxInclusive,
            euGoodsServicesTypeId = euTypeId,
            isSales = resources.configuration.documentType.isSales(),
            documentType = resources.configuration.documentType,
            isTaxRegistered = resources.isTaxRegistered,
            postponed = PostponedSettings(
                zeroDocument = calculated.zeroDocument(calculated, state, resources),
                enterAmountsExVAT = calculated.enterAmountsExVat(calculated, state, resources),
                hasPostponedVATAccounting = resources.financialSettings.postponedAccounting,
            ),
        )
        // Always Success, so the failure branch in loadTaxesForLines is never taken through this
        // path.
        return Result.Success(result)
    }
}
