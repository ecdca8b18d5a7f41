/*
 * Creates a new ContactSession on each createSession call from the stored configuration, intent
 * settings, API service and country code, and wraps a screen handler in a GenServer to serve as
 * the state store.
 */
package app.contacts.create

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor

internal class ContactSessionFactory(
    private val config: RealmConfiguration,
    private val intentConfiguration: ContactIntentConfig,
    private val apiService: DocumentApiService,
    private val countryCode: Country.Code
) : ContactSessionProvider {

    /**
     * When the intent has no id, the session gets an empty id and hasId stays false, which marks
     * the contact as new.
     */
    private val contactId = intentConfiguration.contactId ?: ""
    private val hasId = intentConfiguration.contactId != null

    override fun createSession(): ContactComponent {
        return ContactSession(config, contactId, apiService, countryCode, hasId, intentConfiguration)
    }

    override fun createStore(handler: ScreenProcessor.ScreenHandler<ContactState, ContactComponent>): ScreenProcessor<ContactState, ContactComponent> = GenServer(handler)
}
