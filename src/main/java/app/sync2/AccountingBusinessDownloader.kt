/*
 * Fetches business records from the accounting business API and maps them into Business entities
 * tagged with the constructor's country code. Each request runs through retryIO(true), nested
 * inside callServer from the AccountingServiceCaller base, which receives the token manager and
 * analytics tracker.
 */
package app.sync2

import accounting.sync.AccountingServiceCaller
import accounting.sync.retryIO
import app.analytics2.AnalyticsTracker
import app.remote.BusinessRepository
import auth.TokenManager
import com.zenvonor.accounting.api.service.AccountingBusinessApiV3Service
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.user.entities.toDto

class AccountingBusinessDownloader(
    private val countryCode: Country.Code,
    private val businessService: AccountingBusinessApiV3Service,
    analytics: AnalyticsTracker,
    tokenManager: TokenManager,
) : AccountingServiceCaller(tokenManager, analytics), BusinessRepository {

    override suspend fun getCurrentBusiness(
        includeAll: Boolean
    ): Business {
        // getLeadBusiness takes no identifier, and includeAll only affects the mapping afterwards.
        val response = callServer {
            retryIO(true) {
                businessService.getLeadBusiness()
            }
        }
        return response.toDto(countryCode, includeAll)
    }

    override suspend fun getBusinessByIdentifier(
        identifier: String,
        includeAll: Boolean
    ): Business? {
        val response = callServer {
            retryIO(true) {
                // The "all" argument is passed on every lookup; includeAll is applied only
                // when the response is mapped.
                businessService.getBusiness(identifier, "all")
            }
        }
        // A null response yields null rather than a Business, so callers must handle a missing
        // business.
        return response?.toDto(countryCode, includeAll)
    }
}
