/*
 * Completes a business login by restoring the stored user, notifying the view and binding date
 * formatting to the business's Realm configuration. Database access failures are reported to the
 * view as a corrupted-database error.
 */
package business.login

import accounting.sync.ApiError
import android.util.Log
import app.analytics.DateFormatter
import app.session.AuthListener
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.api.errors.DbAccessException
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User

class BusinessLoginPresenter(
  private val application: AccountingApplication,
  private val view: BusinessLoginView
) : AuthListener {

  /**
   * The view is told about success before businessData is set. If apiService is null, the success
   * callback is skipped, but the remaining steps still run.
   */
  override fun onLogin(user: User, data: BusinessData) {
    try {
      application.loginWithStoredUser()

      application.apiService?.let {
        view.onLoginSucceeded(user, data, it)
      }

      application.businessApi.businessData = data
      val realmConfiguration = application.applicationComponent.realmConfiguration()
      DateFormatter.attachRealmExplicit(
        realmConfiguration,
        data.id
      )
    } catch (e: DbAccessException) {
      Log.e("loginBusiness", "${e.dbFileName} ${e.cause}")
      view.showError(ApiError.CORRUPTED_DB_ERROR)
    } catch (e: IllegalStateException) {
      Log.e("loginBusiness", "IllegalStateException ${e.cause}")
      view.showError(ApiError.CORRUPTED_DB_ERROR)
    }
  }

  override fun onError(error: ApiError) {
    view.showError(error)
  }
}
