/*
 * Gson model of the business settings returned by the API, mapping snake_case JSON keys onto
 * Kotlin properties. Every field is nullable, so a key missing from the response leaves that
 * property null.
 */
package com.zenvonor.accounting.settings.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

data class ApiBusinessSettings(
    @SerializedName("siret") val siretNumber: String?,
    @SerializedName("management_centre_member") val managementCentreMember: Boolean?,
    @SerializedName("rcs_number") val rcsNumber: String?,
    @SerializedName("share_capital") val shareCapital: String?,
    @SerializedName("business_activity_type") val businessActivityType: ApiBusinessActivityType?,
    @SerializedName("legal_form_type") val legalFormType: ApiLegalFormType?,
    @SerializedName("default_ledger_accounts") val defaultLedgerAccounts: ApiDefaultLedgerAccounts?,
) : AbsApiEntity
