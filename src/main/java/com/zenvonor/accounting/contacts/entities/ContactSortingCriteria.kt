/*
 * Names the two contact sort orders: by company or by name.
 */
package com.zenvonor.accounting.contacts.entities

enum class ContactSortingCriteria{
    BY_COMPANY, BY_NAME
}
