/*
 * Models an allocation of amounts to allocated artefacts for a contact. A customer allocation can
 * be built from a sales credit note, and the allocation can be turned into a request body. The
 * builder zeroes every monetary field, but toJson sends only artefacts, type, contact id and date,
 * so those zeroes never reach the JSON.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import java.util.UUID

data class ContactAllocation(
    // Locally created allocations get a prefixed random id
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val createdAt: String = org.threeten.bp.LocalDateTime.now().toTimestamp(),
    override val updatedAt: String = org.threeten.bp.LocalDateTime.now().toTimestamp(),
    override val transactionType: ContactAllocationTypeId,
    override val reference: String = "",
    override val amount: Double,
    override val baseCurrencyAmount: Double,
    override val exchangeRate: Double,
    override val currencyCharge: Double,
    override val currencyCode: String,
    override val date: String,
    override var account: Account?,
    override var allocatedArtefacts: List<AllocatedArtefact>,
    override val contact: Contact?,
) : Payment {
    /**
     * Reference defaults to empty, so allocations built without one display as blank.
     */
    override fun toDisplayString(): String {
        return reference
    }
}

fun SalesCreditNote.toCustomerAllocation(
    allocatedArtefacts: List<AllocatedArtefact>,
): ContactAllocation {
    // Uses today's date, not the credit note's own date.
    val date = app.analytics.DateFormatter.toDateString(org.threeten.bp.LocalDate.now())
    // Amounts, currency and account stay unset, since the per-artefact amounts carry the
    // allocation; the contact comes from the credit note.
    return ContactAllocation(
        transactionType = ContactAllocationTypeId.CUSTOMER_ALLOCATION,
        amount = 0.0,
        baseCurrencyAmount = 0.0,
        exchangeRate = 1.0,
        currencyCharge = 0.0,
        currencyCode = "",
        date = date,
        account = null,
        allocatedArtefacts = allocatedArtefacts,
        contact = contact,
    )
}

fun ContactAllocation.toJson(): JsonObject {
    val contact_allocation = JsonObject()
    val allocated_artefacts = JsonArray()
    allocatedArtefacts.forEach {
        val artefact = JsonObject()
        artefact.addProperty("artefact_id", it.artifactId)
        artefact.addProperty("amount", it.amount)
        allocated_artefacts.add(artefact)
    }
    contact_allocation.add("allocated_artefacts",
        allocated_artefacts)
    // Sent as the enum constant name, e.g. CUSTOMER_ALLOCATION.
    contact_allocation.addProperty("transaction_type_id", transactionType.constant())
    // contact_id is left out entirely when the contact or its id is null.
    contact?.id?.let {
        contact_allocation.addProperty("contact_id", it)
    }
    contact_allocation.addProperty("date", date)
    // All fields are nested under a contact_allocation key.
    val body = JsonObject()
    body.add("contact_allocation", contact_allocation)
    return body
}
