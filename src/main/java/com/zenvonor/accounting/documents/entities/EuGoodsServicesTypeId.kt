/*
 * Names the goods-or-services choice.
 */
package com.zenvonor.accounting.documents.entities

enum class EuGoodsServicesTypeId
{
    GOODS,
    SERVICES;

    companion object
    {
        // Exact, case-sensitive name match; any unmatched name, such as "goods", yields GOODS.
        fun fromString(name: String): EuGoodsServicesTypeId
        {
            return EuGoodsServicesTypeId.values().firstOrNull { it.name == name } ?: GOODS
        }
    }
}
