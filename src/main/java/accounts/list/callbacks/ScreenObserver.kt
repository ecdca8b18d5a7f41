/*
 * Routes observed values to one of nineteen screens, cards or fragments, choosing the update by a
 * fixed integer id that the chosen constructor pairs with the target's type. Each typed
 * constructor stores its target with one id from 0 to 18, and onChanged casts both the target and
 * the emitted value back to the types that id implies. It then writes the value into that target's
 * bindings, adapters, presenters or calculators. No state is kept between calls: every emission
 * rebuilds the affected views from the new value plus the target's own settings. A value of the
 * wrong type for the id makes the unchecked casts fail with a cast exception.
 */
package accounts.list.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.screens.list.AccountFilterActivity
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.countryForTaxRules
import com.zenvonor.accounting.contacts.entities.getDisplayAddress
import com.zenvonor.accounting.contacts.entities.getRegionPickerTitle
import com.zenvonor.accounting.contacts.entities.isCustomer
import com.zenvonor.accounting.contacts.entities.isRecargo
import com.zenvonor.accounting.contacts.entities.isSupplier
import com.zenvonor.accounting.contacts.entities.vatNumberDisplay
import com.zenvonor.accounting.contacts.screens.contactssearch.ContactsSearchActivity
import com.zenvonor.accounting.contacts.screens.details.ContactBusinessDetailsActivity
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity
import com.zenvonor.accounting.contacts.screens.selectcontact.SelectContactActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressActivity
import com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsActivity
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.transactions.CardRecentTransactionsList
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.user.entities.User
import com.zenvonor.accounting.profile.screens.details.ProfileViewModel
import com.zenvonor.accounting.profile.screens.edit.EditProfileActivity
import com.zenvonor.accounting.screens.views.listitem.ListItemView
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.settings.screens.businesssettings.ViewBusinessSettingsActivity
import com.zenvonor.accounting.settings.screens.invoicessettings.ViewInvoiceSettingsActivity
import com.zenvonor.accounting.synchronization.entities.parseTimestampToLocalDateTime
import com.zenvonor.accounting.synchronization.screens.DataSyncActivity
import com.zenvonor.accounting.synchronization.screens.DataSyncViewModel
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.createFinancials
import com.zenvonor.accounting.transactions.entities.sortFinancials
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import com.zenvonor.accounting.transactions.payment.screens.details.ViewTalreLiaActivity
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyActivity
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyModel
import com.zenvonor.accounting.transactions.screens.paymentline.ViewPaymentLineActivity
import com.zenvonor.accounting.transactions.screens.views.DocumentItemView
import app.ui.clicks.ActionClickListener
import app.contacts3.ContactListAdapter
import app.contacts.card.ContactsCardView
import app.contacts.ui2.ContactsAdapter
import app.contacts.ui2.ContactsSearchResults
import display.CurrencyFormatter.formatCurrency
import app.contacts.address.RegionsPickerData
import extensions.refreshFields
import extensions.scrollToView
import extensions.toBannerData
import app.util2.setVisible as visible
import api.impl.SubscriptionAvailability
import features.isDomesticReverseChargeCountry
import app.transactions.list.ListItem
import fragments.OfflineAwareFragment
import io.realm.RealmResults
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import app.listitem.ListItemFactory
import app.listing.ListItemMapper
import app.format.asDto as realmToDto
import app.network.NetworkStatus
import org.threeten.bp.LocalDate
import app.overview.cards2.OverviewSectionView
import paymentlines.PaymentLineClickListener
import app.profile.edit.EditProfileListener
import app.profile.edit.ProfileEditPresenter
import app.profile.edit.ProfileEditState
import profileedit.RegionClickListener
import app.overview.transactions.RecentTransactionsCardView
import modes.ViewMode
import app.sync2.SyncManager
import app.contacttax.CountryContactTaxRules
import app.contacttax.ContactTaxRules
import app.contacttax.FallbackContactTaxRules
import app.contacttax.ContactTypeTaxRules
import app.contacttax.CustomerContactTaxRules
import app.money.titleResFor as transactionTitle
import accounting.transactions.create.ScreenMode
import app.analytics.DateFormatter
import app.breakdown.ItemClickListener
import trends.PeriodRange
import trends.TrendsSingleGraphView
import app.analytics.DateFormatter.formatDate
import app.analytics.DateFormatter.parseDate
import app.analytics.DateFormatter.taxLabelFor as taxAmountLabel
import utils.taxRateLabel
import app.analytics.DateFormatter.toDate
import app.analytics.DateFormatter.toLocalDateTime
import java.text.DecimalFormat
import java.util.Collections

/**
 * Observer that runs the screen update selected by [screenId] on [target].
 */
class ScreenObserver private constructor(
    val screenId: Int,
    val target: Any
) : Observer<Any?> {

    /**
     * The primary constructor is private, so every instance comes from one of these typed
     * constructors and its screenId always agrees with the runtime type of target. The ids are not
     * in declaration order, so check this list before adding a constructor or a branch.
     */
    constructor(fragment: OfflineAwareFragment) : this(12, fragment)

    /**
     * Trend cards use id 9, which rebuilds their calculator from a period summary on every
     * emission.
     */
    constructor(card: TrendsSingleGraphView) : this(9, card)

    /**
     * Ids 0 to 6 are the account filter and the contact and document screens, handled in order at
     * the top of onChanged.
     */
    constructor(activity: AccountFilterActivity) : this(0, activity)

    constructor(activity: ContactsSearchActivity) : this(1, activity)

    constructor(activity: ContactBusinessDetailsActivity) : this(2, activity)

    constructor(activity: ContactPersonalDetailsActivity) : this(3, activity)

    constructor(activity: SelectContactActivity) : this(4, activity)

    constructor(activity: EditDocumentAddressActivity) : this(5, activity)

    constructor(activity: ViewCorrectionsActivity) : this(6, activity)

    /**
     * Id 11 rebuilds the profile presenter, and ids 13 to 17 cover the settings, sync, attachment
     * and money screens.
     */
    constructor(activity: EditProfileActivity) : this(11, activity)

    constructor(activity: ViewBusinessSettingsActivity) : this(13, activity)

    constructor(activity: ViewInvoiceSettingsActivity) : this(14, activity)

    constructor(activity: DataSyncActivity) : this(15, activity)

    constructor(activity: ViewTalreLiaActivity) : this(16, activity)

    constructor(activity: ViewMoneyActivity) : this(17, activity)

    /**
     * Id 18 has no branch of its own in onChanged. It falls into the else branch, and because the
     * constructor is private this is the only id that can reach it.
     */
    constructor(activity: ViewPaymentLineActivity) : this(18, activity)

    /**
     * The two overview cards (ids 10 and 8) and the section view (id 7) are declared last but are
     * handled in the middle of onChanged.
     */
    constructor(card: RecentTransactionsCardView) : this(10, card)

    constructor(view: OverviewSectionView) : this(7, view)

    constructor(view: ContactsCardView) : this(8, view)

    /**
     * The suppression covers the casts to RealmResults and List, whose element types cannot be
     * checked at runtime beyond the raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(result: Any?) {
        // Each branch first casts target and result to the pair its constructor implies; a
        // mismatch only surfaces here, at the first emission.
        when (screenId) {
            // Marks the chosen filter chip and keeps the "set as default" switch consistent with
            // the filter saved for the current business.
            0 -> {
                val activity = target as AccountFilterActivity
                val filterStatus = result as AccountFilterActivity.FilterStatus
                val binding = activity.binding
                // Every child of statusContainer must carry a FilterStatus tag or this cast fails.
                // Only the child whose tag equals the emitted status ends up selected.
                binding.statusContainer.children.forEach { view ->
                    view.isSelected = filterStatus == view.tag as AccountFilterActivity.FilterStatus
                }
                // The saved default is read again on each emission, so a change saved elsewhere is
                // picked up the next time the status changes.
                val accountFilter = activity.accountFilterCache.getAccountFilter(activity.getBusinessId())
                // The switch is checked only when the shown status is the saved default.
                activity.binding.setAsDefaultViewSwitchAccount.checked = filterStatus == accountFilter
                // Example: saved ALL and shown ALL gives a checked, disabled switch, so ALL cannot
                // be unset. Saved ALL and shown another status gives unchecked and enabled. Any
                // other saved default leaves the switch enabled.
                if (accountFilter == AccountFilterActivity.FilterStatus.ALL) {
                    activity.binding.setAsDefaultViewSwitchAccount.isEnabled = filterStatus != AccountFilterActivity.FilterStatus.ALL
                } else {
                    activity.binding.setAsDefaultViewSwitchAccount.isEnabled = true
                }
            }
            1 -> {
                val activity = target as ContactsSearchActivity
                val searchResults = result as ContactsSearchResults
                // The query is read from the view model rather than from the emitted results, so
                // results that arrive while the query is null or empty are ignored and the
                // no-query hint is shown instead.
                val query = activity.viewModel.query.value
                if (query.isNullOrEmpty()) {
                    activity.binding.contactsList.visible(false)
                    activity.binding.contactsSearchEmptyState.root.visible(false)
                    activity.binding.noQuery.visible(true)
                } else {
                    activity.binding.noQuery.visible(false)
                    // A new adapter is built on every emission from both result lists, the
                    // business country and the base currency. The activity is passed in two
                    // argument positions.
                    activity.binding.contactsList.adapter = ContactsAdapter(
                        searchResults.customers,
                        searchResults.suppliers,
                        activity.countryCode,
                        activity.financialSettings.baseCurrency,
                        activity,
                        activity
                    )
                    // The search is empty only when both lists are empty. For example, 0 customers
                    // and 2 suppliers still shows the list and hides the empty state.
                    val isEmpty = searchResults.customers.isEmpty() && searchResults.suppliers.isEmpty()
                    activity.binding.contactsList.visible(!isEmpty)
                    activity.binding.contactsSearchEmptyState.root.visible(isEmpty)
                }
            }
            2 -> {
                val activity = target as ContactBusinessDetailsActivity
                // The contact may be null. The toolbar title then becomes null and every field
                // below keeps its previous text.
                val contact = result as Contact?
                activity.toolbar.title = contact?.company
                activity.toolbar.subtitle = activity.getString(R.string.business_details)
                contact?.let {
                    val countryCode = activity.countryCode
                    val contactType = ContactType.Type.valueOf(it.contactType.id)
                    val taxRegistered = activity.financialSettings.taxRegistered
                    // Picks the tax rules from the business country, not the contact's. The when
                    // is exhaustive over Country.Code, and a business with code OTHER makes this
                    // branch throw IllegalArgumentException.
                    val taxStrategy: ContactTaxRules = when (countryCode) {
                        Country.Code.ES -> FallbackContactTaxRules(1)
                        Country.Code.FR -> ContactTypeTaxRules(taxRegistered, contactType)
                        Country.Code.DE -> FallbackContactTaxRules(0)
                        Country.Code.US -> CustomerContactTaxRules(contactType)
                        Country.Code.GB, Country.Code.IE -> FallbackContactTaxRules(2)
                        Country.Code.CA -> CountryContactTaxRules()
                        Country.Code.OTHER -> throw IllegalArgumentException()
                    }
                    // The contact's country comes from its main address. Without an address or
                    // country, the business country name is used instead.
                    val contactCountryCode = it.mainAddress?.country?.id ?: activity.countryCode.name
                    // The VAT number and its country-specific label are written only when the
                    // rules use a VAT number for that country. Otherwise the field keeps whatever
                    // it already showed.
                    if (taxStrategy.usesVatNumber(contactCountryCode)) {
                        activity.binding.vatNumber.text = it.vatNumberDisplay(activity.countryCode)
                        activity.binding.vatNumber.label = activity.getString(taxStrategy.getTaxNumberLabel(contactCountryCode))
                    }
                    // A missing ledger account shows as empty text rather than leaving old text in
                    // place.
                    activity.binding.ledgerAccount.text = it.ledgerAccount()?.toDisplayString() ?: ""
                    // The default sales price appears only for customers whose edition and country
                    // allow the sales price type feature. All other cases clear it.
                    if (it.isCustomer() &&
                        SubscriptionAvailability.isAvailable(DocumentApiService.BusinessFeature.SALES_PRICE_TYPE, activity.api.accountingEdition, activity.countryCode)
                    ) {
                        activity.binding.defaultSalesPrice.text = it.defaultSalesPriceType?.toDisplayString() ?: ""
                    } else {
                        activity.binding.defaultSalesPrice.text = ""
                    }
                    // The recargo field has two uses. Recargo contacts get the recargo label and
                    // "yes". Otherwise, under supplier-type rules, the same field shows the VAT
                    // calculation method while keeping its existing label.
                    if (it.isRecargo()) {
                        activity.binding.recargo.label = activity.resources.getString(R.string.contact_recargo)
                        activity.binding.recargo.text = activity.resources.getString(R.string.yes)
                    } else if (taxStrategy.isSupplierType()) {
                        // The contact's taxCalculation is compared with the PAYMENT type string.
                        // Any other value, including an empty one, shows "on invoice".
                        val vatResId = if (it.taxCalculation == FinancialSettings.TaxCalculationType.PAYMENT.type) {
                            R.string.vat_calculation_method_on_payment
                        } else {
                            R.string.vat_calculation_method_on_invoice
                        }
                        activity.binding.recargo.text = activity.getString(vatResId)
                    }
                    // The tax rate row is filled only under customer-type rules, with a label
                    // chosen by the business country.
                    if (taxStrategy.isCustomerType()) {
                        activity.binding.taxRate.label = activity.getString(taxRateLabel(activity.countryCode))
                        activity.binding.taxRate.text = it.defaultSalesTaxRate?.toDisplayString() ?: ""
                    }
                    activity.binding.notes.text = it.notes
                    // The importer flag is written only for suppliers with the supplier importer
                    // feature. Otherwise the field is left untouched.
                    if (it.isSupplier() &&
                        SubscriptionAvailability.isAvailable(DocumentApiService.BusinessFeature.SUPPLIER_IMPORTER, activity.api.accountingEdition, activity.countryCode)
                    ) {
                        activity.binding.importer.text = activity.resources.getString(
                            if (it.importer) R.string.yes else R.string.no
                        )
                    }
                    // Reverse charge needs all three conditions: the feature, a domestic reverse
                    // charge country derived from the contact's tax country, and a tax-registered
                    // business.
                    if (SubscriptionAvailability.isAvailable(DocumentApiService.BusinessFeature.DOMESTIC_REVERSE_CHARGE, activity.api.accountingEdition, activity.countryCode) &&
                        isDomesticReverseChargeCountry(Country.Code.fromString(it.countryForTaxRules(activity.countryCode))) &&
                        activity.financialSettings.taxRegistered
                    ) {
                        val reverseChargeText = activity.getString(
                            if (it.isDomesticReverseCharge()) R.string.yes else R.string.no
                        )
                        activity.binding.reverseCharge.text = reverseChargeText
                    }
                    // The credit limit is formatted in the base currency when the feature is
                    // available, and cleared otherwise.
                    if (SubscriptionAvailability.isAvailable(DocumentApiService.BusinessFeature.CREDIT_LIMIT, activity.api.accountingEdition, activity.countryCode)) {
                        activity.binding.creditLimit.text = formatCurrency(
                            it.creditLimit,
                            activity.financialSettings.baseCurrency,
                            activity.countryCode
                        )
                    } else {
                        activity.binding.creditLimit.text = ""
                    }
                    // Overridden credit days come from the contact. Otherwise the invoice settings
                    // default applies, and every non-customer gets the vendor default. For
                    // example, a supplier without an override shows vendorDefaultCreditDays.
                    val displayedCreditDays = if (it.creditDaysOverridden) {
                        it.creditDays
                    } else {
                        if (it.isCustomer()) {
                            activity.invoiceSettings.customerDefaultCreditDays
                        } else {
                            activity.invoiceSettings.vendorDefaultCreditDays
                        }
                    }
                    activity.binding.creditDays.text = Contact.getCreditDaysDisplay(displayedCreditDays, activity.resources)
                    activity.binding.creditDaysOverridden.text = activity.getString(
                        if (it.creditDaysOverridden) R.string.yes else R.string.no
                    )
                    // Terms are shown only when the contact has custom ones; the stored text is
                    // not displayed otherwise.
                    val tc = if (it.hasCustomTermsAndConditions()) it.creditTermsAndConditions else ""
                    activity.binding.termsAndConditions.text = tc
                    val contactTypeEnum = it.contactType.enumType()
                    // The CIS section shows only when the feature checker allows CIS for this
                    // edition and country and the CIS settings accept the contact's type.
                    val isCisSupplier = activity.api.featureChecker.isAllowed(DocumentApiService.BusinessFeature.CIS, activity.api.accountingEdition, activity.countryCode) &&
                        activity.cisSettings.canContactBeCis(contactTypeEnum)
                    activity.binding.cisSection.visible(isCisSupplier)
                    activity.binding.cisRegistered.text = activity.getString(
                        if (it.cisRegistered == true) R.string.yes else R.string.no
                    )
                    // The deduction rate row appears only for suppliers that have a rate; any
                    // other contact hides it.
                    val cisRate: String? = it.cisSettings?.deductionRate?.displayedAs
                    if (cisRate != null && it.isSupplier()) {
                        activity.binding.cisDeductionRate.visible(true)
                        activity.binding.cisDeductionRate.text = cisRate
                    } else {
                        activity.binding.cisDeductionRate.visible(false)
                    }
                    // Runs after every field is set, so the list is refreshed from the final
                    // values.
                    activity.binding.fieldsList.refreshFields()
                }
            }
            3 -> {
                val activity = target as ContactPersonalDetailsActivity
                val contact = result as Contact?
                activity.toolbar.title = contact?.company
                activity.toolbar.subtitle = activity.getString(R.string.contact_details)
                contact?.let {
                    val binding = activity.binding
                    binding.name.text = it.nameOrCompany()
                    binding.email.text = it.emailAddress ?: ""
                    binding.phone.text = it.phoneNumber
                    binding.phone2.text = it.phoneNumber2
                    binding.address.text = it.mainAddress?.getDisplayAddress(activity.resources) ?: ""
                    // The delivery address is shown only with the delivery addresses feature.
                    // Otherwise it is blanked, even when the contact has one.
                    val deliveryAddressText = if (SubscriptionAvailability.isAvailable(DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES, activity.api.accountingEdition, activity.countryCode)) {
                        it.deliveryAddress?.getDisplayAddress(activity.resources) ?: ""
                    } else ""
                    binding.deliveryAddress.text = deliveryAddressText
                    // The refresh comes after all fields are written, as in the business details
                    // branch.
                    binding.fieldsList.refreshFields()
                }
            }
            4 -> {
                val activity = target as SelectContactActivity
                val contacts = result as RealmResults<RealmContact>
                // A fresh adapter wraps the live results on every emission.
                activity.binding.contactsList.adapter = ContactListAdapter(contacts, activity, activity)
                // There are three exclusive states. Example: query "ab" with 0 results shows the
                // empty-search state. No query with 0 results shows the general empty state. Any
                // results show the list.
                val noContactsMatchingSearch = activity.queryResults.currentQuery.isNotEmpty() && contacts.isEmpty()
                activity.binding.selectContactEmptySearchState.root.visible(noContactsMatchingSearch)
                activity.binding.contactsList.visible(!contacts.isEmpty() && !noContactsMatchingSearch)
                activity.binding.selectContactsEmptyState.root.visible(contacts.isEmpty() && !noContactsMatchingSearch)
            }
            5 -> {
                val activity = target as EditDocumentAddressActivity
                val viewModel = result as RegionsPickerData
                // Each emission replaces the click listener on the first check field with one that
                // holds the new picker data, so clicks always use the latest regions.
                activity.binding.firstCheckField.setOnClickListener(DispatchingClickListener(activity, viewModel))
            }
            6 -> {
                val activity = target as ViewCorrectionsActivity
                val list = result as List<Document>
                // Old rows are removed first, so a repeated emission does not append duplicates.
                activity.binding.documentsList.removeAllViews()
                list.forEach {
                    val view = DocumentItemView(activity, null)
                    view.bindDocument(it, activity.countryCode, activity.financialSettings.baseCurrency, false, true)
                    // Each row gets its own listener bound to that row's document.
                    view.setOnClickListener(DispatchingClickListener(activity, it))
                    activity.binding.documentsList.addView(view)
                }
            }
            7 -> {
                val view = target as OverviewSectionView
                val networkStatus = result as NetworkStatus
                // The empty state's action button is enabled only while connected.
                view.emptyView.binding.actionButton.isEnabled = networkStatus.connected
            }
            8 -> {
                val view = target as ContactsCardView
                val contacts = result as RealmResults<RealmContact>
                // An empty result shows the add button instead of the contacts strip.
                if (contacts.isEmpty()) {
                    view.addNewContactButton.visibility = View.VISIBLE
                    view.latestContacts.visibility = View.GONE
                } else {
                    view.addNewContactButton.visibility = View.GONE
                    view.latestContacts.visibility = View.VISIBLE
                    var index = 0
                    // Slots are filled in result order, one per contact, starting at index 0.
                    for (contact in contacts) {
                        view.latestContacts.setContact(index, contact.id, contact.initials, contact.company)
                        index++
                    }
                    // Clear the remaining of the four slots
                    for (i in contacts.size until 4) {
                        // Example: 2 contacts leave slots 2 and 3 cleared with nulls. With 4 or
                        // more contacts the range is empty and nothing is cleared.
                        view.latestContacts.setContact(i, null, null, null)
                    }
                }
            }
            9 -> {
                val card = target as TrendsSingleGraphView
                val data = result as OverviewViewModel.PeriodSummary
                // The calculator's totals, values, maxima and points are all reset below, so each
                // emission rebuilds the graph from scratch rather than adding to old data.
                val calculator = card.trendsCalculator
                // Today's date anchors the period range, so the same data can map to different
                // bars on a later day.
                val today = LocalDate.now()
                val incomePayments = data.incomeContactPayments
                val expensePayments = data.expenseContactPayments
                val incomeTransactions = data.incomeTransactions
                val expenseTransactions = data.expenseTransactions
                // Rebuild the money in / money out tables for every period of the range
                val range = PeriodRange(calculator.period, today)
                // The same date as a Date is passed to every add call to compare against each
                // transaction date.
                val todayDate = toDate(today)
                val periodCount = range.periodCount()
                calculator.incomeTotal = 0.0
                calculator.expenseTotal = 0.0
                calculator.dataPoints.clear()
                // One zero per period, so each period index can be added to. Example: a range of
                // 12 periods gives 12 zero slots for income and 12 for expenses.
                calculator.incomeValues = ArrayList(Collections.nCopies(periodCount, 0.0))
                calculator.expenseValues = ArrayList(Collections.nCopies(periodCount, 0.0))
                calculator.maxMoneyIn = 0.0
                calculator.maxMoneyOut = 0.0
                // Points at the last elapsed period. Example: 3 elapsed periods give index 2.
                calculator.currentIndex = range.elapsedPeriods - 1
                // Each of the four sources keeps its own running index. It starts at the last
                // period, and the index found for one item is passed back to indexFor for the
                // next.
                var incomePaymentIndex = range.periodCount() - 1
                for (payment in incomePayments) {
                    val transactionDate = payment.transactionDate
                    incomePaymentIndex = calculator.indexFor(transactionDate, range, incomePaymentIndex)
                    // Contact payments add their base currency amount, while the transaction loops
                    // below add totalAmount.
                    calculator.addIncome(transactionDate, todayDate, payment.baseCurrencyAmount, incomePaymentIndex)
                }
                var expensePaymentIndex = range.periodCount() - 1
                for (payment in expensePayments) {
                    val transactionDate = payment.transactionDate
                    expensePaymentIndex = calculator.indexFor(transactionDate, range, expensePaymentIndex)
                    calculator.addExpense(transactionDate, todayDate, payment.baseCurrencyAmount, expensePaymentIndex)
                }
                var incomeTransactionIndex = range.periodCount() - 1
                for (transaction in incomeTransactions) {
                    val transactionDate = transaction.transactionDate
                    incomeTransactionIndex = calculator.indexFor(transactionDate, range, incomeTransactionIndex)
                    calculator.addIncome(transactionDate, todayDate, transaction.totalAmount, incomeTransactionIndex)
                }
                var expenseTransactionIndex = range.periodCount() - 1
                for (transaction in expenseTransactions) {
                    val transactionDate = transaction.transactionDate
                    expenseTransactionIndex = calculator.indexFor(transactionDate, range, expenseTransactionIndex)
                    calculator.addExpense(transactionDate, todayDate, transaction.totalAmount, expenseTransactionIndex)
                }
                // Collections.max throws on an empty list, so this relies on the range having at
                // least one period.
                calculator.maxMoneyIn = Collections.max(calculator.incomeValues)
                calculator.maxMoneyOut = Collections.max(calculator.expenseValues)
                // One shared maximum keeps income and expense bars on the same scale.
                val max = Math.max(calculator.maxMoneyIn, calculator.maxMoneyOut)
                val elapsedPeriods = range.elapsedPeriods
                val pointCount = range.periodCount()
                // Bar heights are relative to the largest amount of the range
                for (i in 0 until pointCount) {
                    val moneyIn = calculator.incomeValues[i]
                    val moneyOut = calculator.expenseValues[i]
                    val moneyInRatio: Float
                    val moneyOutRatio: Float
                    // Example: max 500 with money in 250 and money out 100 gives ratios 0.5 and
                    // 0.2. When every value is zero, all ratios stay 0 and no division happens.
                    if (max != 0.0) {
                        moneyInRatio = if (moneyIn == 0.0) 0.0f else (moneyIn / max).toFloat()
                        moneyOutRatio = if (moneyOut == 0.0) 0.0f else (moneyOut / max).toFloat()
                    } else {
                        moneyInRatio = 0.0f
                        moneyOutRatio = 0.0f
                    }
                    // The last flag marks future periods. With 3 elapsed periods, indices 3 and up
                    // are future.
                    calculator.dataPoints.add(calculator.DataPoint(moneyIn, moneyOut, moneyInRatio, moneyOutRatio, elapsedPeriods <= i))
                }
                // The selected index is set only once, so a bar the user picked stays selected
                // across later emissions.
                if (card.currentPeriodIndex == null) {
                    card.currentPeriodIndex = card.trendsCalculator.currentIndex
                }
                val currencyCode = card.financialSettings.baseCurrency
                val trendsView = card.trendsView
                val periodEntries = card.trendsCalculator.dataPoints
                val period = card.graphType
                val currentIndex = card.trendsCalculator.currentIndex
                // True when both maxima are exactly zero; it decides whether the empty graph
                // replaces the bars.
                val noDataForPeriod = card.trendsCalculator.maxMoneyIn == 0.0 && card.trendsCalculator.maxMoneyOut == 0.0
                val graph = trendsView.binding.summary.binding.graphView
                graph.period = period
                graph.selectedIndex = currentIndex
                // Keeps the selected point inside the new entries. Example: a previous selection
                // of 11 with 6 entries becomes 5.
                graph.selectedPointIndex = Math.min(graph.selectedPointIndex, periodEntries.size - 1)
                // Points and labels are laid out before the bars are updated, since the loop below
                // reads graph.dataPoints.
                graph.layoutPoints()
                graph.layoutLabels()
                // Iterates the graph's bars and reads the calculator entry at the same index, so
                // the graph must not have more bars than there are entries.
                for (i in graph.dataPoints.indices) {
                    val point = periodEntries[i]
                    val bar = graph.dataPoints[i]
                    val isFuture = point.isFuture
                    val ratios = floatArrayOf(point.moneyInRatio, point.moneyOutRatio)
                    val inSegment = bar.moneyInBar
                    inSegment.heightRatio = ratios[0]
                    bar.moneyOutBar.heightRatio = ratios[1]
                    // Future bars use the separate future colors for both segments.
                    if (!isFuture) {
                        inSegment.update(bar.inColor, bar.barWidth)
                        bar.moneyOutBar.update(bar.outColor, bar.barWidth)
                    } else {
                        inSegment.update(bar.futureInColor, bar.barWidth)
                        bar.moneyOutBar.update(bar.futureOutColor, bar.barWidth)
                    }
                    bar.invalidateSelf()
                }
                // The whole graph is redrawn after each bar has invalidated itself.
                graph.invalidate()
                val graphContainer = trendsView.binding.summary.binding.trendsGraphContainer
                val shownView: View = if (noDataForPeriod) {
                    trendsView.binding.summary.binding.emptyGraph.root
                } else {
                    trendsView.binding.summary.binding.graphView
                }
                val indexOfChild = graphContainer.indexOfChild(shownView)
                // displayedChild is changed only when another child must be shown.
                if (indexOfChild != graphContainer.displayedChild) {
                    graphContainer.displayedChild = indexOfChild
                }
                val periodCalculator = card.trendsCalculator
                // The amounts and showPeriod both use the selected index, which may differ from the
                // current period after the user picks another bar.
                val periodData = periodCalculator.dataPoints[card.currentPeriodIndex ?: 0]
                // A selected index of null falls back to period 0, both for the data and for the
                // label.
                card.trendsView.updateAmounts(card.currentPeriodIndex ?: 0, periodData.moneyIn, periodData.moneyOut, currencyCode, card.countryCode)
                val moneyOutTotal = card.trendsCalculator.expenseTotal
                val countryCode = card.countryCode
                // The expense total is shown as its absolute value.
                card.trendsView.binding.summary.binding.moneyOutTotal.amountView.setAmount(Math.abs(moneyOutTotal), currencyCode, countryCode)
                val moneyInTotal = card.trendsCalculator.incomeTotal
                val incomeCountryCode = card.countryCode
                card.trendsView.binding.summary.binding.moneyInTotal.amountView.setAmount(moneyInTotal, currencyCode, incomeCountryCode)
            }
            10 -> {
                val view = target as RecentTransactionsCardView
                val summary = result as OverviewViewModel.TransactionsSummary
                // The card is empty only when both payments and transactions are empty.
                val empty = summary.payments.isEmpty() && summary.transactions.isEmpty()
                val recentTransactionsList = view.findViewById<CardRecentTransactionsList>(R.id.cardRecentTransactionsList)
                recentTransactionsList.visibility = if (empty) View.GONE else View.VISIBLE
                view.findViewById<TextView>(R.id.emptyStateText).visibility = if (empty) View.VISIBLE else View.GONE
                if (!empty) {
                    // Realm results are converted to DTOs before merging; the casts fail if a
                    // conversion yields another type.
                    val transactions = summary.transactions.map { it.realmToDto() as Transaction }
                    val payments = summary.payments.toList().map { it.realmToDto() as Payment }
                    // Transactions and payments are merged in the base currency and passed to
                    // sortFinancials with 4; the built views below follow that list.
                    val financials = transactions.createFinancials(payments, view.financialSettings.baseCurrency).sortFinancials(4)
                    val countryCode = view.countryCode
                    val subscriptionType = view.accountingApi.accountingEdition
                    val baseCurrency = view.financialSettings.baseCurrency
                    // The list is stored on the view before the rows are built, and the click
                    // listeners below receive the same list.
                    recentTransactionsList.transactions = financials
                    // Old rows and dividers are removed, so each emission rebuilds the list.
                    recentTransactionsList.removeAllViews()
                    financials.forEachIndexed { index, item ->
                        val itemView = LayoutInflater.from(recentTransactionsList.context)
                            .inflate(R.layout.list_item_view_item, null, false) as ListItemView
                        itemView.root.background = ContextCompat.getDrawable(recentTransactionsList.context, R.drawable.card_ripple)
                        // Transactions and payments each get a mapper built with different
                        // arguments. An item of any other type is still added, just unbound.
                        if (item is ListItem.TransactionItem) {
                            itemView.bind(
                                item.transaction,
                                ListItemMapper(recentTransactionsList.resources, countryCode, subscriptionType),
                                false
                            )
                        } else if (item is ListItem.PaymentItem) {
                            itemView.bind(
                                item.payment,
                                ListItemMapper(recentTransactionsList.resources, countryCode, baseCurrency, 2),
                                false
                            )
                        }
                        // The listener gets the whole list and the row's index, so it resolves the
                        // tapped item from the same list.
                        itemView.setOnClickListener(ItemClickListener(recentTransactionsList, financials, index))
                        recentTransactionsList.addView(itemView)
                        // Divider between items, none after the last one
                        if (index != financials.size - 1) {
                            val divider = View(recentTransactionsList.context)
                            divider.setBackgroundResource(R.color.background)
                            val dividerHeight = recentTransactionsList.resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)
                            divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight)
                            recentTransactionsList.addView(divider)
                        }
                    }
                }
            }
            11 -> {
                val activity = target as EditProfileActivity
                val data = result as ProfileViewModel.EditProfileData
                // The old presenter is detached from the view before a new one is built.
                activity.binding.editProfileView.presenter = null
                // The user comes from the cached model. The business is passed twice: from the
                // cache and freshly converted from the emitted data.
                val user = activity.cachedModelUser.dto as User
                val business = data.business.realmToDto() as Business
                val realmModels = data.regions
                // Regions that fail to convert or are not AddressRegion are dropped.
                val dtos = ArrayList<Dto>(realmModels.size)
                dtos.addAll(realmModels.mapNotNull { it.realmToDto() })
                val regions = dtos.filterIsInstance<AddressRegion>()
                val state = ProfileEditState(
                    user,
                    activity.cachedModelBusiness.dto,
                    business,
                    activity.countryCode,
                    activity.userApi,
                    activity.apiService,
                    activity.resources,
                    regions,
                    activity.financialSettings
                )
                val listener = EditProfileListener(activity)
                // The new presenter is stored on the activity first and attached to the view last.
                val presenter = ProfileEditPresenter(state, activity.binding.editProfileView, activity.saveCallback, listener)
                activity.presenter = presenter
                val presenterState = presenter.state
                // The region picker listener is installed only when the presenter's state is North
                // American; its title comes from the business address.
                if (presenterState != null && presenterState.isNorthAmerica) {
                    val editProfileView = activity.binding.editProfileView
                    val regionListener = activity.addressRegionListener
                    val regionPickerTitle = presenterState.business.address.getRegionPickerTitle()
                    editProfileView.binding.profileEditRegion.setOnClickListener(RegionClickListener(regionListener, regionPickerTitle))
                }
                // Attaches the presenter only when the activity holds one, after the region
                // listener is in place.
                activity.presenter?.let { activity.binding.editProfileView.presenter = it }
            }
            12 -> {
                val view = target as OfflineAwareFragment
                val networkStatus = result as NetworkStatus?
                if (networkStatus != null && networkStatus.connected) {
                    view.onConnectivityChanged(networkStatus.status)
                } else {
                    view.showOfflineBar()
                }
            }
            13 -> {
                val activity = target as ViewBusinessSettingsActivity
                val businessSettings = result as RealmBusinessSettings?
                businessSettings?.let {
                    activity.binding.siretNumber.text = it.siretNumber
                    activity.binding.rcsNumber.text = it.rcsNumber
                    // Share capital is stored as text. Unparsable text shows as 0 in the base
                    // currency.
                    activity.binding.shareCapital.text = formatCurrency(
                        it.shareCapital.toDoubleOrNull() ?: 0.0,
                        activity.financialSettings.baseCurrency,
                        activity.countryCode
                    )
                    activity.binding.managementCentreMember.text = activity.getString(
                        if (it.managementCentreMember) R.string.yes else R.string.no
                    )
                    // Blank legal form and activity type fields are hidden rather than shown
                    // empty.
                    if (it.legalFormType.isBlank()) {
                        activity.binding.legalFormType.visibility = View.GONE
                    } else {
                        activity.binding.legalFormType.text = it.legalFormType
                        activity.binding.legalFormType.visibility = View.VISIBLE
                    }
                    if (it.businessActivityType.isBlank()) {
                        activity.binding.businessActivityType.visibility = View.GONE
                    } else {
                        activity.binding.businessActivityType.text = it.businessActivityType
                        activity.binding.businessActivityType.visibility = View.VISIBLE
                    }
                }
            }
            14 -> {
                val activity = target as ViewInvoiceSettingsActivity
                val invoiceSettings = result as RealmInvoiceSettings?
                invoiceSettings?.let {
                    // The format always uses two decimals. Example: 2.5 shows as "2.50%".
                    activity.binding.latePaymentPercentage.text = DecimalFormat("0.00").format(it.latePaymentPercentage) + "%"
                    activity.binding.promptPaymentPercentage.text = DecimalFormat("0.00").format(it.promptPaymentPercentage) + "%"
                    // The late fee is read from the view model, not from the emitted settings, and
                    // null shows as 0.
                    activity.binding.lateFee.setAmount(
                        activity.viewModel.lateFee.value ?: 0.0,
                        activity.financialSettings.baseCurrency,
                        activity.countryCode
                    )
                }
            }
            15 -> {
                val activity = target as DataSyncActivity
                val counts = result as DataSyncViewModel.SyncCounts
                // Either count being positive shows both rows. The two comparisons are joined with
                // the non-short-circuit or.
                val areCountsVisible = (counts.unsyncedPayments > 0) or (counts.unsyncedReceipts > 0)
                activity.binding.unsyncedDataTitle.visibility = if (areCountsVisible) View.VISIBLE else View.GONE
                activity.binding.unsyncedDataField.visibility = if (areCountsVisible) View.VISIBLE else View.GONE
                val unsyncedReceipts = counts.unsyncedReceipts
                val unsyncedPayments = counts.unsyncedPayments
                // Plural forms are chosen per count, and the count is also the format argument.
                val receiptsText = activity.resources.getQuantityString(R.plurals.receipts_amount, unsyncedReceipts, unsyncedReceipts)
                val paymentsText = activity.resources.getQuantityString(R.plurals.payments_amount, unsyncedPayments, unsyncedPayments)
                activity.binding.unsyncedDataField.leftText.text = "$receiptsText, $paymentsText"
                // A per-business millisecond timestamp is read from private preferences. The
                // default of 0 means no successful update has been recorded.
                val lastTimestampInMillis = activity.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
                    .getLong("lastSuccessfulUpdate_${activity.businessId}", 0L)
                var lastSuccessDate = if (lastTimestampInMillis > 0L) {
                    try {
                        // A formatting failure yields empty text, which falls through to the
                        // status message below.
                        activity.lastUpdateFormatter.format(toLocalDateTime(lastTimestampInMillis))
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    ""
                }
                // With no date to show, the field reports that a sync is in progress if a
                // non-mandatory or full download is active, and incomplete otherwise.
                if (lastSuccessDate.isEmpty()) {
                    val syncStatus = activity.syncManager
                    val isSyncingEverything = syncStatus.activeDownloads.contains(DocumentApiService.SyncScope.ALL)
                    lastSuccessDate = activity.getString(
                        if (syncStatus.activeDownloads.contains(DocumentApiService.SyncScope.NON_MANDATORY_DATA) or isSyncingEverything) {
                            R.string.sync_in_progress
                        } else {
                            R.string.sync_incomplete
                        }
                    )
                }
                activity.binding.lastSuccessfulSyncField.leftText.text = lastSuccessDate
                // The default is an empty string, so the non-null assertion holds when the key is
                // missing.
                val initialDownloadTimestamp = activity.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
                    .getString("initialDownloadTimestamp_${activity.businessId}", "")!!
                var timestampText = ""
                // An empty value is skipped, and parse or format failures leave the text empty
                // without error.
                try {
                    if (initialDownloadTimestamp.isNotEmpty()) {
                        val localDateTime = initialDownloadTimestamp.parseTimestampToLocalDateTime()
                        timestampText = activity.timestampFormatter.format(localDateTime)
                    }
                } catch (e: Exception) {
                }
                activity.binding.initialDownloadField.leftText.text = timestampText
            }
            16 -> {
                val activity = target as ViewTalreLiaActivity
                val attachments = result as RealmResults<RealmAttachment>?
                if (attachments != null && !attachments.isEmpty()) {
                    activity.binding.attachmentsView.visibility = View.VISIBLE
                    activity.binding.attachmentsView.setAttachments(attachments)
                } else {
                    activity.binding.attachmentsView.visibility = View.GONE
                }
            }
            17 -> {
                val activity = target as ViewMoneyActivity
                val data = result as ViewMoneyModel.TransactionData
                val transaction = data.transaction
                // A missing transaction closes the screen through finishWithResult and nothing
                // else is bound.
                if (transaction == null) {
                    activity.finishWithResult()
                } else {
                    val binding = activity.binding
                    // The mode is always Viewing here, so the check below always hides the
                    // transaction lines section.
                    val mode = ViewMode.Viewing
                    binding.toolbarStatusLayout.toolbar.setTitle(
                        transactionTitle(activity.transactionType, data.transactionTypeId, ScreenMode.VIEW, activity.accountingApi.accountingEdition)
                    )
                    // canEdit is set before the menu is invalidated, so the rebuilt options menu
                    // reflects it.
                    activity.canEdit = data.editable
                    activity.invalidateOptionsMenu()
                    binding.notEditableMessage.visible(!data.editable)
                    // The message text is set even when the row is hidden.
                    binding.notEditableMessage.text = activity.getString(data.notEditableMessage)
                    val bannerMessage = data.contextualMessageData
                    if (bannerMessage != null) {
                        binding.contextualMessage.bannerData = bannerMessage.toBannerData()
                        binding.contextualMessage.visible(true)
                        // The scroll view scrolls to the banner whenever one is shown.
                        binding.moneyScrollView.scrollToView(binding.contextualMessage)
                    } else {
                        binding.contextualMessage.visible(false)
                    }
                    // The total is shown as an absolute amount in the transaction's own currency.
                    binding.totalAmount.setAmount(Math.abs(transaction.totalAmount), transaction.currency, activity.getCountryCode())
                    binding.transactionContact.text = transaction.contact?.companyOrName() ?: ""
                    binding.transactionDate.text = DateFormatter.formatDate(transaction.date, activity.resources)
                    binding.sourceAccount.text = transaction.accountSource?.displayName ?: ""
                    binding.destinationAccount.text = transaction.accountDest?.displayName ?: ""
                    val methodDisplayAs = transaction.paymentMethod?.displayAs ?: ""
                    binding.paymentMethod.text = methodDisplayAs
                    binding.paymentMethod.visible(methodDisplayAs.isNotEmpty())
                    binding.talreLiaReference.text = transaction.reference
                    // The contact row is hidden when there is no contact, and a click listener is
                    // attached only when one exists.
                    binding.transactionContact.visible(transaction.contact != null)
                    binding.talreLiaReference.visible(transaction.reference.isNotEmpty())
                    transaction.contact?.let { contact ->
                        binding.transactionContact.setOnClickListener(ActionClickListener(activity, contact))
                    }
                    val paymentLinesView = binding.paymentLines
                    // Tax details show only when a tax strategy exists and reports default; a null
                    // strategy hides them.
                    val taxShown = data.taxStrategy?.isDefault() ?: false
                    val baseCurrency = activity.financialSettings.baseCurrency
                    val countryCode = activity.getCountryCode()
                    paymentLinesView.mode = mode
                    paymentLinesView.showDetails = taxShown
                    paymentLinesView.currencyCode = baseCurrency
                    paymentLinesView.countryCode = countryCode
                    if (paymentLinesView.mode == ViewMode.Viewing) {
                        paymentLinesView.binding.transactionLinesSection.visible(false)
                    }
                    val paymentLines = transaction.paymentLines
                    // With no lines, the view, its list and its section are all hidden and the
                    // list is emptied, so no earlier rows remain.
                    if (paymentLines == null || paymentLines.isEmpty()) {
                        val emptyLinesView = binding.paymentLines
                        emptyLinesView.visible(false)
                        emptyLinesView.binding.paymentLinesList.visible(false)
                        emptyLinesView.binding.transactionLinesSection.visible(false)
                        emptyLinesView.binding.paymentLinesList.removeAllViews()
                    } else {
                        binding.paymentLines.setPaymentLinesListener(PaymentLineClickListener(activity, transaction, data))
                        // Line DTOs are built from the transaction's Realm lines; items that fail
                        // to convert or are not PaymentLine are dropped.
                        val realmModels = transaction.paymentLines?.toList() ?: emptyList()
                        val dtos = ArrayList<Dto>(realmModels.size)
                        dtos.addAll(realmModels.mapNotNull { it.realmToDto() })
                        // Each line looks up its percentage for the transaction date, which is
                        // parsed and converted to a Date for that.
                        val lines = dtos.filterIsInstance<PaymentLine>().map {
                            it.lookupPercentageByDate(toDate(parseDate(transaction.date)))
                        }
                        binding.paymentLines.setPaymentLines(lines)
                    }
                    // Bank deposits and transfers hide the totals section, and every other type
                    // shows subtotal, tax and total.
                    if (listOf(TransactionTypeEnum.BANK_DEPOSIT, TransactionTypeEnum.BANK_TRANSFER).contains(activity.transactionType)) {
                        binding.totalsSection.visible(false)
                    } else {
                        binding.totalsSection.visible(true)
                        binding.subtotal.setTitle(R.string.subtotal)
                        binding.subtotal.showAmount(transaction.netAmount, transaction.currency, activity.getCountryCode())
                        // The tax row follows the same rule as the payment line details: it is
                        // visible only for a default tax strategy.
                        binding.taxAmount.visible(data.taxStrategy?.isDefault() ?: false)
                        binding.taxAmount.setTitleStyle(R.style.line_item_title)
                        binding.taxAmount.setTitle(taxAmountLabel(activity.getCountryCode()))
                        binding.taxAmount.showAmount(transaction.taxAmount, transaction.currency, activity.getCountryCode())
                        binding.total.setTitle(R.string.total)
                        binding.total.showAmount(transaction.totalAmount, transaction.currency, activity.getCountryCode())
                    }
                    // Attachments are set even when the list is empty, in which case the view is
                    // hidden.
                    binding.attachmentsView.visible(!data.attachments.isEmpty())
                    binding.attachmentsView.setAttachments(data.attachments)
                }
            }
            else -> {
                // Reached only by id 18, as no other constructor yields an id above 17.
                val activity = target as ViewPaymentLineActivity
                val paymentLines = result as RealmResults<RealmPaymentLine>
                if (!paymentLines.isEmpty()) {
                    // Only the first line is shown. The non-null assertion relies on the emptiness
                    // check above.
                    val paymentLine = paymentLines[0]!!
                    val binding = activity.binding
                    binding.ledgerAccount.label = activity.resources.getString(R.string.ledger_account_label)
                    binding.ledgerAccount.text = paymentLine.ledgerAccount?.displayText() ?: ""
                    // The tax rate name is looked up for the activity's transaction date, and a
                    // missing rate or name shows as empty.
                    val taxName = paymentLine.taxRate?.lookupNameByDate(activity.transactionDate)
                    binding.taxRate.setTaxName(taxName ?: "")
                    // An empty description hides the row; otherwise its label and text are set
                    // together.
                    if (paymentLine.details.isEmpty()) {
                        binding.description.visibility = View.GONE
                    } else {
                        binding.description.visibility = View.VISIBLE
                        binding.description.label = activity.resources.getString(R.string.description)
                        binding.description.text = paymentLine.details
                    }
                    // The tax amount shows only for a default tax strategy, in the base currency.
                    if (activity.taxStrategy.isDefault()) {
                        binding.taxAmount.visibility = View.VISIBLE
                        binding.taxAmount.showAmount(paymentLine.taxAmount, activity.financialSettings.baseCurrency, activity.countryCode)
                    } else {
                        binding.taxAmount.visibility = View.GONE
                    }
                    binding.totalAmount.showAmount(paymentLine.totalAmount, activity.financialSettings.baseCurrency, activity.countryCode)
                }
            }
        }
    }
}
