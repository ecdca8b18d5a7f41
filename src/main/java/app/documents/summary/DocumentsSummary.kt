/*
 * Turns Realm query results from four repositories (invoices, correctives, quick entries and
 * credit notes) into LiveData counts, totals and a combined DocumentsSummary2. Leaf properties
 * wrap repository queries with asLiveObject. Each MediatorLiveData aggregate merges several leaves
 * with addMergeSources, and an updater object reads the leaves' current values back from this
 * instance. Because every property is lazy, a query runs only when a consumer first reaches it,
 * directly or through an aggregate. The two RealmFilterLiveData sources get their date filter only
 * through observeSources.
 */
package app.documents.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import api.impl.isSpain
import app.creditnote.repository.CreditNoteRepository
import app.invoices.data.SearchableRepository
import app.quickentry.dao.QuickEntryQueries
import app.realm.livedata.addMergeSources
import app.realm.livedata.asLiveObject
import app.realm.livedata.RealmFilterLiveData
import org.threeten.bp.LocalDateTime
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import io.realm.RealmResults
import io.realm.RealmModel
import io.realm.RealmObject

/**
 * The invoice and corrective types need only be RealmModel, while quick entries and credit notes
 * must be RealmObject; the internal constructor keeps creation inside the module.
 */
class DocumentsSummary<Invoice : RealmModel, Corrective : RealmModel, QuickEntry : RealmObject, CreditNote : RealmObject> internal constructor(
        val countryCode: Country.Code,
        val invoiceRepository: SearchableRepository<Invoice>,
        val correctiveRepository: SearchableRepository<Corrective>,
        val creditNoteRepository: CreditNoteRepository<CreditNote>,
        internal val quickEntryRepository: QuickEntryQueries<QuickEntry>
) {

    /**
     * Counts every record of all four kinds, taken from the getAllAsync leaves rather than the
     * unpaid ones.
     */
    val countLiveData: LiveData<Int> by lazy {
        MediatorLiveData<Int>().also { sumResult ->
            sumResult.addMergeSources(
                    *arrayOf(invoicesLiveData, correctivesLiveData, quickEntriesLiveData, creditNotesLiveData),
                    action = InvoiceCountSumUpdater(this, sumResult)
            )
        }
    }

    /**
     * Touching this creates all seven aggregates and, through them, nearly every leaf query.
     */
    val summaryLiveData: LiveData<DocumentsSummary2> by lazy {
        MediatorLiveData<DocumentsSummary2>().also {
            it.addMergeSources(
                    *arrayOf(
                            totalLiveData,
                            totalCountLiveData,
                            balanceLiveData,
                            balanceCountLiveData,
                            outstandingLiveData,
                            outstandingCountLiveData,
                            countLiveData
                    ),
                    action = DocumentsSummaryUpdater(this, it)
            )
        }
    }

    /**
     * Shares its four unpaid sources with totalCountLiveData; the two differ only in the updater,
     * so this one carries a Double and the count carries an Int.
     */
    val totalLiveData: LiveData<Double> by lazy {
        MediatorLiveData<Double>().also {
            it.addMergeSources(
                    *arrayOf(
                            openInvoices,
                            invoiceQuickEntries,
                            openCorrectives,
                            creditNoteQuickEntries
                    ),
                    action = DocumentTotalUpdater(this, it)
            )
        }
    }

    val totalCountLiveData: LiveData<Int> by lazy {
        MediatorLiveData<Int>().also {
            it.addMergeSources(
                    *arrayOf(
                            openInvoices,
                            invoiceQuickEntries,
                            openCorrectives,
                            creditNoteQuickEntries
                    ),
                    action = DocumentCountUpdater(this, it)
            )
        }
    }

    val balanceLiveData: LiveData<Double> by lazy {
        MediatorLiveData<Double>().also {
            // The balance pair reads the date-filtered sources, so it follows whatever filter
            // observeSources last set.
            it.addMergeSources(*arrayOf(invoicesSource, correctivesSource), action = OutstandingTotalUpdater2(this, it))
        }
    }

    val balanceCountLiveData: LiveData<Int> by lazy {
        MediatorLiveData<Int>().also {
            it.addMergeSources(*arrayOf(invoicesSource, correctivesSource), action = InvoiceCountUpdater2(this, it))
        }
    }

    val outstandingLiveData: LiveData<Double> by lazy {
        MediatorLiveData<Double>().also {
            // When isSpain is true, outstanding is fixed at 0.0 with no sources attached, so it
            // never updates; outstandingCountLiveData does the same with 0.
            if (isSpain(countryCode)) {
                it.value = 0.0
            } else {
                it.addMergeSources(
                        *arrayOf(
                                openCreditNotes,
                                creditNoteQuickEntries
                        ),
                        action = OutstandingTotalUpdater(this, it)
                )
            }
        }
    }

    val outstandingCountLiveData: LiveData<Int> by lazy {
        MediatorLiveData<Int>().also {
            if (isSpain(countryCode)) {
                it.value = 0
            } else {
                it.addMergeSources(
                        *arrayOf(
                                openCreditNotes,
                                creditNoteQuickEntries
                        ),
                        action = InvoiceCountUpdater(this, it)
                )
            }
        }
    }

    /**
     * Each leaf is built once per instance, so an aggregate that lists it shares a single query
     * with any other aggregate that lists it.
     */
    val invoicesLiveData: LiveData<RealmResults<Invoice>> by lazy {
        invoiceRepository.getAllAsync().asLiveObject()
    }

    val correctivesLiveData: LiveData<RealmResults<Corrective>> by lazy {
        correctiveRepository.getAllAsync().asLiveObject()
    }

    val quickEntriesLiveData: LiveData<RealmResults<QuickEntry>> by lazy {
        quickEntryRepository.getAllAsync().asLiveObject()
    }

    val creditNotesLiveData: LiveData<RealmResults<CreditNote>> by lazy {
        creditNoteRepository.getAllAsync().asLiveObject()
    }

    val openInvoices: LiveData<RealmResults<Invoice>> by lazy {
        invoiceRepository.getUnpaid().asLiveObject()
    }

    val openCreditNotes: LiveData<RealmResults<CreditNote>> by lazy {
        creditNoteRepository.getUnpaid().asLiveObject()
    }

    val openCorrectives: LiveData<RealmResults<Corrective>> by lazy {
        correctiveRepository.getUnpaid().asLiveObject()
    }

    val invoiceQuickEntries: LiveData<RealmResults<QuickEntry>> by lazy {
        quickEntryRepository.queryUnpaidByType(QuickEntryType.INVOICE).asLiveObject()
    }

    /**
     * Feeds totalLiveData, totalCountLiveData and both outstanding aggregates.
     */
    val creditNoteQuickEntries: LiveData<RealmResults<QuickEntry>> by lazy {
        quickEntryRepository.queryUnpaidByType(QuickEntryType.CREDIT_NOTE).asLiveObject()
    }

    val invoicesSource: RealmFilterLiveData<Invoice> by lazy {
        // Unlike the plain leaves, the two filtered sources are built from query objects that take
        // this summary.
        RealmFilterLiveData<Invoice>(UnpaidQuery(this))
    }

    val correctivesSource: RealmFilterLiveData<Corrective> by lazy {
        RealmFilterLiveData<Corrective>(CreditNotesQuery(this))
    }

    /**
     * Both sources get the same date, so the invoice and corrective balances always use one
     * filter.
     */
    fun observeSources(filter: LocalDateTime) {
        invoicesSource.setFilter(filter)
        correctivesSource.setFilter(filter)
    }
}
