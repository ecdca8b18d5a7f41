/*
 * VatRule whose appliesTo returns true unconditionally; resolveRule uses it for GB-business sales
 * after the transition.
 */
package app.tax.rules

internal class AlwaysApplicableRule : VatRule {

    override fun appliesTo() = true
}
