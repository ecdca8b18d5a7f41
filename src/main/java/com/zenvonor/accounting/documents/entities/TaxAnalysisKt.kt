/*
 * Tests tax lines for a nonzero total; a list qualifies when any of its lines does.
 */
@file:JvmName("TaxAnalysisKt")

package com.zenvonor.accounting.documents.entities

private fun TaxAnalysis.isGreaterThanZero() : Boolean = totalAmount > 0.0

private fun TaxAnalysis.isLessThanZero() : Boolean = totalAmount < 0.0

fun List<TaxAnalysis>.isNotZero() : Boolean = this.any { it.isNotZero() }

/**
 * Totals of zero and NaN both give false.
 */
fun TaxAnalysis.isNotZero() : Boolean = isGreaterThanZero() || isLessThanZero()
