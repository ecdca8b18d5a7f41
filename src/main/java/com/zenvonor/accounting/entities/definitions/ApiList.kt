/*
 * Gson model of one page of a paged API response, with totals, neighbour-page links and the items
 * of that page.
 */
package com.zenvonor.accounting.entities.definitions

import com.google.gson.annotations.SerializedName

data class ApiList<T>(
        @SerializedName("\$total") val total: Int,
        @SerializedName("\$page") val page: Int,
        @SerializedName("\$next") val next: String?,
        @SerializedName("\$prev") val prev: String?,
        @SerializedName("\$itemsPerPage") val itemsPerPage: Int,
        @SerializedName("\$items") val items: List<T>
) {
    /**
     * Rounds total / itemsPerPage up to whole pages. For total 45 and itemsPerPage 20: 45 / 20 = 2
     * and the remainder 5 adds 1, giving 3. Total 40 gives 2, and total 0 gives 0.
     */
    fun pagesToSync(): Int {
        val remainder = if (total % itemsPerPage > 0) 1 else 0
        return total / itemsPerPage + remainder
    }
}
