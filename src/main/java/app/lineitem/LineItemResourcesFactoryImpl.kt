/*
 * Builds the line-item store by keeping the Realm configuration, API service, edition, country and
 * presenter, then handing them to a new LineItemResourcesImpl on every read of resources.
 * createStore wraps the given screen handler in a GenServer.
 */
package app.lineitem

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import app.data.TaxProfileListPresenter
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

class LineItemResourcesFactoryImpl(
    config: RealmConfiguration,
    api: DocumentApiService,
    subscriptionType: AccountingEdition,
    countryCode: Country.Code,
    lineItemConfiguration: TaxProfileListPresenter

) : LineItemStore {
    val realmConfig: RealmConfiguration = config
    val apiService: DocumentApiService = api
    val subscriptionType: AccountingEdition = subscriptionType
    val countryCode: Country.Code = countryCode
    val lineItemConfiguration: TaxProfileListPresenter = lineItemConfiguration
    /**
     * Not cached: each access opens a new Realm instance through LineItemResourcesImpl's init, and
     * that instance must be closed by whoever reads it.
     */
    override val resources: LineItemResources
        get() = LineItemResourcesImpl(realmConfig, apiService, subscriptionType, countryCode, lineItemConfiguration)

    override fun createStore(handler: ScreenProcessor.ScreenHandler<LineItemState, LineItemResources>): ScreenProcessor<LineItemState, LineItemResources> {
        return GenServer(handler)
    }
}
