/*
 * Declares a suspend call that loads the current User and returns it as non-null.
 */
package app.remote

import com.zenvonor.accounting.user.entities.User

interface UserStore {

    suspend fun loadCurrentUser(): User
}
