package app.contacttax

/**
 * Keeps every BaseContactTaxRules default unchanged.
 */
class FallbackContactTaxRules(code: Int) : BaseContactTaxRules()
