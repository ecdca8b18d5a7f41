/*
 * Tracks a batch of contact requests through the service's result callbacks. Each success or error
 * records the contact and then counts one request as completed. Every completion reports progress,
 * and once nothing is pending the collected and failed lists go to the listener. Callers must set
 * totalRequests and pendingRequests to the batch size before the first callback arrives, or
 * progress and completion are miscounted. The scope runs on the IO dispatcher under a
 * SupervisorJob.
 */
package app.contactimport

import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.entities.Dto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ContactRequestCoordinator(
    private val service: DocumentApiService,
    private val listener: Listener
) : CoroutineScope, DocumentApiService.DtoResultListener {

    var totalRequests = 0
    var pendingRequests = 0

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others launched in
     * this scope.
     */
    private val job: Job by lazy { SupervisorJob() }
    override val coroutineContext: CoroutineContext
        get() = job + dispatcher
    private val dispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    interface Listener {
        fun onProgress(progress: Int)
        fun onFinished(contacts: List<Contact>, failed: List<Contact>)
    }

    private val contacts = ArrayList<Contact>()
    private val failedContacts = ArrayList<Contact>()

    /**
     * A model that is not a Contact is not stored, but it still counts as a completed request.
     */
    override fun onSuccess(model: Dto) {
        (model as? Contact)?.let { contact ->
            contacts.add(contact)
        }
        completeOne()
    }

    // Reports progress and notifies the listener once no request is pending anymore.
    fun completeOne() {
        // Example: with totalRequests and pendingRequests both 5, the first completion leaves 4
        // pending and reports progress 1.
        val remaining = --pendingRequests
        val progress = totalRequests - remaining
        listener.onProgress(progress)
        if (pendingRequests <= 0) {
            // These are the same list instances the coordinator keeps adding to, not copies.
            val finalContacts = contacts
            val finalFailedContacts = failedContacts
            listener.onFinished(finalContacts, finalFailedContacts)
        }
    }

    /**
     * A null dto is only counted as completed and is not added to the failed list.
     */
    override fun onError(dto: Dto?, error: ApiError) {
        (dto as Contact?)?.let { contact ->
            failedContacts.add(contact)
        }
        completeOne()
    }

}
