/*
 * Declares the screen moves the document screen can ask for: opening a document, payment or
 * contact, and going back.
 */
package app.documents.presenter

import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.transactions.payment.entities.Payment

interface DocumentNavigator {
    fun viewDocument(document: Document)
    fun viewPayment(artifactPath: ArtifactPath, payment: Payment)
    fun goBack()
    fun viewContact(contact: Contact)
}
