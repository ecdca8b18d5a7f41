package app.subscription

import am.f0_2
import app.session.AuthListener
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User

/**
 * Holds the business data for the session; setBusinessData accepts null and getBusinessData may
 * return null.
 */
interface BusinessStore {

    fun syncBusiness(scope: f0_2, user: User, listener: AuthListener)

    fun getBusinessData(): BusinessData?

    fun setBusinessData(businessData: BusinessData?)

    suspend fun getLeadBusiness(): Business

}
