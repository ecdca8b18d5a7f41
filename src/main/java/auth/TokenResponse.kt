package auth

import e7.b_2

data class TokenResponse(
    @b_2("scopes")                  val scopes: String?,
    @b_2("access_token")            var accessToken: String?,
    @b_2("token_type")              val tokenType: String?,
    @b_2("refresh_token")           val refreshToken: String?,
    @b_2("expires_in")              val expiresIn: Int,
    @b_2("timestamp")               val timestamp: Long,
    @b_2("requested_by_id")         val requestedById: String?,
    @b_2("refresh_token_expires_in") val refreshTokenExpiresIn: Int
) {
    /**
     * Only the requester and the two lifetimes are printed, so the access and refresh token values
     * never reach logs that print this object.
     */
    override fun toString() = """TokenResponse:
            requestedBy      = $requestedById
            expiresIn        = $expiresIn
            refreshExpiresIn = $refreshTokenExpiresIn
            """.trimIndent()
}
