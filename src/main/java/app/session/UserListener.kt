package app.session

import accounting.sync.ApiError
import com.zenvonor.accounting.user.entities.User

/*
 An abstraction for different types of listeners that want to deal with the user.
 */
interface UserListener {
    /**
     * Called with the user once it is available.
     */
    fun onUser(user: User)
    /**
     * Called instead of onUser when getting the user fails.
     */
    fun onUserError(error: ApiError)
}
