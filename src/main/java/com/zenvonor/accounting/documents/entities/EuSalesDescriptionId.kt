/*
 * Sales-description identifiers with a lenient parser.
 */
package com.zenvonor.accounting.documents.entities

enum class EuSalesDescriptionId
{
    STANDARD,
    EXEMPT,
    OUTSIDE_SCOPE_OF_VAT;

    companion object
    {
        // Any name not exactly matching a constant, including an empty one, resolves to STANDARD.
        fun fromString(name: String): EuSalesDescriptionId
        {
            return EuSalesDescriptionId.values().firstOrNull { it.name == name } ?: STANDARD
        }
    }
}
