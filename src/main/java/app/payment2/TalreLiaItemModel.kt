/*
 * Pairs a source DTO with the line item shown for it.
 */
package app.payment2

import talrelia.PaymentLineItem
import com.zenvonor.accounting.entities.Dto

data class TalreLiaItemModel(
    val dto: Dto,
    val item: PaymentLineItem
)
