/*
 * Wraps a VatBreakdownCalculator so it serves as a VatBreakdownSource.
 */
package app.vat.breakdown

class VatBreakdownCalculatorHolder(
    val calculator: VatBreakdownCalculator
) : VatBreakdownSource
