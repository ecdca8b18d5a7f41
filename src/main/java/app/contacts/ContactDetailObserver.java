/*
 * Updates the contact detail screen from observed values, with one class serving four streams
 * chosen by mode. Mode 0 receives the Contact: a null contact closes the screen, and any other
 * contact fills the toolbar and sets tab empty titles by contact type. It also installs a fresh
 * ContactPagerAdapter and fills the balance view, the banner, the name and details fields and the
 * swipe refresh layout. Mode 1 feeds documents sections, mode 2 feeds quotes, and any other mode
 * feeds transactions sections, each into its adapter and the matching tab's empty state. Every
 * branch reads activity fields such as viewModel, toolbar, binding, the tabs and the adapters, and
 * throws UninitializedPropertyAccessException if one is still null, so the activity must set them
 * before any value is delivered.
 */
package app.contacts;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ContactDetailBinding;
import app.util2.UiUtilsKt;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.api.service.DocumentApiService;
import com.zenvonor.accounting.contacts.entities.Contact;
import com.zenvonor.accounting.contacts.entities.ContactType;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailsViewModel;
import com.zenvonor.accounting.contacts.screens.views.ContactBalanceView;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.sectionfield.SectionField;

import datedsections.DateSortedAdapter;

import app.sales.quotes.SalesQuoteAdapter;

import io.realm.RealmResults;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDetailObserver implements Observer<Object> {

    /**
     * Chooses the branch in onChanged: 0 for the contact, 1 for documents, 2 for quotes. Any other
     * value, including negatives, is handled as transactions rather than rejected.
     */
    public final int mode;
    /**
     * Screen whose views and fields every branch reads and writes; it must be non-null, or
     * checkNotNullParameter throws NullPointerException at the start of each branch.
     */
    public final ContactDetailActivity activity;

    public ContactDetailObserver(   ContactDetailActivity activity,
                                    int mode){
        super();
        this.mode=mode;
        this.activity=activity;
    }

    /**
     * Casts v to the type the mode expects, so this observer must be attached to the stream that
     * matches its mode. A mismatched value throws ClassCastException at the cast, except null,
     * which casts without error.
     */
    @Override
    public final void onChanged
            (  Object v ) {
        ContactDetailActivity detailActivity;
        switch(this.mode){
            case 0: {
                detailActivity = this.activity;
                Contact contact=(Contact) v;
                ContactDetailActivity.Companion companion = ContactDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // A null contact ends the screen: finishWithResult receives
                // viewModel.isContactUpdated(), and no views are touched in this case.
                if (contact == null) {
                    ContactDetailsViewModel viewModel = detailActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw (RuntimeException) null;
                    }
                    detailActivity.finishWithResult(viewModel.isContactUpdated());
                } else {

                    System.nanoTime();


                    ContactType.Type type;
                    boolean isCustomer;

                    // Missing company and reference become empty strings, so the toolbar never
                    // receives null and the length check below can run. For example, a null
                    // reference becomes "" and takes the no-subtitle path.
                    String contactName = contact.getCompany();
                    if (contactName == null) {
                        contactName = "";
                    }

                    String reference = contact.getReference();
                    if (reference == null) {
                        reference = "";
                    }

                    Toolbar toolbar = detailActivity.toolbar;
                    if (toolbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                        throw (RuntimeException) null;
                    } else {
                        toolbar.setTitle(contactName);


                        // With a reference, the subtitle shows it and both title and subtitle
                        // switch to the ToolbarTextWithSubtitle appearances. Without one, the
                        // subtitle is set to null, so a reference shown by an earlier emission is
                        // removed when a later contact has none.
                        if (reference.length() > 0) {
                            toolbar = detailActivity.toolbar;
                            if (toolbar == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw (RuntimeException) null;
                            }

                            toolbar.setSubtitle(reference);
                            toolbar = detailActivity.toolbar;
                            if (toolbar == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw (RuntimeException) null;
                            }

                                toolbar.setTitleTextAppearance(detailActivity, R.style.ToolbarTextWithSubtitle);


                            toolbar = detailActivity.toolbar;
                            if (toolbar == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw (RuntimeException) null;
                            }

                                toolbar.setSubtitleTextAppearance(detailActivity, R.style.ToolbarTextWithSubtitle_Subtitle);

                        } else {
                            toolbar = detailActivity.toolbar;
                            if (toolbar == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw (RuntimeException) null;
                            }

                            toolbar.setSubtitle((CharSequence)null);
                        }

                        // Runs on every contact emission, so the save button follows the latest
                        // contact values.
                        detailActivity.updateSaveButton(contact);
                        // The contact type id must match a ContactType.Type constant name exactly,
                        // or valueOf throws IllegalArgumentException. Only Customer counts as a
                        // customer here, and every other type takes the supplier texts below.
                        type = ContactType.Type.valueOf(contact.getContactType().getId());
                        isCustomer = type == ContactType.Type.Customer;

                        ContactDetailActivity.ContactListPage page = detailActivity.quotesTab;
                        if (page == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quotesTab");
                            throw (RuntimeException) null;
                        } else {
                            // The quotes tab gets the same empty title for every type. The
                            // transactions and documents tabs differ: customers get receipts and
                            // sales, all other types get payments and purchases.
                            String str = detailActivity.getString(R.string.contact_no_quotes);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.contact_no_quotes)");
                            page.emptyStateView.setTitle(str);
                            if (isCustomer) {
                                page = detailActivity.transactionsTab;
                                if (page == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("transactionsTab");
                                    throw (RuntimeException) null;
                                }

                                str = detailActivity.getString(R.string.contact_no_receipts);
                                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.contact_no_receipts)");
                                page.emptyStateView.setTitle(str);
                                page = detailActivity.documentsTab;
                                if (page == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("documentsTab");
                                    throw (RuntimeException) null;
                                }

                                str = detailActivity.getString(R.string.contact_no_sales);
                                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.contact_no_sales)");
                                page.emptyStateView.setTitle(str);
                            } else {
                                page = detailActivity.transactionsTab;
                                if (page == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("transactionsTab");
                                    throw (RuntimeException) null;
                                }

                                str = detailActivity.getString(R.string.contact_no_payments);
                                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.contact_no_payments)");
                                page.emptyStateView.setTitle(str);
                                page = detailActivity.documentsTab;
                                if (page == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("documentsTab");
                                    throw (RuntimeException) null;
                                }

                                str = detailActivity.getString(R.string.contact_no_purchases);
                                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.contact_no_purchases)");
                                page.emptyStateView.setTitle(str);
                            }

                            // A new pager adapter is built on each contact emission from the
                            // current type and the existing three ContactListPage objects. The
                            // pages are reused, not recreated, and the adapter always reflects the
                            // latest contact type.
                            DocumentApiService api = detailActivity.getApi();
                            ContactDetailActivity.ContactListPage quotesTab = detailActivity.quotesTab;
                            if (quotesTab == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quotesTab");
                                throw (RuntimeException) null;
                            } else {
                                ContactDetailActivity.ContactListPage documentsTab = detailActivity.documentsTab;
                                if (documentsTab == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("documentsTab");
                                    throw (RuntimeException) null;
                                } else {
                                    ContactDetailActivity.ContactListPage transactionsTab = detailActivity.transactionsTab;
                                    if (transactionsTab == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("transactionsTab");
                                        throw (RuntimeException) null;
                                    } else {
                                        // The country code is read from the activity, not from the
                                        // contact, and goes to both the pager adapter and the
                                        // balance amount below.
                                        Country.Code countryCode = detailActivity.getCountryCode();
                                        Resources resources = detailActivity.getResources();
                                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                                        ContactDetailActivity.ContactPagerAdapter adapter = new ContactDetailActivity.ContactPagerAdapter(api, type, quotesTab, documentsTab, transactionsTab, countryCode, resources);
                                        ContactDetailBinding binding = detailActivity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw (RuntimeException) null;
                                        } else {
                                            ((ViewPager) binding.viewPager).setAdapter(adapter);
                                            binding = detailActivity.binding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw (RuntimeException) null;
                                            } else {
                                                ViewPager viewPager = (ViewPager) binding.viewPager;
                                                // A stored currentTab restores the page the user had
                                                // selected. When it is null, customers open on page
                                                // 1 and all other types on page 0; for example, a
                                                // supplier with no saved tab opens on page 0.
                                                Integer selectedTab = detailActivity.currentTab;
                                                viewPager.setCurrentItem(selectedTab == null
                                                        ? isCustomer ? 1 : 0
                                                        : selectedTab);
                                                binding = detailActivity.binding;
                                                if (binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw (RuntimeException) null;
                                                } else {
                                                    ContactBalanceView balanceView = (ContactBalanceView) binding.balanceView;
                                                    // The balance is formatted with the contact's own
                                                    // currency code and the activity's country code. A
                                                    // null currency code makes checkNotNullParameter
                                                    // throw NullPointerException before the amount is
                                                    // set.
                                                    double amount = contact.getBalance();
                                                    String amountCurrencyCode = contact.getCurrencyCode();
                                                    Country.Code balanceCountryCode = detailActivity.getCountryCode();
                                                    Intrinsics.checkNotNullParameter(amountCurrencyCode, "currencyCode");
                                                    balanceView.binding.amountView.setAmount(amount, amountCurrencyCode, balanceCountryCode);
                                                    Context context;

                                                    String contactBalance;
                                                    // The label text depends only on isCustomer, giving
                                                    // the customer balance wording or, for every other
                                                    // type, the supplier balance wording.
                                                    if (isCustomer) {
                                                        context = balanceView.getContext();

                                                        contactBalance = context.getResources()
                                                                .getString(R.string.contact_customer_balance);

                                                        balanceView.binding.labelView.setText(contactBalance);
                                                    } else {
                                                        context = balanceView.getContext();

                                                        contactBalance = context.getResources()
                                                                .getString(R.string.contact_supplier_balance);

                                                        balanceView.binding.labelView.setText(contactBalance);
                                                    }

                                                    // invalidate redraws the view with its new text, and
                                                    // requestLayout lets it be measured again in case
                                                    // the new amount or label changes its size.
                                                    balanceView.invalidate();
                                                    balanceView.requestLayout();
                                                    binding = detailActivity.binding;
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                    } else {
                                                        ContextualBanner contextualMessage = (ContextualBanner) binding.contextualMessage;
                                                        Intrinsics.checkNotNullExpressionValue(contextualMessage, "binding.contextualMessage");
                                                        // The banner is shown only when the contact has
                                                        // unfinished recurring invoices and hidden
                                                        // otherwise, so its visibility follows each
                                                        // emission.
                                                        UiUtilsKt.setVisible(contextualMessage, contact.getHasUnfinishedRecurringInvoices());
                                                        String phoneNumber;

                                                        // The primary number wins when it is non-empty;
                                                        // otherwise the second number is used, which may
                                                        // itself be empty. getPhoneNumber() must not return
                                                        // null, or the length() call throws.
                                                        if (contact.getPhoneNumber().length() > 0) {
                                                            phoneNumber = contact.getPhoneNumber();
                                                        } else {
                                                            phoneNumber = contact.getPhoneNumber2();
                                                        }

                                                        binding = detailActivity.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw (RuntimeException) null;
                                                        } else {
                                                            ((SectionField) binding.nameField).setOnClickListener((android.view.View.OnClickListener) (new ContactNavigationClickListener(detailActivity, contact, 1)));
                                                            binding = detailActivity.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw (RuntimeException) null;
                                                            } else {
                                                                ((SectionField) binding.nameField).setText(contact.nameOrCompany());
                                                                // The call icon and its click action are attached
                                                                // only when one of the two numbers is non-empty. The
                                                                // call action receives the chosen number, not the
                                                                // contact's raw fields.
                                                                if (phoneNumber.length() > 0) {
                                                                    binding = detailActivity.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw (RuntimeException) null;
                                                                    }

                                                                    ((SectionField) binding.nameField).setDrawable(detailActivity.callIcon);
                                                                    binding = detailActivity.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw (RuntimeException) null;
                                                                    }

                                                                    ((SectionField) binding.nameField).setOnDrawableClickListener(new ContactCallAction(contact, detailActivity, phoneNumber));
                                                                }

                                                                binding = detailActivity.binding;
                                                                if (binding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw (RuntimeException) null;
                                                                } else {
                                                                    ((SectionField) binding.detailsField).setOnClickListener((android.view.View.OnClickListener) (new ContactNavigationClickListener(detailActivity, contact, 0)));
                                                                    binding = detailActivity.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw (RuntimeException) null;
                                                                    } else {
                                                                        // The layout from the binding is stored on the
                                                                        // activity, and the activity itself becomes the
                                                                        // refresh listener. Each later step checks
                                                                        // swipeRefresh for null and is skipped if it is
                                                                        // null.
                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
                                                                        detailActivity.swipeRefresh = swipeRefreshLayout;
                                                                        if (swipeRefreshLayout != null) {
                                                                            swipeRefreshLayout.setOnRefreshListener(detailActivity);
                                                                        }

                                                                        swipeRefreshLayout = detailActivity.swipeRefresh;
                                                                        if (swipeRefreshLayout != null) {
                                                                            UiUtilsKt.setupRefreshLayout(swipeRefreshLayout);
                                                                        }

                                                                        // getDimension returns pixels as a float, and the
                                                                        // int cast truncates them. For example, 56.7 becomes
                                                                        // 56; start and end are the spinner's starting and
                                                                        // resting vertical offsets.
                                                                        int start = (int) detailActivity.getResources().getDimension((int) R.dimen.contact_detail_swipe_top_margin);
                                                                        int end = (int) detailActivity.getResources().getDimension((int) R.dimen.contact_detail_swipe_top_margin_end);
                                                                        SwipeRefreshLayout layout = detailActivity.swipeRefresh;
                                                                        if (layout != null) {
                                                                            // Progress spinner offset, without scaling
                                                                            layout.setProgressViewOffset(false, start, end);
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Documents stream: the section list goes to the documents adapter first, and then the
            // tab's empty state is derived from the same list.
            case 1: {
                detailActivity = this.activity;
                List resultsList= (List) v;
                ContactDetailActivity.Companion companion = ContactDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                DateSortedAdapter documentsAdapter = detailActivity.documentsAdapter;
                if (documentsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("documentsAdapter");
                    throw (RuntimeException) null;
                } else {
                    // A null list throws NullPointerException here, before the adapter or the tab
                    // are touched.
                    Intrinsics.checkNotNullExpressionValue(resultsList, "resultsList");
                    documentsAdapter.submitSections(resultsList, detailActivity);
                    // The tab counts as empty when the list has no sections or when every
                    // RealmResults in it is empty, and the loop stops at the first non-empty one.
                    // For example, [empty, 3 rows] gives false, while [empty, empty] and [] give
                    // true.
                    boolean isEmpty = resultsList.isEmpty();
                    if (!isEmpty) {
                        isEmpty = true;
                        Iterator iterator = resultsList.iterator();

                        while(iterator.hasNext()) {
                            // Every element must be a RealmResults, or the cast throws
                            // ClassCastException partway through the scan.
                            Object element = iterator.next();
                            RealmResults results = (RealmResults)element;
                            if (!results.isEmpty()) {
                                isEmpty = false;
                                break;
                            }
                        }
                    }

                    ContactDetailActivity.ContactListPage documentsTab = detailActivity.documentsTab;
                    if (documentsTab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("documentsTab");
                        throw (RuntimeException) null;
                    } else {
                        documentsTab.setEmptyState(isEmpty);
                    }
                }
                return;
            }
            // Quotes stream: a single RealmResults drives the quotes adapter and the quotes tab's
            // empty state.
            case 2: {
                detailActivity = this.activity;
                RealmResults quotes = (RealmResults) v;
                ContactDetailActivity.Companion companion = ContactDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                SalesQuoteAdapter quotesAdapter = detailActivity.quotesAdapter;
                if (quotesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quotesAdapter");
                    throw (RuntimeException) null;
                } else {
                    // The adapter receives the data before emptiness is checked. A null value
                    // would reach updateData and then throw at quotes.isEmpty().
                    quotesAdapter.updateData(quotes);
                    boolean isEmpty = quotes.isEmpty();
                    ContactDetailActivity.ContactListPage quotesTab = detailActivity.quotesTab;
                    if (quotesTab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("quotesTab");
                        throw (RuntimeException) null;
                    } else {
                        quotesTab.setEmptyState(isEmpty);
                    }
                }
                return;
            }
            // Any mode other than 0, 1 or 2 handles the transactions stream, using the same steps
            // as the documents branch with the transactions adapter and tab.
            default: {
                detailActivity = this.activity;
                List resultsList= (List) v;
                ContactDetailActivity.Companion companion = ContactDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                DateSortedAdapter transactionsAdapter = detailActivity.transactionsAdapter;
                if (transactionsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transactionsAdapter");
                    throw (RuntimeException) null;
                } else {
                    // A null list throws NullPointerException here, before the transactions
                    // adapter is updated.
                    Intrinsics.checkNotNullExpressionValue(resultsList, "resultsList");
                    transactionsAdapter.submitSections(resultsList, detailActivity);
                    // Same rule as for documents: empty only when there are no sections or every
                    // section has no rows, and the scan stops at the first non-empty one.
                    boolean isEmpty = resultsList.isEmpty();
                    if (!isEmpty) {
                        isEmpty = true;
                        Iterator iterator = resultsList.iterator();

                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            RealmResults results = (RealmResults)element;
                            if (!results.isEmpty()) {
                                isEmpty = false;
                                break;
                            }
                        }
                    }

                    ContactDetailActivity.ContactListPage transactionsTab = detailActivity.transactionsTab;
                    if (transactionsTab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transactionsTab");
                        throw (RuntimeException) null;
                    } else {
                        transactionsTab.setEmptyState(isEmpty);
                    }
                }
                return;
            }
        }
    }
}
