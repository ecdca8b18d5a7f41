/*
 * Loads the current user from the server and converts it to the app's User model for a fixed
 * country. The fetch runs retryIO inside callServer, which comes from a base class given the token
 * manager and analytics tracker.
 */
package app.sync2

import accounting.sync.AccountingServiceCaller
import accounting.sync.retryIO
import app.analytics2.AnalyticsTracker
import app.remote.UserStore
import auth.TokenManager
import com.zenvonor.accounting.api.service.AccountingUserApiV3Service
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.user.entities.ApiUser
import com.zenvonor.accounting.user.entities.User
import com.zenvonor.accounting.user.entities.toDto

class UserDownloader(
    private val countryCode: Country.Code,
    private val userService: AccountingUserApiV3Service,
    analytics: AnalyticsTracker,
    tokenManager: TokenManager) : AccountingServiceCaller(tokenManager, analytics), UserStore {

    override suspend fun loadCurrentUser(): User {
        val apiUser: ApiUser = callServer {
            // The first retryIO flag is true here, while the upload calls pass false.
            retryIO(true) { userService.getUser() }
        }
        // The country comes from the constructor, not the response, so every user this downloader
        // loads shares it.
        return apiUser.toDto(countryCode)
    }

}
