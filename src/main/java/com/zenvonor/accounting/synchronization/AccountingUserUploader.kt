/*
 * Turns a User into an ApiUser by serializing it with the uploader's country code and sending it
 * to the user service. The returned ApiUser comes from the server, not from a local mapping.
 */
package com.zenvonor.accounting.synchronization

import accounting.sync.AccountingServiceCaller
import accounting.sync.retryIO
import app.analytics2.AnalyticsTracker
import app.remote.UserMapper
import auth.TokenManager
import com.zenvonor.accounting.api.service.AccountingUserApiV3Service
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.user.entities.ApiUser
import com.zenvonor.accounting.user.entities.User
import com.zenvonor.accounting.user.entities.toJson

// sends the user's details to the accounting user API
class AccountingUserUploader(val countryCode: Country.Code,
                   val userService: AccountingUserApiV3Service,
                   analytics: AnalyticsTracker, tokenManager: TokenManager) : AccountingServiceCaller(tokenManager, analytics), UserMapper {

    override suspend fun convertUser(user: User) : ApiUser {
        val jsonApiUser = user.toJson(countryCode)
        // The update call runs inside retryIO, which runs inside the base class's callServer, and
        // callServer's result is returned unchanged.
        val apiUser: ApiUser = callServer({
            retryIO(true) { userService.updateUser(jsonApiUser) } })
        return apiUser
    }
}
