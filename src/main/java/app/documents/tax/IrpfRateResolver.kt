/*
 * Supplies the validation rules for documents with IRPF withholding and resolves the withholding
 * rate. The rate comes from the state first, then the stored document, then the financial settings
 * default.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.vat.rules.IrpfRule
import app.vat.rules.ValidationRule
import app.vat.rules.WithholdingRule

object IrpfRateResolver {

    /**
     * The IRPF and withholding rules come first, followed by the shared address rules.
     */
    val sectionTypes: List<ValidationRule> =
        listOf(IrpfRule.rule, WithholdingRule.rule) +
                DocumentAddressLogic.addressSectionTypes

    fun getWithholdingRate(
        state: DocumentState,
        resources: DocumentResources
    ): Double {
        // A non-null state rate wins even if it is zero. A document rate is used only above zero,
        // so 0.0 falls through to taxDefaultIrpf.
        return state.withholdingTaxRate
            ?: resources.document
                ?.takeIf { it.withholdingTaxRate > 0 }
                ?.withholdingTaxRate
            ?: resources.financialSettings.taxDefaultIrpf
    }

}
