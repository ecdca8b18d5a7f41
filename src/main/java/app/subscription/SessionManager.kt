package app.subscription

import am.f0_2
import accounting.sync.SyncListener
import app.session.UserListener
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.user.entities.User

/**
 * Session operations; the asynchronous calls take a scope and report their result through the
 * listener they are given.
 */
interface SessionManager {

    fun getUser(): User

    fun register(scope: f0_2, user: User, listener: DocumentApiService.DtoResultListener)

    fun fetch(scope: f0_2, listener: UserListener)

    fun sendRequest(scope: f0_2, email: String, password: String, listener: SyncListener)

    fun clear()

}
