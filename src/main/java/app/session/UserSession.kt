package app.session

import auth.TokenResponse
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User

/*
  This interface abstracts the general aspect of a user session.
 */
interface UserSession {
    fun getUser():User?
    val business: BusinessData?
    fun registerUser(user: User?, tokenResponse: TokenResponse?)
    /**
     * Stores the business so it can be read through the business property.
     */
    fun registerBusiness(business: BusinessData)
    /**
     * Clears the user together with all related session state.
     */
    fun unregisterUser()
    fun unregisterBusiness()
}
