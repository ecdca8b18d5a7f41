/*
 * Holds the state of the void screen as immutable VoidInvoiceState copies. Each change goes
 * through server.updateScreen with a lambda that gets the current state and the resources and
 * returns a new state. Resources come from the Realm config, the type and the document id, and
 * supply the document. Two maps copy the state and the resources into the exposed
 * NotifyingLiveData fields, which the activity observes. save runs two updates: one resets
 * showErrors, the next checks the input, converts the document and calls the API.
 */
package com.zenvonor.accounting.documents.screens.voidinvoice

import androidx.lifecycle.MutableLiveData
import app.format.realmCorrectiveSalesInvoiceToDto
import app.format.realmSalesCreditNoteToDto
import app.format.realmSalesInvoiceToDto
import app.voidinvoice.VoidInvoiceResources
import app.voidinvoice.VoidInvoiceState
import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.forms.ServerViewModel
import io.realm.RealmConfiguration
import server.GenServer
import server.ScreenProcessor
import server.NotifyingLiveData

class VoidInvoiceViewModel(
    private val config: RealmConfiguration,
    private val api: DocumentApiService,
    val type: DocumentType,
    private val documentId: String
) : ServerViewModel<VoidInvoiceState, VoidInvoiceResources>() {

    /**
     * lockScreen and unlockScreen flip this flag, and the activity shows or cancels its wait
     * dialog in response.
     */
    val showModalWaitDialog = MutableLiveData(false)
    override fun lockScreen() {
        showModalWaitDialog.value = true
    }
    override fun unlockScreen() {
        showModalWaitDialog.value = false
    }

    val title: NotifyingLiveData<String> = NotifyingLiveData("")

    private fun setReason(reason: String) {
        server.updateScreen("setReason $reason", false, listOf(this.reason)) {
            s, _ -> s.copy(reason = reason)
        }
    }
    /**
     * The callback passes each change made through the binding into state.reason.
     */
    val reason = NotifyingLiveData<String>("") { setReason(it) }

    val saved = NotifyingLiveData<Boolean>(false)

    fun dismissApiError() {
        server.updateScreen("dismissApiError") { s, _ -> s.copy(error = null) }
    }
    val apiRequestError = NotifyingLiveData<ApiError?>(null)

    val showErrors = NotifyingLiveData<Boolean>(false)

    override val server: ScreenProcessor<VoidInvoiceState, VoidInvoiceResources> = GenServer<VoidInvoiceState, VoidInvoiceResources>(this)

    override suspend fun prepareServerResources(): VoidInvoiceResources {
        return VoidInvoiceResources(config, type, documentId)
    }

    override suspend fun prepareServerState(resources: VoidInvoiceResources): VoidInvoiceState {
        return VoidInvoiceState()
    }

    /**
     * Voids the loaded document with the entered reason and stores the result of the request
     * in the screen state.
     */
    fun save() {
        // Hide the errors before the reason is checked again.
        server.updateScreen("save") { s, _ -> s.copy(showErrors = false) }
        // Example: a null or empty reason returns with showErrors = true and sends no request. A
        // present reason with a RealmSalesCreditNote is converted by realmSalesCreditNoteToDto and
        // then sent.
        server.updateScreen("save", true) { s, r ->
            val reason = s.reason
            if (reason.isNullOrEmpty()) return@updateScreen s.copy(showErrors = true)

            // A missing document, or one of any class other than the three below, also ends the
            // update with showErrors = true and no request.
            val sale = r.document ?: return@updateScreen s.copy(showErrors = true)
            val doc = when (sale) {
                is RealmSalesInvoice -> realmSalesInvoiceToDto(sale)
                is RealmCorrectiveSalesInvoice -> realmCorrectiveSalesInvoiceToDto(sale)
                is RealmSalesCreditNote -> realmSalesCreditNoteToDto(sale)
                else -> null
            } ?: return@updateScreen s.copy(showErrors = true)

            api.voidDocument(doc, reason).let { response ->
                return@updateScreen s.run {
                    // Success stores saved = true, which the activity turns into a message and
                    // finish. Failure stores response.error for the alert. Both outcomes set
                    // showErrors back to true.
                    when (response.success) {
                        true -> copy(saved = true)
                        false -> copy(error = response.error)
                    }
                }.copy(showErrors = true)
            }
        }
    }

    /**
     * These values are computed from the current state, so saved, apiRequestError and showErrors
     * follow the latest update.
     */
    override fun dynamicScreenValuesFunctions(state: VoidInvoiceState, resources: VoidInvoiceResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
            saved to { state.saved },
            apiRequestError to { state.error },
            showErrors to { state.showErrors }
    )

    /**
     * The title is taken from the resources rather than the state, and falls back to an empty
     * string when no document is loaded.
     */
    override suspend fun staticScreenValuesFunctions(resources: VoidInvoiceResources): Map<NotifyingLiveData<out Any?>, () -> Any?> = mapOf(
            title to { resources.document?.displayAs ?: "" }
    )

}
