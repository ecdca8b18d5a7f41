/*
 * Marks a document that exposes a nullable domestic reverse charge flag.
 */
package com.zenvonor.accounting.documents.entities

interface ApiDrcDocument {
    val domesticReverseCharge: Boolean?
}
