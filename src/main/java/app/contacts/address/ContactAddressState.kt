/*
 * Holds the main and shipping addresses being edited, with useMainForShipping true by default;
 * toString spells out each field.
 */
package app.contacts.address

data class ContactAddressState(
        val mainAddress: EditAddress = EditAddress(),
        val shippingAddress: EditAddress = EditAddress(),
        val useMainForShipping: Boolean = true
){
        override fun toString(): String = "ContactAddressState(mainAddress=$mainAddress, " +
                "shippingAddress=$shippingAddress, " +
                "useMainForShipping=$useMainForShipping)"
}
