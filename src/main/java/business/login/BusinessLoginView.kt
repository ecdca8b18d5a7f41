/*
 * Callbacks the login presenter uses to report a successful business login or an API error.
 */
package business.login

import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User

interface BusinessLoginView {
  fun onLoginSucceeded(user: User, business: BusinessData, apiService: DocumentApiService)
  fun showError(error: ApiError)
}
