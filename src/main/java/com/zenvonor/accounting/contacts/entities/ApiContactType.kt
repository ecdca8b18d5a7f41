/*
 * Maps contact type entries between API ids and the app's ContactType.Type, falling back to Other
 * when nothing matches.
 */
package com.zenvonor.accounting.contacts.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiContactType(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity {

    enum class Type(val apiId: String, val appType: ContactType.Type) {
        Customer("CUSTOMER", ContactType.Type.Customer),
        Supplier("VENDOR", ContactType.Type.Supplier),
        Other("", ContactType.Type.Other)

    }

    /**
     * Both flags read id as an API id, so "VENDOR" sets isSupplier and an unknown id makes both
     * false.
     */
    val isCustomer get() = getAppType(id) == ContactType.Type.Customer
    val isSupplier get() = getAppType(id) == ContactType.Type.Supplier


    companion object {

        /**
         * Compares aoId with each entry's appType name and returns that entry's apiId.
         */
        fun getApiId(aoId: String): String = (Type.values().find { it.appType.name == aoId } ?: Type.Other).apiId

        fun getAppType(apiId: String): ContactType.Type = (Type.values().find { it.apiId == apiId } ?: Type.Other).appType

    }


}
