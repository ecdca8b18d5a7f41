/*
 * Bundles a contact's business data with the country of its main address and its contact type.
 */
package app.contacts.create

import app.contacts.business.ContactBusinessData
import com.zenvonor.accounting.contacts.entities.ContactType

data class BusinessWithData(
    val businessData: ContactBusinessData,
    val mainAddressCountry: String,
    val contactType: ContactType.Type
)
