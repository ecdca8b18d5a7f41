package sync

import accounting.sync.ApiError

/**
 * Told when the code of the sign-in page has been traded for an access token, or why it could
 * not be.
 */
interface AccessTokenListener {
    fun onAccessTokenReceived()
    fun onAccessTokenError(error: ApiError)
}
