/*
 * Holds an auth token reply parsed by Gson, with each property mapped from its snake_case JSON
 * key.
 */
package auth

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("scopes")                  val scopes: String?,
    @SerializedName("access_token")            var accessToken: String?,
    @SerializedName("token_type")              val tokenType: String?,
    @SerializedName("refresh_token")           val refreshToken: String?,
    @SerializedName("expires_in")              val expiresIn: Int,
    @SerializedName("timestamp")               val timestamp: Long,
    @SerializedName("requested_by_id")         val requestedById: String?,
    @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Int
) {
    /**
     * Prints only the requester and the two expiry values, so the token strings, type and scopes
     * never appear in the text.
     */
    override fun toString() = """TokenResponse:
            requestedBy      = $requestedById
            expiresIn        = $expiresIn
            refreshExpiresIn = $refreshTokenExpiresIn
            """.trimIndent()
}
