package app.vat.breakdown

/**
 * What the VAT breakdown screen is shown from; VatBreakdownCalculatorHolder hands a calculator
 * on as one.
 */
interface VatBreakdownSource
