/*
 * Works out which tax rates apply to a document's carriage and to its line items, and fetches them
 * through the document resources' API. Both loaders first decide whether destination VAT applies
 * and get the tax date from the calculated set's date provider. They then build TaxRatesParams,
 * request the rates, and return a copy of the DocumentState with the rates stored. An API failure
 * is recorded in tdeError. Line items go through buildLineTaxRatesParams into buildTaxRatesParams,
 * while carriage builds its params directly and is treated as goods.
 */
package app.documents.tax

import accounting.sync.ApiError
import api.cache.Result
import api.cache.returnEmptyOnError
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import org.threeten.bp.LocalDate
import app.items.ServiceRepository
import app.lineitem.LineItemData
import app.vat.EuReverseChargeRules
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional
import com.zenvonor.accounting.taxes.entities.TaxUsage

object TaxDetermination {

    // Whether the document's contact falls under the destination VAT rules.
    fun DocumentState.needsDestinationVat(calculated: CalculatedSet, resources: DocumentResources): Boolean {
        // Without a contact the answer is false. The date passed here comes from the same taxDate
        // call the loaders use for their rate requests, so the eligibility check and the fetched
        // rates refer to one date.
        return contact?.let { c ->
            EuReverseChargeRules.isDestinationVat(
                hasDestinationVat = resources.financialSettings.destinationVat,
                isSales = resources.documentType.isSales(),
                businessCountry = resources.countryCode,
                contactIsVatRegistered = c.isVatRegistered,
                contactCountry = c.countryForTaxRules(resources.countryCode),
                contactIsNorthernIreland = c.niBased ?: false,
                documentDateEu = calculated.dateProvider.taxDate(calculated, this, resources),
            )
        } ?: false
    }

    // Builds the tax rate request params for a single line item.
    fun buildTaxRatesParams(
        businessCountryCode: Country.Code,
        isNorthernIreland: Boolean,
        usage: TaxUsage,
        date: LocalDate,
        contactId: String?,
        serviceId: String,                  // needed to look up ossService
        euGoodsServicesType: String?,
        needsDestinationVat: Boolean,
        destinationVatConsignment: Boolean,
        destinationVatRateNotInUse: Boolean,
        includeLineDetermination: Boolean,
        servicesRepository: ServiceRepository,
    ): TaxRatesParams {
        // A null type is passed to fromString as an empty string.
        val euType = EuGoodsServicesTypeId.fromString(euGoodsServicesType.orEmpty())
        // The OSS flag is looked up only for SERVICES lines. Any other type, or a service id the
        // repository doesn't return, yields false.
        val serviceOss = if (euType == EuGoodsServicesTypeId.SERVICES) {
            servicesRepository.getById(serviceId)?.ossService ?: false
        } else false

        // This EU taxability result becomes includeDestinationVat in the request.
        val isEuTaxable = EuReverseChargeRules.isTaxableInEU(
            businessCountry = businessCountryCode,
            isNorthernIreland = isNorthernIreland,
            needsDestinationVat = needsDestinationVat,
            serviceOss = serviceOss,
            destinationVatConsignment = destinationVatConsignment,
            euGoodsServicesTypeId = euType,
            destinationVatRateNotInUse = destinationVatRateNotInUse
        )

        // Both goodsServicesType and includeLineDetermination are passed through unchanged, so the
        // caller's line-determination choice also decides which optional set the line loader
        // requests with.
        return TaxRatesParams(
            usage = usage,
            date = date,
            contactId = contactId,
            goodsServicesType = euType,
            includeDestinationVat = isEuTaxable,
            includeLineDetermination = includeLineDetermination
        )
    }

    /**
     * Requests carriage rates with the notLineItem optional set. On success it replaces
     * carriageTaxes; on failure it empties them and records the error.
     */
    suspend fun loadTaxesForCarriage(
        calculated: CalculatedSet,
        q: DocumentState,
        s: DocumentResources
    ): DocumentState {
        val needsVat = q.needsDestinationVat(calculated, s)
        val usage = s.documentType.taxUsage()
        val date = calculated.dateProvider.taxDate(calculated, q, s)
        val contactId = q.contact?.id
        // Carriage is always evaluated as GOODS with serviceOss false, so no service repository
        // lookup happens here.
        val isEuTaxable = EuReverseChargeRules.isTaxableInEU(
            businessCountry = s.countryCode,
            isNorthernIreland = s.business.isNorthernIreland(),
            needsDestinationVat = needsVat,
            serviceOss = false,
            euGoodsServicesTypeId = EuGoodsServicesTypeId.GOODS,
            destinationVatConsignment = q.destinationVatConsignmentChecked,
            destinationVatRateNotInUse = s.isDestinationVatRateNotInUse
        )

        // Unlike line-item params, goodsServicesType and includeLineDetermination are not set
        // here.
        val params = TaxRatesParams(
            usage = usage,
            date = date,
            contactId = contactId,
            includeDestinationVat = isEuTaxable
        )

        val carriageTaxRatesResult = s.api.fetchTaxRates(params, TaxRatesParamsOptional.notLineItem)
        return when (carriageTaxRatesResult) {
            is Result.Success -> {
                // Only carriageTaxes changes, so any tdeError already on the state stays as it
                // was.
                q.copy(carriageTaxes = carriageTaxRatesResult.data)
            }

            is Result.Failure -> {
                // clear the carriage tax rates and record the error
                q.copy(
                    carriageTaxes = emptyList(),
                    tdeError = carriageTaxRatesResult.error
                )
            }
        }
    }

    /**
     * Makes one rate request per current line in line order, then maps each line's lineItemId to
     * the rates returned for its params.
     */
    suspend fun loadTaxesForLines(calculated: CalculatedSet, q: DocumentState, s: DocumentResources): DocumentState {
        val needsVat = q.needsDestinationVat(calculated, s)
        val documentDateEu = calculated.dateProvider.taxDate(calculated, q, s)
        val usage = s.documentType.taxUsage()
        val currentLines = q.currentLines

        // Every line gets the same usage, date, contact, destination-VAT flag and consignment
        // flag. The includeLineRule result is computed once for each line.
        val linesAndParams = currentLines.associateWith { line ->
            line.buildLineTaxRatesParams(
                usage = usage,
                date = documentDateEu,
                contactId = q.contact?.id,
                needsDestinationVat = needsVat,
                destinationVatConsignment = q.destinationVatConsignmentChecked,
                includeLineDetermination = calculated.includeLineRule.invoke(q, s),
                s = s
            )
        }

        var lastError: ApiError? = null
        // Responses are keyed by params. Lines whose params are equal therefore read the same
        // stored entry, namely the one from the last request made with those params.
        val responsesByParams = linesAndParams.values.toList()
            .associateWith { params ->
                val r = s.api.fetchTaxRates(
                    params,
                    when (params.includeLineDetermination) {
                        // With line determination enabled the lineItem optional set is used;
                        // otherwise the domestic set is used.
                        true -> TaxRatesParamsOptional.lineItem
                        else -> TaxRatesParamsOptional.domestic
                    }
                )
                if (r is Result.Failure) {
                    // Only the most recent failure is kept; any earlier error from this loop is
                    // overwritten.
                    lastError = r.error
                }
                // A failed request is stored as whatever returnEmptyOnError(null) yields. A null
                // entry becomes an empty list when it is read below.
                r.returnEmptyOnError(null)
            }

        // Results are keyed by lineItemId, so two lines sharing an id keep only the later one's
        // rates.
        val linesWithTaxRates = linesAndParams.keys.associate { line ->
            val params = linesAndParams[line]
            val responses = params?.let { responsesByParams[params].orEmpty() }.orEmpty()

            line.lineItemId to responses
        }

        // tdeError is written only when some request failed. Otherwise the existing tdeError is
        // carried over unchanged.
        return if (lastError != null) {
            q.copy(taxes = linesWithTaxRates, tdeError = lastError)
        } else {
            q.copy(taxes = linesWithTaxRates)
        }
    }

    /**
     * Fills the business country, Northern Ireland flag, destinationVatRateNotInUse and service
     * repository from the resources, using s.cisTaxRates as the repository. The line's own
     * serviceId and goods/services type are taken from the receiver.
     */
    fun LineItemData.buildLineTaxRatesParams(
        usage: TaxUsage,
        date: LocalDate,
        contactId: String?,
        needsDestinationVat: Boolean,
        destinationVatConsignment: Boolean,
        includeLineDetermination: Boolean,
        s: DocumentResources
    ) = buildTaxRatesParams(
        businessCountryCode = s.countryCode,
        isNorthernIreland = s.business.isNorthernIreland(),
        usage = usage,
        date = date,
        contactId = contactId,
        serviceId = this.serviceId,
        euGoodsServicesType = this.euGoodsServicesTypeId,
        needsDestinationVat = needsDestinationVat,
        destinationVatConsignment = destinationVatConsignment,
        destinationVatRateNotInUse = s.isDestinationVatRateNotInUse,
        includeLineDetermination = includeLineDetermination,
        servicesRepository = s.cisTaxRates
    )
}
