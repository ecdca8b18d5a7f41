/*
 * Checks the transactions filter rules in two ways: directly on TransactionsFilterModel for how a
 * category choice narrows the money in or out type and the category list, and through
 * TransactionsFilterPresenter bound to a recording view for the apply and clear flags. Three
 * ledger accounts serve as data: one income, one expense, and one visible for both money in and
 * money out. The presenter test binds the view first, so every later presenter call writes its
 * flags into the view's fields, where the asserts read them.
 */
package com.zenvonor.accounting.money

import app.transactions.TransactionsFilter
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.LedgerAccountType
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import transactionsfilter.TransactionsFilterModel
import transactionsfilter.TransactionsFilterPresenter
import transactionsfilter.TransactionsFilterView2

/**
 * The rules of the transactions filter screen (job 33): what choosing a category does to the money
 * in / money out type, which categories each type offers, and when the screen offers to apply or
 * clear a filter.
 */
class TransactionsFilterRulesTest {
    private val sales = LedgerAccount(id = "sales", label = "Sales", nominalCode = 4000, type = LedgerAccountType.income())
    private val rent = LedgerAccount(id = "rent", label = "Rent", nominalCode = 7100, type = LedgerAccountType.expense())
    /**
     * Although typed as income, this account is visible both ways, so it should stay in the
     * category list for either type and leave the type alone when chosen.
     */
    private val both = LedgerAccount(
        id = "both", label = "Suspense", nominalCode = 9999, type = LedgerAccountType.income(),
        visibleMoneyIn = true, visibleMoneyOut = true,
    )

    /**
     * Records only what the asserts need: the two flags and the last transaction type pushed. The
     * other view calls do nothing.
     */
    private class FlagsView : TransactionsFilterView2 {
        var hasChanges = false
        var filtersEqual = false
        var type: TransactionFilterType? = null
        override fun setFilterFlags(hasChanges: Boolean, isClearEnabled: Boolean) {
            this.hasChanges = hasChanges
            // The second flag is kept as filtersEqual, because the presenter test reads it as "the
            // edited filter is the one already applied".
            filtersEqual = isClearEnabled
        }
        override fun setFilter(filter: TransactionsFilterModel.TransactionsFilter) {}
        override fun setLedgerAccountOptions(selectedLedgerAccount: LedgerAccount?, ledgerAccounts: List<LedgerAccount>) {}
        override fun setAccountOptions(selectedAccount: com.zenvonor.accounting.account.entities.Account?, accounts: List<com.zenvonor.accounting.account.entities.Account>) {}
        override fun setAccount(selectedAccount: com.zenvonor.accounting.account.entities.Account?) {}
        override fun setLedgerAccount(selectedLedgerAccount: LedgerAccount?) {}
        override fun setTransactionType(transactionType: TransactionFilterType) { type = transactionType }
    }

    @Test
    fun choosingACategoryNarrowsTheTypeAndTheCategoriesOffered() {
        val model = TransactionsFilterModel(listOf(sales, rent, both), emptyList())
        // Rent is expense only, so choosing it moves the type from ALL to OUT. The list then drops
        // sales but keeps both, which is visible for money out.
        model.selectLedgerAccount(rent)
        assertEquals(TransactionFilterType.OUT, model.transactionType)
        assertEquals(listOf(rent, both), model.filteredLedgerAccounts)
        assertEquals(rent, model.selectedLedgerAccount)

        // A category of both kinds leaves ALL as it is, and stays chosen when the type changes
        val other = TransactionsFilterModel(listOf(sales, rent, both), emptyList())
        other.selectLedgerAccount(both)
        assertEquals(TransactionFilterType.ALL, other.transactionType)
        // Switching to IN keeps both chosen because it is visible for money in. The offered list
        // becomes sales plus both.
        other.applyTransactionType(TransactionFilterType.IN)
        assertEquals(both, other.selectedLedgerAccount)
        assertEquals(listOf(sales, both), other.filteredLedgerAccounts)
    }

    @Test
    fun pickingTheActiveTypeAgainClearsItAndTheFlagsFollowTheAppliedFilter() {
        val view = FlagsView()
        val presenter = TransactionsFilterPresenter(
            TransactionsFilterModel(listOf(sales, rent), emptyList()),
            TransactionsFilter(TransactionFilterType.IN, "", "sales"),
        )
        // Binding pushes the flags for the applied filter (type IN, category sales) before
        // anything has been edited.
        presenter.bindView(view)
        assertTrue("the applied filter has a type", view.hasChanges)
        assertFalse(view.filtersEqual)

        // Choosing sales makes the edited filter's type IN, so it now equals the applied filter.
        presenter.setLedgerAccount(sales)
        assertEquals(TransactionFilterType.IN, view.type)
        assertTrue("the edited filter is the applied one", view.filtersEqual)

        // Picking IN while IN is active turns the type back to ALL, so the edited filter no longer
        // matches the applied one.
        presenter.setTransactionType(TransactionFilterType.IN)
        assertEquals(TransactionFilterType.ALL, view.type)
        assertFalse(view.filtersEqual)
    }
}
