/*
 * Declares fields shared by purchase documents, plus companion helpers that format a due date a
 * given number of days after a date and map an API status to a payable status, treating a status
 * that cannot be resolved as UNPAID.
 */
package com.zenvonor.accounting.documents.entities

import app.analytics.DateFormatter

import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import org.threeten.bp.LocalDate

/**
 * Methods shared by purchase documents
 */
interface PurchaseDocument : Document, Disputable {

	val vendorReference : String
	val taxAddressRegionId : String
	val taxCalculationMethod: String?
	val importer: Boolean

	companion object {
		fun dueDateFromDate(date: LocalDate, period: Int) : String {
			return DateFormatter.format(date.plusDays(period.toLong()))
		}

		fun isDisputed(apiStatus: ApiArtefactStatuses?) : Boolean {
			val status = PayableDocumentStatus.fromString(apiStatus?.id) ?: PayableDocumentStatus.UNPAID
			return status == PayableDocumentStatus.DISPUTED
		}

		fun parseDisputableStatus(
			apiStatus: ApiArtefactStatuses?,
			outstandingAmount: Double,
			totalAmount: Double
		) : PayableDocumentStatus {
			var status = PayableDocumentStatus.fromString(apiStatus?.id) ?: PayableDocumentStatus.UNPAID
			when (status) {
				PayableDocumentStatus.DISPUTED -> {
					// A disputed document is reported as UNPAID or PART_PAID
					status = if (outstandingAmount == totalAmount) {
						PayableDocumentStatus.UNPAID
					} else {
						PayableDocumentStatus.PART_PAID
					}
				}
				else -> { /* Ignore */ }
			}
			return status
		}
	}
}
