/*
 * Checks RealmDocumentRepository's two lookups by id and document type against a Realm file made
 * for each test. The seed stores an invoice and a credit note under the same id, d1, so a lookup
 * that ignored the type could return the wrong row; d2 exists only as an invoice. findDocumentById
 * answers null when the chosen type's table lacks the id. findInvoiceById instead throws
 * UnsupportedOperationException when given a credit-note type, so its callers must pass an invoice
 * type.
 */
package com.zenvonor.accounting.db

import app.documents.RealmDocumentRepository
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.UUID

/**
 * The edit, void and payment screens load their document through RealmDocumentRepository, which
 * picks the table from the document type: an id names a row of that type only.
 */
class DocumentLookupQueriesTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        config = RealmConfiguration.Builder().name("docs-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        realm.close()
        Realm.deleteRealm(config)
    }

    @Test
    fun aDocumentIsFoundInTheTableOfItsTypeAndInvoiceLookupsRefuseOtherTypes() {
        realm.executeTransaction { r ->
            r.insertOrUpdate(RealmSalesInvoice(id = "d1", status = "UNPAID"))
            r.insertOrUpdate(RealmSalesCreditNote(id = "d1", creditNoteNumber = "CN-1", status = "VOID"))
            r.insertOrUpdate(RealmSalesInvoice(id = "d2", status = "PAID"))
        }
        val documents = RealmDocumentRepository(realm)

        assertEquals("UNPAID", (documents.findDocumentById("d1", DocumentType.SALES_INVOICE) as RealmSalesInvoice).status)
        assertEquals("CN-1", (documents.findDocumentById("d1", DocumentType.SALES_CREDIT_NOTE) as RealmSalesCreditNote).creditNoteNumber)
        // d2 has no credit-note row, so the answer is null even though an invoice with that id
        // exists.
        assertNull(documents.findDocumentById("d2", DocumentType.SALES_CREDIT_NOTE))
        assertEquals("PAID", (documents.findInvoiceById("d2", DocumentType.SALES_INVOICE) as RealmSalesInvoice).status)
        assertNull(documents.findInvoiceById("d3", DocumentType.SALES_INVOICE))
        // runCatching captures the throw, so the test can check the exception's type instead of
        // failing.
        val refused = runCatching { documents.findInvoiceById("d1", DocumentType.SALES_CREDIT_NOTE) }.exceptionOrNull()
        assertTrue(refused is UnsupportedOperationException)
    }
}
