/*
 * Describes the document that a line or carriage charge belongs to: type, country, tax date,
 * contact, addresses, draft state and tax-treatment flags. It is serializable so it can travel as
 * an intent extra.
 */
package app.breakdown

import app.contacts.address.AddressPair
import com.zenvonor.accounting.documents.entities.DocumentType
import app.taxes.rules.PostponedSettings
import java.io.Serializable
import java.util.Date

data class DocumentData(
    val documentId: String?,
    val documentType: DocumentType,
    val isRecargoDocument: Boolean,
    val isImporterDocument: Boolean,
    val documentCountryCode: String,
    val taxDate: Date,
    val contactId: String?,
    val addresses: AddressPair?,
    val isDraft: Boolean,
    val postponedSettings: PostponedSettings,
    val consignment: Boolean,
    val creditingSalesInvoiceWithoutDestinationVat: Boolean
) : Serializable
