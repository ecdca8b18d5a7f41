/*
 * Retrofit interface for the current user: GET reads the user and PUT sends a JsonBody. Both calls
 * suspend and return the ApiUser from the response.
 */
package com.zenvonor.accounting.api.service

import com.zenvonor.accounting.user.entities.ApiUser

import json.JsonBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AccountingUserApiV3Service {

    @GET("user")
    suspend fun getUser(): ApiUser

    @PUT("user")
    suspend fun updateUser(@Body user: JsonBody): ApiUser

}
