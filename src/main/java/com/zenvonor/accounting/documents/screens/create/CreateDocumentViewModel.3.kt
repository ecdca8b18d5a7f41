package com.zenvonor.accounting.documents.screens.create

import androidx.lifecycle.LiveData
import app.breakdown.CarriageDataView
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.documents.tax.DocumentLogic
import app.lineitem.LineItemData
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.forms.ServerViewModel
import contacts.ContactState
import server.NotifyingLiveData

class CreateDocumentViewModel : ServerViewModel<DocumentState, DocumentResources>() {
    /** Handlers for user interaction */
    lateinit var logic: DocumentLogic

    val contactType: ContactType.Type
    val convertingQuote: Boolean
    val convertingEstimate: Boolean
    val attachmentsFooter: LiveData<Int>
    val contactState: NotifyingLiveData<ContactState>
    val contactError: NotifyingLiveData<Boolean>
    val contactChange: NotifyingLiveData<Boolean>
    val consignmentSwitchChecked: NotifyingLiveData<Boolean>
    val attachments: NotifyingLiveData<List<Attachment>>
    val carriageData: NotifyingLiveData<CarriageDataView>
    val carriageEnabled: NotifyingLiveData<Boolean>
    val contactSelected: NotifyingLiveData<Boolean>

    /**
     * Each dismiss handler hands the current screen state to the matching DocumentLogic call under
     * a label naming the action. The resources argument is ignored.
     */
    fun dismissOriginalInvoiceDateDialog() = server.updateScreen("dismissOriginalInvoiceDateDialog") { s, _ ->
        logic.dismissOriginalInvoiceDateDialog(s)
    }

    fun dismissMulticurrencyDialog() = server.updateScreen("dismissMulticurrencyDialog") { s, _ ->
        logic.dismissMulticurrencyDialog(s)
    }

    fun dismissShowChangeDateDialog() = server.updateScreen("dismissShowChangeDateDialog") { s, _ ->
        logic.dismissShowChangeDateDialog(s)
    }

    fun dismissDueDateDialog() = server.updateScreen("dismissDueDateDialog") { s, _ ->
        logic.dismissDueDateDialog(s)
    }

    fun dismissShowChangeConsignmentDialog() = server.updateScreen("dismissShowChangeConsignmentDialog") { s, _ ->
        logic.dismissShowChangeConsignmentDialog(s)
    }

    fun dismissShowChangeContactDialog() = server.updateScreen("dismissShowChangeContactDialog") { s, _ ->
        logic.dismissShowChangeContactDialog(s)
    }

    /**
     * This handler and dismissDeleteError pass false as the second updateScreen argument, unlike
     * the other dismiss handlers, which leave it at its default.
     */
    fun dismissUploadError() = server.updateScreen("dismissUploadError", false) { s, _ ->
        logic.dismissUploadError(s)
    }

    fun dismissDeleteError() = server.updateScreen("dismissDeleteError", false) { s, _ ->
        logic.dismissDeleteError(s)
    }

    fun dismissStockWarningDialog() = server.updateScreen("dismissStockWarningDialog") { s, _ ->
        logic.dismissStockWarningDialog(s)
    }

    fun dismissZeroTotalWarningDialog() = server.updateScreen("dismissZeroTotalWarningDialog") { s, _ ->
        logic.dismissZeroTotalWarningDialog(s)
    }

    fun dismissTaxesChangedDialog() = server.updateScreen("dismissTaxesChangedDialog") { s, _ ->
        logic.dismissTaxesChangedDialog(s)
    }

    fun dismissMixedGoodsServicesDialog() = server.updateScreen(
        "dismissMixedGoodsServicesDialog"
    ) { s, _ ->
        logic.dismissMixedGoodsServicesDialog(s)
    }

    /**
     * This handler, alone among the dismiss handlers, passes no label to updateScreen.
     */
    fun dismissMixedHomeAndDomesticTaxesDialog() = server.updateScreen { s, _ ->
        logic.dismissMixedHomeAndDomesticTaxesDialog(s)
    }

    fun dismissTdeError() = server.updateScreen("dismissTdeError") { s, _ ->
        logic.dismissTdeError(s)
    }

    fun dismissInvalidTaxProfileRegionDialog() = server.updateScreen(
        "dismissInvalidTaxProfileRegionDialog"
    ) { s, _ -> logic.dismissInvalidTaxProfileRegionDialog(s) }

    fun dismissInvalidChangeDialog() = server.updateScreen("dismissInvalidChangeDialog") { s, _ ->
        logic.dismissInvalidChangeDialog(s)
    }

    fun dismissDefaultPriceDialog() = server.updateScreen("dismissDefaultPriceDialog") { s, _ ->
        logic.dismissDefaultPriceDialog(s)
    }

    fun dismissSaveWithoutTaxesError() = server.updateScreen("dismissSaveWithoutTaxesError") { s, _ ->
        logic.dismissSaveWithoutTaxesError(s)
    }

    /**
     * logic.contextualMessageRules and logic.calculated are read inside the lambda, so their
     * values are taken when the update runs, not when this method is called.
     */
    fun editedLineItem(lineItem: LineItemData) {
        // Update the screen-state with the edited item
        server.updateScreen("editedLineItem", true) { s, res ->
            logic.editedLineItem(lineItem, s, logic.contextualMessageRules, logic.calculated, res)
        }
    }

    data class QuoteEstimateType(@JvmField val typeRes: Int, @JvmField val type: DocumentType)

    companion object

} // class CreateDocumentViewModel
