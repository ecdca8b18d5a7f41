/*
 * Reads the contact screen's options from intent extras; the type name falls back to Customer, and
 * valueOf throws on any name that is not a Type constant.
 */
package app.contacts.create

import android.content.Intent
import com.zenvonor.accounting.contacts.entities.ContactType

class ContactIntentConfig(intent: Intent) {
    val contactId: String? = intent.getStringExtra("contactId")

    val requireAddress = intent.getBooleanExtra("requireAddress", false)

    val contactType = ContactType.Type.valueOf(intent.getStringExtra("forceCustomerTypeId") ?: ContactType.Type.Customer.name)

    val forceContactType = intent.getBooleanExtra("forceContactType", false)
}
