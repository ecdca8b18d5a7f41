package app.vat

/**
 * Tax registration categories
 */
enum class TaxRegistrationType {
	/**
	 * No behaviour is attached here.
	 */
	HOME_TAX,
	EU_TAX_REGISTERED,
	EU_NOT_TAX_REGISTERED,
	REST_OF_WORLD_TAX
}
