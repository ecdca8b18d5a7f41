/*
 * Three product kinds, each with a title string resource. SERVICE is the only non-product kind,
 * and STOCK is the only stock kind.
 */
package com.zenvonor.accounting.productservice.screens.model

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

enum class ProductServiceType(
    @StringRes val titleResId: Int
) {
    NON_STOCK(R.string.non_stock_title),
    STOCK(R.string.stock_title),
    SERVICE(R.string.service_title);

    val isProduct: Boolean
        get() = this != SERVICE

    val isStock: Boolean
        get() = this == STOCK
}
