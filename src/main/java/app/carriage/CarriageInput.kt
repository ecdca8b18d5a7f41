package app.carriage

import com.zenvonor.accounting.productservice.screens.model.ProductServiceType

/**
 * What the product or service form is opened for: the kind of item, the id of the item edited
 * ([value], empty for a new one) and the description given to the default tax rate.
 */
data class CarriageInput(
    val productServiceType: ProductServiceType,
    val value: String = "",
    val description: String = ""
)
