package app.contacts.address

data class ContactAddressState(
        val main: EditAddress = EditAddress(),
        val shipping: EditAddress = EditAddress(),
        val useMainForShipping: Boolean = true
){
        /**
         * Spelled out by hand with the same fields a data class would print.
         */
        override fun toString(): String = "ContactAddressState(main=$main, " +
                "shipping=$shipping, " +
                "useMainForShipping=$useMainForShipping)"
}
