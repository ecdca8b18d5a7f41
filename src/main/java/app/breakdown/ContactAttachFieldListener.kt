/*
 * Connects the contact attach field on the document creation screen to its activity. Clearing the
 * field clears the view model's contact, and tapping it launches contact selection for a result.
 */
package app.breakdown

import com.zenvonor.accounting.contacts.screens.selectcontact.SelectContactActivity
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView

class ContactAttachFieldListener(private val activity: CreateDocumentActivity) :
    AttachFieldView.AttachFieldListener {

    override fun onClearClicked(view: AttachFieldView) {
        activity.viewModel.clearContact()
    }

    /**
     * Passes the view model's contact type and document type names so the picker matches the
     * document; the chosen contact returns through the activity's result handling.
     */
    override fun onFieldClicked(view: AttachFieldView) {
        // Request code for the contact selection result
        activity.startActivityForResult(
            SelectContactActivity.createIntent(
                activity,
                true,
                activity.viewModel.contactType.name,
                activity.viewModel.documentType.name
            ),
            492
        )
    }
}
