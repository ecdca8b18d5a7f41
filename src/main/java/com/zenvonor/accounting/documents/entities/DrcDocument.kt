/*
 * Marks documents that carry a domestic reverse charge flag.
 */
package com.zenvonor.accounting.documents.entities

interface DrcDocument {

    val domesticReverseCharge: Boolean

}
