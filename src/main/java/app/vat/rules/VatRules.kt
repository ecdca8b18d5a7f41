package app.vat.rules

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.documents.entities.DocumentType

/**
 * The checks a purchase document makes when its supplier changes.
 */
object VatRules {
    /**
     * A supplier reference names one document of a supplier: when the new supplier already has a
     * document with the reference typed on this one, the supplier is taken and the reference
     * cleared, so it is not repeated.
     */
    val supplierReferenceWarning: ValidationRule = ValidationRule(
        isValid = { contact: RealmContact, state: DocumentState, resources: DocumentResources ->
            state.supplierReference.isEmpty() ||
                (if (resources.configuration.documentType == DocumentType.PURCHASE_CREDIT_NOTE) resources.sequenceRepository else resources.documentRepository)
                    .findBySupplierReference(contact.id, resources.documentIfValid?.id, state.supplierReference).isEmpty()
        },
        propagateError = { contact: RealmContact, state: DocumentState, _: DocumentResources ->
            state.copy(contact = contact, supplierReference = "")
        }
    )
}
