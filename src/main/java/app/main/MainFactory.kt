/*
 * Keeps the business's country, session, API service and Realm configuration, and turns them into
 * a GenServer for the main screen's handler and a MainResources object.
 */
package app.main

import app.subscription.SessionManager
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

/** Builds the main screen's server and its resources for the signed-in business. */
class MainFactory(
    private val countryCode: Country.Code,
    private val sessionManager: SessionManager,
    private val api: DocumentApiService,
    private val config: RealmConfiguration
) {

    fun createServer(handler: ScreenProcessor.ScreenHandler<MainState, MainResources>): ScreenProcessor<MainState, MainResources> =
        GenServer(handler)

    /**
     * Each call opens a new Realm through MainResources, so each object it returns needs its own
     * close.
     */
    fun createResources(): MainResources =
        MainResources(countryCode, sessionManager, api.getAccountingEdition(), config)
}
