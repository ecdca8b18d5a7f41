/*
 * Gives stock quantity text only for stock items, and an empty string otherwise.
 */
@file:JvmName("RealmProductKt")

package com.zenvonor.accounting.productservice.entities

import android.content.Context

fun RealmProduct.stockQuantityText(context: Context): String = if (isStockItem) stockQuantity.stockQuantityText(context) else ""
