/*
 * Holds a tax scheme from Gson with a mutable id; NOT_REGISTERED is a companion val, not a const.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiTaxScheme(
    @SerializedName("id") var id: String = "",
    @SerializedName("displayed_as") val displayAs: String = ""
) : AbsApiEntity {

    companion object {
        val NOT_REGISTERED = "NOT_REGISTERED"
    }
}
