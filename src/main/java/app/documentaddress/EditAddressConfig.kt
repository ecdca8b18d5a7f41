/*
 * Serializable input for the address editor: the addresses it starts from, the selected delivery
 * setting and the flags that steer its rules.
 */
package app.documentaddress

import app.contacts.address.AddressData
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import java.io.Serializable

/**
 * documentType is the only var. isDeliveryAddress and blockMainAddressForBrexit decide canProceed.
 */
data class EditAddressConfig(var documentType: DocumentType,
                         val documentAddress: AddressData,
                         val deliveryAddress: AddressData,
                         val originalContactDeliveryAddress: AddressData,
                         val selectedDeliverySetting: AddressSource,
                         val isDeliveryAddress: Boolean,
                         val isRecargoContact: Boolean,
                         val blockMainAddressForBrexit: Boolean): Serializable
