/*
 * Hosts TransactionFilterFragment in a slide-up dialog screen and turns the user's choice into a
 * stored filter and an activity result. onCreate sets up analytics, the business id and a
 * FilterPreferenceStore, then adds the fragment only on first creation, passing on the launching
 * intent's FilterArgs. setFilterView stores the listener that onActivityResult forwards picked
 * account ids to. onLedgerAccountSelected updates the cache, logs the choice, returns FilterArgs
 * to the caller and closes the screen with onBackPressed.
 */
package com.zenvonor.accounting.transactions.screens.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.activity.BaseActivity
import app.data.FilterPreferenceStore
import app.filter.FilterArgs
import app.filter.TransactionFilterFragment
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.transactions.TransactionsFilter
import app.attachment.ScreenArgs
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.screens.filter.view.TransactionsFilterView

class TransactionsFilterActivity : BaseActivity(), TransactionsFilterView.ResultCallback,
    TransactionsFilterView.ClickListenerHolder {
    lateinit var transactionFilterCache: FilterPreferenceStore
    /**
     * Renaming the property setter on the JVM avoids a clash with the setFilterView override
     * below, which has the same signature.
     */
    @set:JvmName("assignFilterView")
    var filterView: TransactionsFilterView.FilterClickListener? = null
    lateinit var businessId: String
    override fun onActivityResult(requestCode: Int, resultCode: Int, chosenKeyData: Intent?) {
        super.onActivityResult(requestCode, resultCode, chosenKeyData)
        // Results that are not RESULT_OK or that lack a chosenKey extra are ignored. The request
        // code decides whether the key goes to the listener as a ledger account id or an account
        // id.
        if (Activity.RESULT_OK == resultCode) {
            val chosenKey = chosenKeyData?.getStringExtra("chosenKey")
            if (null != chosenKey) {
                when (requestCode) {
                    Companion.REQUEST_CODE_LEDGER_ACCOUNT -> filterView?.onLedgerAccountIdChanged(
                        chosenKey
                    )
                    Companion.REQUEST_CODE_ACCOUNT -> filterView?.onAccountIdChanged(chosenKey)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.page_slide_down)
    }

    override fun onLedgerAccountSelected(
        transactionLedgerAccountType: TransactionFilterType,
        ledgerAccount: LedgerAccount?,
        account: Account?,
        selected: Boolean
    ) {
        // The fallback labels are only sent to analytics; empty ids are what the cache and the
        // result receive when nothing specific is chosen.
        val ledgerAccountName = ledgerAccount?.label ?: "All ledger accounts"
        val accountName = account?.displayName ?: "All accounts"
        val ledgerAccountId = ledgerAccount?.id ?: ""
        val accountId = account?.id ?: ""
        // For example, selecting OUT with no account stores ordinal 2, the ledger account id and
        // an empty account id for this business.
        if (selected) {
            transactionFilterCache.setTransactionsFilter(
                transactionLedgerAccountType.ordinal,
                ledgerAccountId,
                accountId,
                businessId
            )
        } else {
            // The stored filter changes only if it equals the one being removed. The ids stay as
            // they are and the type becomes ALL.
            val currentFilter =
                transactionFilterCache.getTransactionsFilter(businessId)
            val filterToRemove = TransactionsFilter(
                transactionLedgerAccountType,
                accountId,
                ledgerAccountId
            )
            // Deselecting the stored filter resets its type to the first entry
            if (filterToRemove == currentFilter) transactionFilterCache.setTransactionsFilter(
                0,
                ledgerAccountId,
                accountId,
                businessId
            )
        }
        // Analytics logs the choice in both branches, selection and deselection alike.
        analytics.onBankAccountFilterAdded(
            transactionLedgerAccountType.apiValue,
            ledgerAccountName,
            accountName
        )
        // In both branches the result is built from the arguments, not read back from the cache,
        // so after a deselection it still carries the deselected type and ids.
        val result = FilterArgs(
            ScreenArgs.ScreenType.PHONE,
            transactionLedgerAccountType.ordinal,
            ledgerAccountId,
            accountId
        )
        setResult(
            Activity.RESULT_OK, result.writeToIntent(Intent())
        )
        // Closing through onBackPressed also plays the slide-down exit animation.
        onBackPressed()
    }

    override fun onDismiss() {
        onBackPressed()
    }

    override fun setFilterView(clickListener: TransactionsFilterView.FilterClickListener?) {
        filterView = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = accountingApplication.component() as AppComponent
        analytics = component.analyticsSupplier.get()
        businessId = ApiServiceProvider.provideBusinessId(component.apiService)
        setContentView(R.layout.dialog_screen)
        transactionFilterCache =
            FilterPreferenceStore(
                this,
                FILTER_CACHE_MAX_SIZE
            )
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy; the enter animation is skipped too.
        if (null != savedInstanceState) return
        overridePendingTransition(R.anim.page_slide_up, R.anim.nothing)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = TransactionFilterFragment()
        // The filter arguments from the launching intent are copied into the fragment's bundle.
        val bundle =
            FilterArgs(
                intent
            ).writeToBundle(Bundle())
        fragment.arguments = bundle
        transaction.add(R.id.content_view, fragment, null)
        transaction.commit()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? =
        null

    companion object {
        /**
         * These request codes tell onActivityResult which picker returned the chosen key.
         */
        private const val REQUEST_CODE_LEDGER_ACCOUNT = 2
        private const val REQUEST_CODE_ACCOUNT = 1
        private const val FILTER_CACHE_MAX_SIZE = 5
    }
}
