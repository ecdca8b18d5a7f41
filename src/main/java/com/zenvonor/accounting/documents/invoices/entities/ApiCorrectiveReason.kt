package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

/**
 * Corrective reason reference read from "corrective_reason_code"; id is mutable while the display
 * text is fixed once parsed.
 */
class ApiCorrectiveReason(
    @b_2("id")
    var id: String,
    @b_2("displayed_as")
    val displayAs: String
) : AbsApiEntity
