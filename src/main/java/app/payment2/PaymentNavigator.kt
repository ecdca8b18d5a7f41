/*
 * Navigation targets reachable from payment details: contacts, a new contact, documents, payments
 * and allocations.
 */
package app.payment2

import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment

interface PaymentNavigator {

    fun openContact(contact: Contact)

    fun openNewContact()

    fun openDocument(document: Document)

    fun openPayment(payment: Payment)

    fun openAllocations()
}
