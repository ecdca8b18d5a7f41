/*
 * Suspending Business lookups: getCurrentBusiness must return one or throw, while the
 * by-identifier lookup may return null.
 */
package app.remote

import com.zenvonor.accounting.profile.entities.Business

interface BusinessRepository {
    suspend fun getCurrentBusiness(forceRefresh: Boolean): Business
    suspend fun getBusinessByIdentifier(businessId: String, forceRefresh: Boolean): Business?
}
