/*
 * Serializable result of the address editor: the chosen address and its delivery setting, which
 * may be null.
 */
package app.documentaddress

import app.contacts.address.AddressData
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import java.io.Serializable

data class DocumentAddressResult(val address: AddressData,
                                 val deliverySetting: AddressSource?): Serializable
