/*
 * Loads the current user on the repository's io dispatcher and reports the result, or an error, to
 * a UserListener on the main dispatcher. When the country code supports several languages, the
 * user's language part is compared with the valid locale for that country. A mismatch rewrites the
 * locale and uses repo.fetchUser's result; otherwise the loaded user is registered in the session
 * as it is. Cancellation is only logged, an ApiRequestErrorException passes its error straight on,
 * and any other exception is converted and logged to analytics before the listener hears of it.
 */
package api.impl

import android.util.Log
import app.remote.UserMapper
import app.remote.UserStore
import app.session.UserListener
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import accounting.sync.toAppError
import app.analytics.logError
import app.util.getValidLocale

internal suspend fun loadUserCoroutine(
    repo: UserRepository,
    store: UserStore,
    mapper: UserMapper,
    listener: UserListener
) {
    try {
        // The value is whichever branch ran last: fetchUser's result or the loaded user.
        var userResult = withContext(repo.dispatcher.io) {
            var fetchedUser = store.loadCurrentUser()

            Log.d("k", "Can we update user LOCALE?\nuserLocale=${fetchedUser.locale}\nbusinessCountry=${repo.session.business?.countryCode}")

            if (repo.countryCode.apiSupportsMultipleLanguages()) {
                // Strip the region from the locale, keeping only the language part
                val fetchedLocale = fetchedUser.locale?.takeWhile { it != '-' } ?: "en"
                // The comparison uses the false form, while the stored locale below uses the true
                // form, so the written value need not equal what was compared.
                val validLocale = getValidLocale(repo.countryCode, false)
                val change = fetchedLocale != validLocale

                Log.d(
                    "Locales", "LOCALE latest=$fetchedLocale" +
                    " current=$validLocale update=$change"
                )

                // A differing language means the user's locale is updated to match the countryCode.
                if (change) {
                    fetchedUser.locale = getValidLocale(repo.countryCode, true)
                    // In this branch registerUser is not called here; the user passed on is
                    // whatever fetchUser returns.
                    repo.fetchUser(mapper, fetchedUser)
                } else {
                    repo.session.registerUser(fetchedUser, null)
                    fetchedUser
                }
            } else {
                repo.session.registerUser(fetchedUser, null)
                fetchedUser
            }
        }

        // Ensure listener is executed on the main thread
        withContext(repo.dispatcher.main) {
            listener.onUser(userResult)
        }
    } catch (e: Exception) {
        // Neither listener callback runs on cancellation.
        if (e is CancellationException) {
            Log.d("k", "Upload has been cancelled.")

        } else if (e is ApiRequestErrorException) {
            withContext(repo.dispatcher.main) {
                Log.e("k", "Error fetching user information", e)

                listener.onUserError(e.error)
            }
        } else {
            withContext(repo.dispatcher.main) {
                Log.e("k", "Error fetching user information", e)

                val data = e.toAppError()
                // The error is logged to analytics before the listener is called.
                repo.analytics.logError("loadUser", data)

                listener.onUserError(data)
            }
        }
    }
}
