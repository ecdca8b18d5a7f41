/*
 * Enumerates two contact options: a selected contact and contact info.
 */
package contacts

enum class ContactOption {
    CONTACT_SELECTED, CONTACT_INFO,
}
