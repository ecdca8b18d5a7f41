/*
 * Decides from a document, its country and the subscription edition whether the document can be
 * edited or copied. For credit notes, quotes and estimates, copy rights come from
 * SubscriptionAvailability for that edition and country. Sales and purchase invoices are always
 * allowed by type, and every other type is refused.
 */
package app.documents.ui

import api.impl.SubscriptionAvailability
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import app.document.isLocked
import app.ui.clicks.DocumentFabOptions
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType

class DocumentPermissions(
  val countryCode: Country.Code,
  val document: Document,
  val subscriptionType: AccountingEdition,
  val isEditable: Boolean
) {

  val documentType = document.type

  val documentTypeInfo = DocumentFabOptions(documentType)

  /**
   * Quotes and estimates are excluded, as are void, locked and draft documents.
   */
  fun canBeEdited() =
      !document.type.isQuoteOrEstimate() &&
          !document.void_() &&
          !isLocked(document) &&
          !document.draft()

  fun canCopy(): Boolean {
    val canCopyCreditNote = SubscriptionAvailability.isAllowed(
      DocumentApiService.BusinessFeature.CREDIT_NOTE_COPY, subscriptionType, countryCode
    )
    val canCopyQuote = SubscriptionAvailability.isAllowed(
      DocumentApiService.BusinessFeature.QUOTE_COPY, subscriptionType, countryCode
    )
    var result: Boolean = when (documentType) {
      DocumentType.SALES_CREDIT_NOTE -> canCopyCreditNote

      DocumentType.SALES_INVOICE, DocumentType.PURCHASE_INVOICE -> true
      DocumentType.QUOTE -> canCopyQuote
      DocumentType.SALES_ESTIMATE -> canCopyQuote
      DocumentType.PURCHASE_CREDIT_NOTE -> canCopyCreditNote
      else -> false
    }
    // A type that is allowed still cannot be copied while it is a draft or has an inactive
    // contact. For example, a draft sales invoice gives false.
    if (result) {
      result =  !document.draft() && !document.hasInactiveContact()
    }
    return result
  }
}
