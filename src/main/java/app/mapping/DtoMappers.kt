/*
 * Turns stored Realm records into the app's objects. Each function hands the record to
 * RealmDtoMapper.realmToDto and casts the result to the expected type. If the mapper returns some
 * other type, the cast throws ClassCastException.
 */
package app.mapping

import app.format.RealmDtoMapper
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia

/** Stored records as the app's objects, through the one mapper the store uses. */
fun RealmContact.toContact(): Contact = RealmDtoMapper.realmToDto(this) as Contact

fun RealmTalreLia.toPayment(): Payment = RealmDtoMapper.realmToDto(this) as Payment

/**
 * TransactionDaoImpl's list mapping quietly drops results that are not a Transaction, while this
 * single mapping throws instead.
 */
fun RealmTransaction.toTransaction(): Transaction = RealmDtoMapper.realmToDto(this) as Transaction

fun RealmSalesQuoteEstimate.toQuoteEstimate(): SalesQuoteEstimate = RealmDtoMapper.realmToDto(this) as SalesQuoteEstimate

fun RealmDocument.toDocument(): Document = RealmDtoMapper.realmToDto(this) as Document
