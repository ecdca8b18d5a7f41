package app.subscription

import accounting.sync.SyncListener
import app.session.UserListener
import kotlinx.coroutines.CoroutineScope
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.user.entities.User

/**
 * Session operations; the asynchronous calls take a scope and report their result through the
 * listener they are given.
 */
interface SessionManager {

    fun getUser(): User?

    fun register(scope: CoroutineScope, user: User, listener: DocumentApiService.DtoResultListener)

    fun fetch(scope: CoroutineScope, listener: UserListener)

    fun sendRequest(scope: CoroutineScope, email: String, password: String, listener: SyncListener)

    fun clear()

}
