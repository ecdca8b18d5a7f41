/*
 * Analytics snapshot of business id, country and subscription DTO.
 */
package app.analytics3

import com.zenvonor.accounting.settings.entities.Subscription

data class BusinessAnalytics(
    val businessId: String?,
    val countryCode: String?,
    val subscription: Subscription?
)
