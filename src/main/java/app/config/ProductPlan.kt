/*
 * Product plans, each pairing a plan name with a product name.
 */
package app.config

enum class ProductPlan(val plan: String, val product: String) {
    MYSAGEONE("micro", "accounting"),
    CENTRAL("start", "accounting")
}
