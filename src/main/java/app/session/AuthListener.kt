/*
 * Callback for a login attempt: either the signed-in user with business data, or an ApiError.
 */
package app.session

import accounting.sync.ApiError
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User

interface AuthListener{
    fun onLogin(user: User, business: BusinessData)
    fun onError(error: ApiError)
}
