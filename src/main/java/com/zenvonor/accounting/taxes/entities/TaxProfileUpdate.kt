/*
 * Builds per-tax update payloads for a Canadian tax profile and turns them into JSON. Each factory
 * fixes the type string. When tax is collected, it slices the raw number into a base and an
 * optional suffix at fixed indices, and when it is not, it blanks the number. The private
 * constructor forces callers through these factories. toUpdateJson wraps the flag inside a
 * tax_profile object, adding the number and any non-null suffix only when collecting.
 */
package com.zenvonor.accounting.taxes.entities

import json.JsonBody

class TaxProfileUpdate private constructor(
    val id: String,
    val type: String,
    val collectTax: Boolean = true,
    val number: String,
    val suffix: String?
) {
    companion object {

        /**
         * When collectTax is true, number must have at least 13 characters or substring throws; a
         * 13-character number splits into its first 9 characters and its last 4.
         */
        fun createFederal(
            id: String,
            number: String,
            collectTax: Boolean
        ) = if (collectTax) {
            TaxProfileUpdate(
                id = id,
                type = "CA_GST_HST",
                collectTax = true,
                number = number.substring(startIndex = 0, endIndex = 9),
                suffix = number.substring(startIndex = 9, endIndex = 13)
            )
        } else {
            TaxProfileUpdate(
                id = id,
                type = "CA_GST_HST",
                collectTax = false,
                number = "",
                suffix = ""
            )
        }

        /**
         * An 8-character BC number splits into two parts of 4 characters each.
         */
        fun createPstBc(
            id: String,
            number: String,
            collectTax: Boolean
        ) = if (collectTax) {
            TaxProfileUpdate(
                id = id,
                type = "CA_PST_BC",
                collectTax = true,
                number = number.substring(startIndex = 0, endIndex = 4),
                suffix = number.substring(startIndex = 4, endIndex = 8)
            )
        } else {
            TaxProfileUpdate(
                id = id,
                type = "CA_PST_BC",
                collectTax = false,
                number = "",
                suffix = ""
            )
        }

        /**
         * Manitoba numbers keep a null suffix, as do Saskatchewan ones below, so toUpdateJson
         * writes no tax_number_suffix for them.
         */
        fun createPstMb(
            id: String,
            number: String,
            collectTax: Boolean
        ) = if (collectTax) {
            TaxProfileUpdate(
                id = id,
                type = "CA_PST_MB",
                collectTax = true,
                number = number.substring(startIndex = 0, endIndex = 9),
                suffix = null
            )
        } else {
            TaxProfileUpdate(
                id = id,
                type = "CA_PST_MB",
                collectTax = false,
                number = "",
                suffix = null
            )
        }

        fun createPstSk(
            id: String,
            number: String,
            collectTax: Boolean
        ) = if (collectTax) {
            TaxProfileUpdate(
                id = id,
                type = "CA_PST_SK",
                collectTax = true,
                number = number.substring(startIndex = 0, endIndex = 7),
                suffix = null
            )
        } else {
            TaxProfileUpdate(
                id = id,
                type = "CA_PST_SK",
                collectTax = false,
                number = "",
                suffix = null
            )
        }

        /**
         * The first 10 of 14 characters become the number and the last 4 become the suffix.
         */
        fun createQst(
            id: String,
            number: String,
            collectTax: Boolean
        ) = if (collectTax) {
            TaxProfileUpdate(
                id = id,
                type = "CA_QST",
                collectTax = true,
                number = number.substring(startIndex = 0, endIndex = 10),
                suffix = number.substring(startIndex = 10, endIndex = 14)
            )
        } else {
            TaxProfileUpdate(
                id = id,
                type = "CA_QST",
                collectTax = false,
                number = "",
                suffix = ""
            )
        }
    }
}

/**
 * An update that is not collecting sends only collect_tax, so the blank number and suffix set by
 * the factories are never written.
 */
fun TaxProfileUpdate.toUpdateJson() = JsonBody().apply {
    members.put("tax_profile", JsonBody().apply {
        putBoolean("collect_tax", collectTax)

        if (collectTax) {
            putString("tax_number", number)
            suffix?.let { putString("tax_number_suffix", it) }
        }
    })
}
