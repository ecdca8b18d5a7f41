/*
 * Loads the business the user works in and reports the outcome through AuthListener. The download
 * runs on the IO dispatcher: with no stored business id it asks for the current (lead) business,
 * otherwise for the stored id, and a hit is registered in businessStore and kept in a local. Back
 * on the main dispatcher the business is stored on api and onLogin fires, or onError receives an
 * InvalidBusinessId when nothing came back. Thrown exceptions end in onError calls, except
 * cancellation, which is only logged.
 */
package api.impl

import android.util.Log
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.errors.InvalidBusinessId
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.toBusinessData
import com.zenvonor.accounting.user.entities.User
import accounting.sync.toAppErrorWithDefaults
import app.sync2.AccountingBusinessDownloader
import app.util.trackError
import app.session.AuthListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun loadCurrentBusiness(api: BusinessRepository, accountService: AccountingBusinessDownloader,
                                authListener: AuthListener, user: User) {
    try {
        // Read once before switching dispatchers; a null or blank id selects the lead-business
        // request below.
        val existingBusinessId = api.businessData?.id
        var businessData: BusinessData? = null

        withContext(api.dispatcher.io()) {

            val resources = if (existingBusinessId.isNullOrBlank()) {
                Log.d("MULTI", "Getting LEAD business...")
                accountService.getCurrentBusiness(includeAll = true)
            } else {
                Log.d("MULTI", "Getting CURRENT business...")
                accountService.getBusinessByIdentifier(existingBusinessId, includeAll = true)
            }

            if (resources != null) {
                // Cache the loaded business data.
                api.businessStore.registerBusiness(resources.toBusinessData())
                businessData = resources.toBusinessData()

                // A lead business is expected to be owned by the user; only log when it is not.
                if (existingBusinessId.isNullOrBlank() && !resources.userRoles.contains("business_owner")) {
                    Log.e("MULTI", "LEAD BUSINESS found that is not business_owner: $resources")
                }
            }

        }

        // The api.businessData write and the listener calls happen on the main dispatcher;
        // businessData is still null here when the download returned null.
        withContext(api.dispatcher.main()) {
            businessData?.let {
                api.businessData = it
                authListener.onLogin(user, it)
            } ?: run {
                // We got an invalid businessId and raise an error.
                authListener.onError(InvalidBusinessId(api.businessData?.id!!).toAppErrorWithDefaults())
            }
        }

    } catch (e: Exception) {
        // API errors pass on their own error; any other exception is converted with defaults and
        // tracked under "loadBusiness" before it reaches the listener.
        when (e) {
            is CancellationException -> Log.d("f", "Business load has been cancelled.")
            is ApiRequestErrorException -> withContext(api.dispatcher.main()) {
                Log.e("f", "Error fetching business information", e)
                authListener.onError(e.error)
            }
            else -> withContext(api.dispatcher.main()) {
                Log.e("f", "Error fetching business information", e)
                val error = e.toAppErrorWithDefaults()
                api.analytics.trackError("loadBusiness", error)
                authListener.onError(error)
            }
        }
    }

}
