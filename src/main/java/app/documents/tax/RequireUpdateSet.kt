/*
 * Holds replaceable predicates that compare an old and a new DocumentState to decide whether
 * dependent data must be recomputed. Callers swap any predicate through the constructor or copy.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

/**
 * showSupplierReferenceWarning has no usable default and throws unless one is supplied.
 * loadLineItems is true when the consignment flag, contact, tax total, reverse charge, date,
 * lines, postponed accounting, domestic reverse charge or IRPF setting differs. Original date,
 * draft and carriage count only when that section applies. A change to notes alone gives false.
 */
data class RequireUpdateSet(
    val showSupplierReferenceWarning: (DocumentState, DocumentState) -> Boolean = { _, _ ->
        throw IllegalArgumentException("This should be customized")
    },
    val loadLineItems: (CalculatedSet, DocumentState, DocumentState, DocumentResources) -> Boolean =
        { calc, o, n, r ->
            (o.destinationVatConsignmentChecked != n.destinationVatConsignmentChecked)
                    || (o.contact != n.contact) ||
                    calc.taxTotal(o, r) != calc.taxTotal(n, r)
                    || calc.reverseCharge(o, r) != calc.reverseCharge(n, r) ||
                    o.date != n.date
                    || (calc.originalDateShown(r) && (o.originalInvoiceDate != n.originalInvoiceDate)) ||
                    o.currentLines != n.currentLines
                    || (calc.showDraftSection(r) && (o.draft != n.draft)) ||
                    (r.hasCarriageCharge() && (o.carriageData != n.carriageData))
                    || (o.postponedAccountingChecked != n.postponedAccountingChecked) ||
                    (o.domesticReverseChargeChecked != n.domesticReverseChargeChecked)
                    || (o.includeIRPF != n.includeIRPF)
        }
)
