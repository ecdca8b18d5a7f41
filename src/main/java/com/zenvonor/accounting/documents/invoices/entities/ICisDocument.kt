/*
 * Declares the nullable CIS values an invoice exposes: flags for CIS, materials and labour, the
 * applicable amount, and totals after deduction in document and base currency.
 */
package com.zenvonor.accounting.documents.invoices.entities

interface ICisDocument {
    val isCis: Boolean?
    val hasCisMaterials: Boolean?
    val hasCisLabour: Boolean?
    val cisApplicableAmount: Double?

    val totalAfterCisDeduction: Double?
    val baseCurrencyAfterCisDeduction: Double?
    val baseCurrencyCisApplicableAmount: Double?
}
