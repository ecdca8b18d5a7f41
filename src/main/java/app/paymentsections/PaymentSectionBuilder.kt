/*
 * Builds the list of payment sections and linked documents shown for one document, from the
 * payments and allocations that the document API's store holds for it. The constructor runs load
 * right away, and calling load again rebuilds both lists from scratch. createPaymentSection turns
 * each payment or allocation into a section whose subtitle names what the payment is tied to. The
 * linkArtefacts switch decides whether two-party allocations are resolved to the object on the
 * other side or shown as they are.
 */
package app.paymentsections

import android.content.res.Resources
import app.document.artifactPath
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount
import com.zenvonor.accounting.transactions.payment.entities.defaultLabel
import com.zenvonor.accounting.transactions.payment.entities.isPaymentOnAccount
import com.zenvonor.accounting.transactions.payment.entities.partialPayment

class PaymentSectionBuilder (
  val api: DocumentApiService,
  val document: Document,
  var baseCurrency: String,
  var detailed: Boolean,
  val linkArtefacts: Boolean,
  val resources: Resources,)
{
  /**
   * Direct payments of the document come first, followed by the entries derived from its
   * allocations.
   */
  val paymentSections = mutableListOf<PaymentSectionData>()
  val linkedDocuments = mutableListOf<Document>()
  /**
   * This is assigned in load, which init calls, so it is always set once construction finishes.
   */
  lateinit var allocations: List<ContactAllocation>
  /**
   * This is true only when the last load produced neither a section nor a linked document.
   */
  var empty: Boolean = true

  init {
    load(document, baseCurrency, detailed)
  }

  /**
   * On-account payments get a fixed label. Otherwise the subtitle joins, with the default ", "
   * separator, the names of every allocated artefact except this document. For example, a payment
   * split over this document and invoices "A" and "B" gives "A, B".
   */
  fun createPaymentSection(payment: Payment): PaymentSectionData {
    val subtitle = if (payment.isPaymentOnAccount) {
      resources.getString(R.string.on_account)
    } else {
      val docId =
        document.artifactPath.id.orEmpty()
      payment.allocatedArtefacts.filter { it.artifactId != docId }
        .joinToString(transform = {
          var name = it.artifactDisplayName
          if (name.isEmpty() && it.artifactType.isPaymentOrAllocation) {
            val p = api.store.dataSources.payments().findPayment(it.artifactType.paymentClass(), it.artifactId)
            val label = p?.defaultLabel(resources)
            if (label != null) {
              name = label
            }
          }
          name
        })
    }
    return PaymentSectionData(payment, subtitle)
  }

  /**
   * The parameters overwrite detailed and baseCurrency on the builder. The lists are filled only
   * from the passed document's id.
   */
  fun load(document: Document, baseCurrency: String, detailed: Boolean) {
    this.detailed = detailed
    this.baseCurrency = baseCurrency
    // Clearing both lists first keeps a repeated load from duplicating entries.
    paymentSections.clear()
    paymentSections.addAll(api.store.loader().paymentsByDocument(document.id)
      .map { createPaymentSection(it) })
    allocations =
      api.store.loader().allocationsByDocument(document.id)
    val docId = document.id
    linkedDocuments.clear()
    if (linkArtefacts) {
      for (allocation in allocations) {
        // Only allocations joining exactly two objects are resolved to their other side. The else
        // branch shows the remaining allocations as sections of their own.
        if (allocation.onlyLinksTwoObjects()) {
          val linkedArtefact = allocation.getLinkedArtefact(docId)
          if (linkedArtefact != null) {
            // A linked document goes into linkedDocuments, not into the sections. It is dropped
            // when its type has no document mapping or the lookup returns null.
            if (linkedArtefact.isDocument()) {
              val doc = linkedArtefact.artifactType.toDocumentType()?.let { api.store.dataSources.documents().findDocument(it, linkedArtefact.artifactId) }
              if (doc != null) {
                linkedDocuments.add(doc)
              }
            } else {
              if (linkedArtefact.isTalreLia()) {
                val payment: Payment? = api.store.dataSources.payments().findPayment(linkedArtefact.artifactType.paymentClass(), linkedArtefact.artifactId)
                if (payment != null) {
                  // An on-account payment is narrowed to the amount of this allocation, so the
                  // section shows only the part tied to this document.
                  if (payment.isPaymentOnAccount) {
                    val p = (payment as PaymentOnAccount).partialPayment(
                      linkedArtefact.amount
                    )
                    paymentSections.add(createPaymentSection(p))
                  } else {
                    paymentSections.add(createPaymentSection(allocation))
                  }
                }
              }
            }
          }
        } else {
          paymentSections.add(createPaymentSection(allocation))
        }
      }
    } else {
      // When linking is off, every allocation becomes a section unchanged.
      paymentSections.addAll(allocations
        .map { allocation: ContactAllocation -> createPaymentSection(allocation) })
    }
    empty = paymentSections.isEmpty() && linkedDocuments.isEmpty()
  }
}
