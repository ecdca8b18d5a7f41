/*
 * Wraps a Contact for alphabetized lists, grouped by its name's uppercased first letter, or by a
 * space when the name is null or empty.
 */
package app.contacts.view

import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.database.entities.Alphabetized

data class ImportContact(val contact: Contact) : Alphabetized {

    @Override
    override fun groupByLetter(): Char {

        // Group by name
        return (if (contact.name.isNullOrEmpty()) ' ' else contact.name!![0].uppercaseChar())
    }

}
