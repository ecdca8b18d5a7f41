package com.zenvonor.accounting.api.service

import auth.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service of the token endpoint: trades the code of the sign-in page's redirect, or a
 * refresh token, for an access token. The path is absolute, so it does not hang on the API's
 * version path.
 */
interface AccountingAuthV3Service {

    @FormUrlEncoded
    @POST("/oauth/token")
    suspend fun getToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String?
    ): TokenResponse

    @FormUrlEncoded
    @POST("/oauth/token")
    suspend fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): TokenResponse
}
