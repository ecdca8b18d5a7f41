/*
 * Declares the session operations on the current user: reading it, registering and fetching it in
 * a coroutine scope with result listeners, sending a code and code verifier with an access-token
 * listener, and clearing.
 */
package app.subscription

import app.session.UserListener
import kotlinx.coroutines.CoroutineScope
import sync.AccessTokenListener
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.user.entities.User

interface SessionManager {

    fun getUser(): User?

    fun register(scope: CoroutineScope, user: User, listener: DocumentApiService.DtoResultListener)

    fun fetch(scope: CoroutineScope, listener: UserListener)

    fun sendRequest(scope: CoroutineScope, code: String, codeVerifier: String, listener: AccessTokenListener?)

    fun clear()

}
