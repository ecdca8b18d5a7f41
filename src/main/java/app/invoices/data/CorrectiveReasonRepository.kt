/*
 * Exposes DtoQuery over corrective reasons, with no members of its own.
 */
package app.invoices.data

import app.data.access.DtoQuery
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason

interface CorrectiveReasonRepository : DtoQuery<RealmCorrectiveReason>
