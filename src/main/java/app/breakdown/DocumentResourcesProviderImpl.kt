/*
 * Builds document resources and screen processors from the settings captured when the screen was
 * opened. Each create call constructs a new DocumentResourcesImpl, which opens its own database
 * instance, so every result needs its own close; createStore wraps the given handler in a new
 * GenServer.
 */
package app.breakdown

import android.content.SharedPreferences

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country

import io.realm.RealmConfiguration

import server.GenServer
import server.ScreenProcessor

class DocumentResourcesProviderImpl(
    private val config: RealmConfiguration,
    private val intentConfiguration: CreateDocumentIntentData,
    private val api: DocumentApiService,
    private val country: Country,
    private val preferences: SharedPreferences,
) : DocumentResourcesProvider {

    private val documentId = intentConfiguration.sourceDocumentId.orEmpty()
    private val documentType = intentConfiguration.documentType
    /**
     * Editability depends only on whether the intent carried a source document id; without one the
     * resources are read-only.
     */
    private val hasDocumentId = intentConfiguration.sourceDocumentId != null

    override fun create(): DocumentResources = DocumentResourcesImpl(
        config = config,
        preferences = preferences,
        id = documentId,
        documentType = documentType,
        api = api,
        country = country,
        isEditable = hasDocumentId,
        configuration = intentConfiguration,
    )

    override fun createStore(
        handler: ScreenProcessor.ScreenHandler<DocumentState, DocumentResources>,
    ): ScreenProcessor<DocumentState, DocumentResources> {
        return GenServer(handler)
    }
}
