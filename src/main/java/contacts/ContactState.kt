/*
 * Immutable pair of business and contact names, exposed as Java fields.
 */
package contacts

data class ContactState(@JvmField val businessName:String,
                        @JvmField val contactName:String)
