package app.documents.tax

import api.cache.Result
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import app.lineitem.LineItemData
import app.taxes.rules.PostponedSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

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
        carriageTaxes = queryTaxRates(calculated, state, resources, EuGoodsServicesTypeId.GOODS),
    )

    /** Carriage is taxed as goods, at the rates of the whole document. */
    suspend fun loadTaxesForCarriage(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): DocumentState = createDocumentState(calculated, state, resources)

    suspend fun loadTaxesForSingleLine(
        item: LineItemData,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Result<RealmTaxRate> = loadLineTaxes(item, calculated, state, resources)

    /**
     * The stored rates for the document's contact, region, tax date and goods/services type; no
     * rates without a contact. A contact with no address country sends no address pair, so that the
     * repository gives it the normal rates.
     */
    private fun queryTaxRates(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources,
        euTypeId: EuGoodsServicesTypeId
    ): List<RealmTaxRate> {
        val contact = state.contact ?: return emptyList()
        val postponed = resources.financialSettings.postponedAccounting
        return resources.taxRateRepository.queryTaxRates(
            resources.countryCode,
            resources.business,
            contact,
            calculated.isRecargoDocument(state, resources),
            calculated.zeroDocument(calculated, state, resources),
            calculated.addressPair(state, resources).takeIf { it.countryId(resources.countryCode).isNotEmpty() },
            calculated.taxDate(calculated, state, resources),
            calculated.taxAddressRegion(state, resources) != null,
            euTypeId,
            !calculated.isSupplier(state, resources),
            resources.configuration.documentType,
            resources.isTaxRegistered,
            PostponedSettings(postponed, postponed, postponed),
        )
    }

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
        val taxRates: Map<String, List<RealmTaxRate>> =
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
                            ?.data
                            .orEmpty()
                    }
                    .toMap()
            }

        // Only the line taxes change here; the carriage rates are set by createDocumentState.
        return state.copy(
            taxes = taxRates,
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
    ): Result<RealmTaxRate> {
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
        val result = queryTaxRates(calculated, state, resources, euTypeId)
        // Always Success, so the failure branch in loadTaxesForLines is never taken through this
        // path.
        return Result.Success(result)
    }
}
