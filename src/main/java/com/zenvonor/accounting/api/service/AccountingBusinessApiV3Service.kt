/*
 * Retrofit interface for the businesses endpoints, with three calls: a paged list that takes page,
 * items-per-page and attributes query values, one business by id with the same attributes filter,
 * and the lead business. All paths are relative to the Retrofit base URL, and each call suspends
 * until the parsed response arrives.
 */
package com.zenvonor.accounting.api.service

import com.zenvonor.accounting.entities.definitions.ApiList
import com.zenvonor.accounting.profile.entities.ApiBusiness

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountingBusinessApiV3Service {

    @GET("businesses")
    suspend fun getBusinesses(
            @Query("page") page: Int,
            @Query("items_per_page") pageSize: Int,
            @Query("attributes") attributes: String
    ): ApiList<ApiBusiness>

    @GET("businesses/{id}")
    suspend fun getBusiness(@Path("id") itemId: String, @Query("attributes") attributes: String): ApiBusiness

    @GET("businesses/lead")
    suspend fun getLeadBusiness(): ApiBusiness
}
