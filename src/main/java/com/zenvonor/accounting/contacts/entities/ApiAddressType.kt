/*
 * Maps an API address type id onto the app's AddressType.Type, and several API ids map to the same
 * app category.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.ApiField

class ApiAddressType(@ApiField("id") val id: String,
                     @ApiField("displayed_as") val displayAs: String
) : AbsApiEntity {

    /**
     * Accounts, Sales and Purchasing all map to Main, so the distinction between them is lost in
     * the app.
     */
    enum class Type(val apiId: String, val appType: AddressType.Type) {
        Delivery("DELIVERY", AddressType.Type.Delivery),
        Accounts("ACCOUNTS", AddressType.Type.Main),
        Sales("SALES", AddressType.Type.Main),
        Purchasing("PURCHASING", AddressType.Type.Main)
    }

    companion object {

        /**
         * The match is exact and case-sensitive, and any id without a match falls back to
         * Delivery; "ACCOUNTS" gives Main, while "accounts" gives Delivery.
         */
        fun getAppType(apiId: String) = Type.values().find { it.apiId == apiId }?.appType
                ?: AddressType.Type.Delivery

    }

}
