/*
 * Routes several unrelated callbacks through one object: each constructor stores a screen, view
 * model, pager or tax rate in target and a number in kind. Toolbar menu clicks branch on kind.
 * Depending on it they open an edit screen, validate and save a tax rate, send a business profile
 * to the API through a country-specific callback, start a payment edit or apply a transaction
 * filter. The Rx call advances an onboarding pager, the Realm transaction inserts a tax rate and
 * the function loads a payment. These three ignore kind and cast target directly, so each instance
 * serves only the interface that matches its constructor.
 */
package app.onboarding2

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.widget.ScrollView

import androidx.appcompat.widget.Toolbar

import businessprofile.BusinessDetailsView
import businessprofile.TaxProfileGermanyView
import businessprofile.TaxProfileSpainPresenter
import app.account.state.AccountDetailFragment
import app.filter.TransactionFilterFragment
import app.payment2.PaymentDetailsViewImpl
import app.profile.FrenchSaveCallback
import app.profile.GermanSaveCallback
import app.profile.SaveCallbackWrapper
import app.taxes.presenter.EditVatRegisteredCallback
import app.taxes.presenter.TaxRegistrationCallback
import app.taxes.presenter.TaxSchemeCallback
import profile.detail.ProfileDetailFragment
import taxrateedit.TaxEditFragment
import transactionsfilter.TransactionsFilterModel
import app.util2.hideKeyboard
import app.util2.scrollToInvalidField

import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.screens.create.CreateAccountActivity
import com.zenvonor.accounting.onboarding.screens.onboarding.AutoScrollingViewPager
import com.zenvonor.accounting.profile.screens.edit.EditProfileActivity
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.payment.screens.details.ViewTalreLiaViewModel

import io.realm.Realm

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

// Shared listener; kind tells which screen or object target is.
class MenuItemClickListener : rx.functions.Action1<Any?>, Toolbar.OnMenuItemClickListener, Realm.Transaction, androidx.arch.core.util.Function<String?, Any?> {

    /**
     * Set once per constructor to a value from 0 to 10; only onMenuItemClick reads it, and any
     * kind without its own case there reaches the filter branch at the end.
     */
    val kind: Int
    val target: Any

    constructor(v: AutoScrollingViewPager) {
        kind = 0
        target = v
    }

    constructor(v: AccountDetailFragment) {
        kind = 1
        target = v
    }

    constructor(v: RealmTaxRate) {
        kind = 3
        target = v
    }

    internal constructor(v: ViewTalreLiaViewModel) {
        kind = 9
        target = v
    }

    constructor(v: PaymentDetailsViewImpl) {
        kind = 8
        target = v
    }

    constructor(v: TransactionFilterFragment) {
        kind = 10
        target = v
    }

    constructor(v: ProfileDetailFragment) {
        kind = 2
        target = v
    }

    constructor(v: TaxEditFragment) {
        kind = 4
        target = v
    }

    constructor(v: BusinessDetailsView) {
        kind = 5
        target = v
    }

    constructor(v: TaxProfileGermanyView) {
        kind = 6
        target = v
    }

    constructor(v: TaxProfileSpainPresenter) {
        kind = 7
        target = v
    }

    /**
     * Advances the pager one page with smooth scrolling while auto-scroll is on, wrapping to the
     * start: with 4 pages and current item 3, nextItem is 4, equal to the count, so page 0 is
     * shown. Nothing moves when the pager has no adapter.
     */
    override fun call(o: Any?) {
        val pager = target as AutoScrollingViewPager
        if (pager.autoScrollEnabled.get()) {
            val adapter = pager.adapter
            if (adapter != null) {
                val nextItem = pager.currentItem + 1
                if (nextItem == adapter.count) {
                    pager.setCurrentItem(0, true)
                } else {
                    pager.setCurrentItem(nextItem, true)
                }
            }
        }
    }

    /**
     * Inserts the held tax rate only when no stored rate has the same id, so running the
     * transaction again leaves an existing row as it is; realm is taken as non-null.
     */
    override fun execute(realm: Realm?) {
        val taxRate = target as RealmTaxRate
        val id = taxRate.id
        val first = realm!!.where(RealmTaxRate::class.java).equalTo("id", id).findFirst()
        if (first == null) {
            realm.insert(taxRate)
        }
    }

    /**
     * A branch returns false for item ids it does not handle, so the toolbar can pass them on;
     * branches 5 to 7 return true for any item. The item is taken as non-null.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        var z = true
        when (kind) {
            1 -> {
                val fragment = target as AccountDetailFragment

                if (item!!.itemId == R.id.action_save) {
                    val context: Context? = fragment.context
                    // Without an attached context no screen opens, yet the click still counts as
                    // handled.
                    if (context != null) {
                        // 502 is the request code the fragment's onActivityResult takes as the
                        // account edit screen's result.
                        fragment.startActivityForResult(
                            Intent(context, CreateAccountActivity::class.java).putExtra("id", fragment.accountId),
                            502
                        )
                    }
                } else {
                    z = false
                }
                return z
            }
            2 -> {
                val fragment = target as ProfileDetailFragment

                if (item!!.itemId == R.id.action_save) {
                    val context: Context? = fragment.context
                    if (context != null) {
                        // Opens profile editing with request code 501, apart from the 502 used for
                        // accounts, and passes no id extra.
                        fragment.startActivityForResult(
                            Intent(context, EditProfileActivity::class.java),
                            501
                        )
                    }
                } else {
                    z = false
                }
                return z
            }
            4 -> {
                val fragment = target as TaxEditFragment

                if (item!!.itemId == R.id.action_contact_save) {
                    // The keyboard is hidden first so it does not cover the field the next step
                    // may scroll to.
                    val scrollView = fragment.binding.taxScrollView as ScrollView
                    scrollView.hideKeyboard()
                    // An empty tax name stops the save and scrolls to the invalid field instead.
                    if (fragment.binding.taxNameField.text.isEmpty()) {
                        val invalidScrollView = fragment.binding.taxScrollView as ScrollView
                        invalidScrollView.scrollToInvalidField()
                    } else {
                        val progressDialog = fragment.loadingIndicator
                        // The loading indicator may be null, in which case saving goes ahead
                        // without it.
                        progressDialog?.show()
                        val taxRate = fragment.taxRate
                        if (taxRate != null) {
                            Log.i(TaxEditFragment.TAG, "onSaveButtonClicked: $taxRate")
                            // The fragment's context must implement CoroutineScope for this cast
                            // to succeed; the fragment itself receives the update result as the
                            // callback.
                            val scope = fragment.context as CoroutineScope
                            val api = fragment.apiService
                            api.updateDto(scope, taxRate, true, fragment)
                        }
                    }
                } else {
                    z = false
                }
                return z
            }
            5 -> {
                val view = target as BusinessDetailsView

                if (item!!.itemId == R.id.save) {
                    // The request carries the business alone with false as its flag; the built
                    // settings travel inside the wrapper callback with the repository, the scope
                    // and a callback around the presenter.
                    view.progressIndicator.show()
                    val settings = view.buildFinancialSettings()
                    val business = view.buildBusiness()
                    val updater = view.presenter
                    val scope = view.scope
                    val repository = updater.state
                    val callback = EditVatRegisteredCallback(updater)
                    repository.apiService.updateDto(scope, business, false, FrenchSaveCallback(repository, scope, settings, callback))
                }
                return true
            }
            6 -> {
                val view = target as TaxProfileGermanyView

                if (item!!.itemId == R.id.save) {
                    // Same flow as the branch above, with a German save wrapper and a tax scheme
                    // callback.
                    view.progressDialog.show()
                    val settings = view.buildFinancialSettings()
                    val business = view.buildBusiness()
                    val updater = view.presenter
                    val scope = view.scope
                    val repository = updater.state
                    val callback = TaxSchemeCallback(updater)
                    repository.apiService.updateDto(scope, business, false, GermanSaveCallback(repository, scope, settings, callback))
                }
                return true
            }
            7 -> {
                val view = target as TaxProfileSpainPresenter

                if (item!!.itemId == R.id.save) {
                    // Same flow again, with a general save wrapper and a tax registration
                    // callback.
                    view.progressDialog.show()
                    val settings = view.buildFinancialSettings()
                    val business = view.buildBusiness()
                    val updater = view.presenter
                    val scope = view.scope
                    val repository = updater.state
                    val callback = TaxRegistrationCallback(updater)
                    repository.apiService.updateDto(scope, business, false, SaveCallbackWrapper(repository, scope, settings, callback))
                }
                return true
            }
            8 -> {
                val view = target as PaymentDetailsViewImpl

                if (item!!.itemId == R.id.action_edit_payment) {
                    view.listener.onEditPaymentClicked()
                } else {
                    z = false
                }
                return z
            }
            else -> {
                val fragment = target as TransactionFilterFragment

                if (item!!.itemId == R.id.action_save) {
                    val presenter = fragment.presenter
                    val filterView = presenter.view
                    // With no view attached to the presenter no filter is set, though the item
                    // still counts as handled.
                    if (filterView != null) {
                        val model = presenter.model
                        val ordinal = model.transactionType.ordinal
                        // Transaction types with ordinal 1 or 2 use the selected ledger account
                        // and all others the model's ledgerAccount, so ordinal 0 gives
                        // ledgerAccount.
                        val ledgerAccount = if (ordinal != 1 && ordinal != 2) model.ledgerAccount else model.selectedLedgerAccount
                        filterView.setFilter(TransactionsFilterModel.TransactionsFilter(model.transactionType, model.account, ledgerAccount))
                    }
                } else {
                    z = false
                }
                return z
            }
        }
    }

    /**
     * Passes the incoming string, which may be null, straight to the view model's loadPayment and
     * returns what it yields.
     */
    override fun apply(o: String?): Any? {
        return ViewTalreLiaViewModel.loadPayment(target as ViewTalreLiaViewModel, o)
    }
}
