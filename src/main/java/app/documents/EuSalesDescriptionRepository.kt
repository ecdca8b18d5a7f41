/*
 * Query contract for EU sales description records.
 */
package app.documents

import app.data.access.DtoQuery
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription

interface EuSalesDescriptionRepository : DtoQuery<RealmEuSalesDescription>
