package sorting

import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactSortingCriteria

/** Orders of contact lists: by name (or company when there is no name), ignoring case. */
object ContactOrder {
    val BY_NAME: Comparator<Contact> = Comparator { first, second ->
        first.getSortFieldValue(ContactSortingCriteria.BY_NAME)
            .compareTo(second.getSortFieldValue(ContactSortingCriteria.BY_NAME), ignoreCase = true)
    }
}
