package app.subscription

import app.session.AuthListener
import kotlinx.coroutines.CoroutineScope
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User

/**
 * Holds the business data for the session; it may be null.
 */
interface BusinessStore {

    fun syncBusiness(scope: CoroutineScope, user: User, listener: AuthListener)

    var businessData: BusinessData?

    suspend fun getLeadBusiness(): Business

}
