/*
 * Value type holding a nullable id and a nullable name.
 */
package contacts

data class ContactAddressError(val id: String?, val name: String?)
