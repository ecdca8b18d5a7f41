package com.zenvonor.accounting.profile.entities

import android.util.Log

import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.settings.entities.ApiSubscription

import json.ApiField

/**
 * Mobile representation of business.
 */
data class ApiBusiness(
    /**
     * API id
     */
    @ApiField("id") val id: String,
    /**
     * Name displayed in business selection and in the app bar
     */
    @ApiField("displayed_as") val displayAs: String? = null,
    /**
     * Full official business name
     */
    @ApiField("name") val name: String? = null,
    /**
     * Address
     */
    @ApiField("address_line_1") val addressLine1: String? = null,
    /**
     * Address - optional (2nd line)
     */
    @ApiField("address_line_2") val addressLine2: String? = null,
    /**
     * City
     */
    @ApiField("city") val city: String? = null,
    /**
     * Postcode
     */
    @ApiField("postal_code") val postCode: String? = null,
    /**
     * Contact phone number
     */
    @ApiField("telephone") val telephone: String? = null,
    /**
     * Contact mobile number
     */
    @ApiField("mobile") val mobile: String? = null,
    /**
     * Business website
     */
    @ApiField("website") val website: String? = null,
    /**
     * Region - only needed for CA
     */
    @ApiField("region") val region: String? = null,
    /**
     * Country
     */
    @ApiField("country") val country: ApiCountry? = null,
    /**
     * List of Sage subscriptions
     */
    @ApiField("subscriptions") val subscriptions: List<ApiSubscription>? = null,
    /**
     * User roles
     */
    @ApiField("user_roles") val userRoles: List<String>? = null,
    /**
     * True if UK business is in Northern Ireland
     */
    @ApiField("ni_based") val niBased: Boolean? = null,
    @ApiField("back_office_ref") val backOfficeRef: String? = null,
    @ApiField("user_permissions") val userPermissions: List<UserPermissions>? = null,
) : AbsApiEntity {

    /**
     * A missing country id is looked up as an empty string, so the result depends on how
     * fromString maps it.
     */
    private fun hasAddressData() = when (Country.Code.fromString(country?.id ?: "")) {
        // Canadian businesses count as having address data only when a region is set; OTHER never
        // does, every remaining code always does.
        Country.Code.CA -> !region.isNullOrEmpty()
        Country.Code.OTHER -> false
        else -> true
    }

    private fun hasAllUserPermissions(): Boolean {
        // A null or empty permission list never grants access here; access then depends only on
        // user roles.
        val permissions = userPermissions?.takeIf { it.isNotEmpty() } ?: return false
        val area = permissions.filter { it.area.startsWith("accounting") }
        // When no permission covers an "accounting" area, access is not granted; otherwise every such
        // entry must be "full_access".
        if (area.isEmpty()) return false

        return area.all { it.role == "full_access" }
    }


    private fun hasSubscriptions() = !subscriptions.isNullOrEmpty()

    /**
     * Complete needs both address data and at least one subscription; either missing makes the
     * business shallow.
     */
    private fun isComplete() = hasAddressData() && hasSubscriptions()

    private fun isShallow() = !isComplete()

    /**
     * Logs an error with a stack trace if the Business structure is not complete enough
     */
    fun assertIsComplete(msg: String) {
        // This only logs and dumps the stack; it never throws, so callers continue with an
        // incomplete business.
        if (!isComplete()) {
            Log.e("ApiBusiness", " Not complete ApiBusiness $id $displayAs\n$msg")
            Thread.dumpStack()
        }
    }

    /**
     * Logs an error with a stack trace if the Business structure is not shallow enough. Shallow does not contain any address data
     */
    fun assertIsShallow(msg: String) {
        if (!isShallow()) {
            Log.e("ApiBusiness", " Not shallow ApiBusiness $id $displayAs\n$msg")
            Thread.dumpStack()
        }
    }

    /**
     * Either role alone is enough; a null role list falls through to the permission check.
     */
    fun hasAccessRights() = userRoles?.any { it == "business_owner" || it == "system_manager" } == true || hasAllUserPermissions()

    /**
     * This omits niBased and userPermissions, so log lines never show them.
     */
    override fun toString(): String = "ApiBusiness(" +
            "id='$id', " +
            "displayAs='$displayAs', " +
            "name=$name" +
            ", addressLine1=$addressLine1" +
            ", addressLine2=$addressLine2" +
            ", city=$city" +
            ", postCode=$postCode" +
            ", telephone=$telephone" +
            ", mobile=$mobile" +
            ", website=$website" +
            ", region=$region" +
            ", country=$country" +
            ", subscriptions=$subscriptions" +
            ", userRoles=$userRoles" +
            ", backOfficeRef=$backOfficeRef" +
            ")"
}
