/*
 * Serves tax rates for a set of query parameters. On a cache miss it fetches every page from the
 * accounting service, and it reuses the result until the calendar date changes. getTaxes hands the
 * current time and the params to an AgingCache, which calls fetchTaxes only when nothing is
 * stored. fetchTaxes drives the inherited syncPagesRecursive with two callbacks: one requests a
 * page, and the other maps each page into a shared list. A failed fetch is logged and returned as
 * a Failure, and it is not cached.
 */
package api.cache

import app.analytics.logError
import accounting.sync.AccountingServiceCaller
import accounting.sync.AttributeLists
import accounting.sync.toAppErrorWithDefaults
import android.content.Context
import android.util.Log
import app.analytics.DateFormatter
import app.analytics2.AnalyticsTracker
import app.format.RealmEntityMapper
import auth.TokenManager
import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional
import io.realm.RealmList
import org.threeten.bp.LocalDateTime

class AccountingApiCache(
    context: Context,
    private val analytics: AnalyticsTracker,
    private val service: AccountingApiV3Service,
    private val mapper: RealmEntityMapper,
    tokenManager: TokenManager
) : AccountingServiceCaller(tokenManager, analytics) {

    /**
     * The key is TaxRatesParams alone, so optionalParams are not part of it. A later call on the
     * same day with the same params but different optionalParams gets the stored list.
     */
    private val taxesCache = AgingCache<TaxRatesParams, RealmTaxRate>()

    suspend fun getTaxes(params: TaxRatesParams, optionalParams: TaxRatesParamsOptional): Result<RealmTaxRate> =
        taxesCache.getOrFetch(LocalDateTime.now(), params) { fetchTaxes(it, optionalParams) }

    private suspend fun fetchTaxes(params: TaxRatesParams, optionalParams: TaxRatesParamsOptional): Result<RealmTaxRate> {
        // Collects rates across all pages for this one fetch; the list is returned only after the
        // paging call completes without throwing.
        val taxList = mutableListOf<RealmTaxRate>()

        return try {
            syncPagesRecursive(
                "tax_rates",
                { page: Int ->
                    val usage = params.usage.toString()
                    val date = DateFormatter.format(params.date)
                    val contactId = params.contactId
                    val includeDestinationVat = params.includeDestinationVat
                    val includeLineDetermination = params.includeLineDetermination
                    // Both false and null become null here, so only an explicit true is passed on.
                    val retailerRates = if (params.retailerRates == true) true else null
                    val goodsServicesType = params.goodsServicesType?.toString()

                    val artefactId = optionalParams.artefactId
                    val artefactLineAmount = optionalParams.artefactLineAmount
                    val artefactDescription = optionalParams.artefactDescription
                    val artefactLineId = optionalParams.artefactLineId
                    val artefactLineTaxIncluded = optionalParams.artefactLineTaxIncluded

                    service.getTaxDetermination(
                        page,
                        usage,
                        date,
                        contactId,
                        goodsServicesType,
                        includeDestinationVat,
                        includeLineDetermination,
                        retailerRates,
                        artefactId,
                        artefactLineId,
                        artefactLineTaxIncluded,
                        artefactLineAmount,
                        artefactDescription,
                        AttributeLists.joinAttributes(AttributeLists.taxRateFields)
                    )
                },
                { value: List<ApiTaxRate> ->
                    val rates = RealmList<RealmTaxRate>().also {
                        it.addAll(value.map { taxRate ->
                            mapper.toRealmTaxRate(
                                taxRate,
                                params.includeDestinationVat ?: false,
                                0
                            )
                        })
                    }
                    taxList.addAll(rates)
                },
                page = 1
            )
            Result.Success(taxList)
        } catch (e: Exception) {
            // Any exception from paging or mapping discards the rates gathered so far and yields a
            // Failure.
            val error = e.toAppErrorWithDefaults()
            Log.d("e", "Failed to fetch taxes: $e $error")
            analytics.logError("CacheManager.getTaxes", error)
            Result.Failure(error)
        }
    }
}
