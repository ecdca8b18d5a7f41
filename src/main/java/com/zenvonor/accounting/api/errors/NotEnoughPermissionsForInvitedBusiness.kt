/*
 * Exception that keeps the Business lacking permissions, so handlers can tell which business
 * failed.
 */
package com.zenvonor.accounting.api.errors

import com.zenvonor.accounting.profile.entities.Business

class NotEnoughPermissionsForInvitedBusiness(val business: Business) : Exception("Not enough permissions for invited business")
