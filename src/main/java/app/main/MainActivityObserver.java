/*
 * MainActivity uses one Observer class for many kinds of observed data, and the integer kind
 * chosen at construction decides which branch of onChanged runs. Each branch casts the incoming
 * value, unchecked, to the type it expects, so a kind must only be attached to a source of that
 * type. Branches read and write fields on the shared activity, such as isOnline, syncPending,
 * sessionEnded, its views and its view model, and then ask it to redraw the FAB, header or
 * fragments. Any kind outside 0 to 12, negatives included, runs the default branch, which expects
 * an Amount.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.navigation.NavigationView;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.documents.entities.DocumentType;
import com.zenvonor.accounting.entities.Amount;
import com.zenvonor.accounting.main.MainActivity;
import com.zenvonor.accounting.main.MainViewModel;
import com.zenvonor.accounting.main.views.ProfileHeaderView;
import com.zenvonor.accounting.screens.views.TotalBalanceField;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.settings.entities.Subscription;
import com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileFranceActivity;
import com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileGermanyActivity;
import com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileSpainActivity;
import com.zenvonor.accounting.user.entities.User;
import com.zenvonor.accounting.api.service.AccountingEdition;
import com.zenvonor.accounting.api.service.DocumentApiService;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import analyticsevents.AnalyticsTracker;
import app.analytics3.BusinessAnalytics;
import app.network.NetworkStatus;
import app.activity.BaseActivity;
import app.activity.SyncActivityBase;
import app.sync2.UpdateTimestamps;
import app.util2.UiUtilsKt;
import app.subscription.SubscriptionTypeUtils;
import app.ui.clicks.FabGroupMenuOption;
import app.analytics2.EventTrackerKt;
import app.ui.clicks.DocumentFabOptions;
import api.impl.CountryRulesKt;
import accounting.sync.ApiError;

public final class MainActivityObserver implements Observer {
    /**
     * Picks the branch in onChanged and never changes after construction.
     */
    public final int kind;
    /**
     * Activity whose flags, views and helpers every branch uses; each branch reads it into a local
     * typed as MainActivity, BaseActivity or SyncActivityBase as needed.
     */
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless branch 6 finds a business id, so a null id is sent to analytics as
        // "-".
        String str = null;
        // Only branch 12 sets this, for the countries that have a tax profile screen.
        boolean taxProfileCountry = false;
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // A connect event does nothing once the session has ended; otherwise it refreshes
                // the header, the FAB and the overview fragment before deciding about sync.
                NetworkStatus networkStatus = (NetworkStatus) obj;
                boolean connected = networkStatus.getConnected();
                mainActivity.isOnline = connected;
                if (connected) {
                    if (!mainActivity.sessionEnded) {
                        Log.i(MainActivity.TAG, "onConnectionActive: ");
                        mainActivity.invalidateHeader(true);
                        mainActivity.isOnline = true;
                        mainActivity.updateFab();
                        mainActivity.refreshCurrentFragment(R.id.menu_overview);
                        // If a sync is already marked pending, only the progress indicator is
                        // shown; a full sync starts only when none is pending and UpdateTimestamps
                        // says one is due for this business id.
                        if (mainActivity.syncPending) {
                            mainActivity.showSyncProgress();
                            return;
                        } else if (UpdateTimestamps.isSyncDue(mainActivity, mainActivity.getBusinessId())) {
                            mainActivity.showSyncProgress();
                            mainActivity.startSync(DocumentApiService.SyncScope.ALL);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // Going offline clears syncPending, so the next connect checks whether a sync is
                // due instead of only showing progress.
                Log.i(MainActivity.TAG, "onDisconnected: ");
                mainActivity.isOnline = false;
                mainActivity.updateFab();
                mainActivity.syncPending = false;
                mainActivity.refreshCurrentFragment(R.id.menu_overview);
                // Unlike the online path, this also refreshes all fragments, then marks the header
                // offline.
                mainActivity.refreshFragments();
                mainActivity.invalidateHeader(false);
                return;
            }
            // Kinds 1 to 4 each show or hide one navigation drawer item; a null Boolean would
            // throw on unboxing, so their sources must emit non-null values.
            case 1: {
                MainActivity mainActivity = this.activity;
                Boolean show = (Boolean) obj;
                NavigationView navigationView = mainActivity.navigationView;
                MenuItem findItem = navigationView.getMenu().findItem(R.id.menu_sales);
                findItem.setVisible(show.booleanValue());
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                Boolean show = (Boolean) obj;
                NavigationView navigationView = mainActivity.navigationView;
                MenuItem findItem = navigationView.getMenu().findItem(R.id.menu_sales_quotes);
                findItem.setVisible(show.booleanValue());
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                Boolean show = (Boolean) obj;
                NavigationView navigationView = mainActivity.navigationView;
                MenuItem findItem = navigationView.getMenu().findItem(R.id.menu_purchase);
                findItem.setVisible(show.booleanValue());
                return;
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                Boolean show = (Boolean) obj;
                NavigationView navigationView = mainActivity.navigationView;
                MenuItem findItem = navigationView.getMenu().findItem(R.id.menu_products_services);
                findItem.setVisible(show.booleanValue());
                return;
            }
            case 5: {
                MainActivity mainActivity = this.activity;
                Boolean initialized = (Boolean) obj;
                // Only a true value refreshes the FAB; false is ignored.
                if (initialized.booleanValue()) {
                    mainActivity.updateFab();
                    return;
                }
                return;
            }
            case 6: {
                BaseActivity baseActivity = this.activity;
                BusinessAnalytics businessAnalytics = (BusinessAnalytics) obj;
                // A null value is ignored; otherwise the business id goes to the analytics
                // tracker, for example null becomes "-", and the subscription is bound to the
                // event tracker.
                if (businessAnalytics != null) {
                    AnalyticsTracker analytics = baseActivity.getAnalytics();
                    String businessId = businessAnalytics.getBusinessId();
                    if (businessId != null) {
                        str = businessId;
                    }
                    analytics.setSageOneBusinessId(str != null ? str : "-");
                    app.analytics2.AnalyticsTracker.AnalyticsHelper.bindSubscription(EventTrackerKt.getEventTracker(analytics), businessAnalytics.getSubscription());
                    return;
                }
                return;
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                // Rebuilds the FAB sheet whenever the accounting edition changes, picking menu
                // entries by edition, country and device type.
                AccountingEdition accountingEdition = (AccountingEdition) obj;
                FabSheetGroup fabSheetGroup = mainActivity.fabSheetGroup;
                String string = mainActivity.getString(R.string.fab_what_would_you_like_to_create);
                DocumentType documentType = DocumentType.SALES_INVOICE;
                // Base options; the copies below override title, description and sometimes the
                // analytics key, and keep the source's icons.
                FabGroupMenuOption moneyIn = new FabGroupMenuOption(R.string.title_money_in, Integer.valueOf(R.string.fab_create_money_in), R.drawable.fab_menu_icon_money_in, Integer.valueOf(R.drawable.ic_money_in), "create_other_receipt");
                // Same icons and analytics key as moneyIn, only the title and description differ,
                // so both versions report as "create_other_receipt".
                FabGroupMenuOption otherReceipt = new FabGroupMenuOption(R.string.title_other_receipt, Integer.valueOf(R.string.fab_create_money_in_accounting), moneyIn.getDrawableResId(), moneyIn.getFabGroupDrawableResId(), moneyIn.getKey());
                FabGroupMenuOption moneyOut = new FabGroupMenuOption(R.string.title_money_out, Integer.valueOf(R.string.fab_create_money_out), R.drawable.fab_menu_icon_money_out, Integer.valueOf(R.drawable.ic_money_out), "create_other_payment");
                FabGroupMenuOption otherPayment = new FabGroupMenuOption(R.string.title_other_payment, Integer.valueOf(R.string.fab_create_money_out_accounting), moneyOut.getDrawableResId(), moneyOut.getFabGroupDrawableResId(), moneyOut.getKey());
                FabGroupMenuOption transfer = new FabGroupMenuOption(R.string.title_transfer, Integer.valueOf(R.string.fab_create_transfer), R.drawable.fab_menu_icon_transfer, Integer.valueOf(R.drawable.ic_bank_transfer), "create_transfer");
                FabGroupMenuOption quote = new FabGroupMenuOption(R.string.title_quote, Integer.valueOf(R.string.fab_create_quote), R.drawable.fab_menu_icon_quote_estimate, Integer.valueOf(R.drawable.ic_quote_estimate), "create_quote_estimate");
                FabGroupMenuOption quoteEstimate = new FabGroupMenuOption(R.string.title_quotes_estimates, Integer.valueOf(R.string.fab_create_quote_estimate), quote.getDrawableResId(), quote.getFabGroupDrawableResId(), quote.getKey());
                FabGroupMenuOption salesInvoice = new FabGroupMenuOption(R.string.title_sales_invoice, Integer.valueOf(R.string.fab_create_sales_invoice), R.drawable.fab_menu_icon_invoice, Integer.valueOf(R.drawable.ic_invoice), "create_sales_invoice");
                // Borrows the sales invoice icons but keeps its own analytics key.
                FabGroupMenuOption purchaseInvoice = new FabGroupMenuOption(R.string.title_purchase_invoice, Integer.valueOf(R.string.fab_create_purchase_invoice), salesInvoice.getDrawableResId(), salesInvoice.getFabGroupDrawableResId(), "create_purchases_invoice");
                FabGroupMenuOption salesCreditNote = new FabGroupMenuOption(R.string.title_sales_credit_note, Integer.valueOf(R.string.fab_create_sales_credit_note), R.drawable.fab_menu_icon_credit_note, Integer.valueOf(R.drawable.ic_fab_credit_notes_correctives), "create_sales_credit_note");
                FabGroupMenuOption purchaseCreditNote = new FabGroupMenuOption(R.string.title_purchase_credit_note, Integer.valueOf(R.string.fab_create_purchase_credit_note), salesCreditNote.getDrawableResId(), salesCreditNote.getFabGroupDrawableResId(), "create_purchases_credit_note");
                // The corrective invoice options reuse the credit note icons.
                FabGroupMenuOption correctiveSalesInvoice = new FabGroupMenuOption(R.string.title_corrective_sales_invoice, Integer.valueOf(R.string.fab_create_corrective_sales_invoice), salesCreditNote.getDrawableResId(), salesCreditNote.getFabGroupDrawableResId(), "create_sales_corrective_invoice");
                FabGroupMenuOption correctivePurchaseInvoice = new FabGroupMenuOption(R.string.title_corrective_purchase_invoice, Integer.valueOf(R.string.fab_create_corrective_purchase_invoice), correctiveSalesInvoice.getDrawableResId(), correctiveSalesInvoice.getFabGroupDrawableResId(), "create_purchase_corrective_invoice");
                FabGroupMenuOption createContact = new FabGroupMenuOption(R.string.fab_create_contact, Integer.valueOf(R.string.fab_create_contact), R.drawable.fab_menu_icon_create_contact, Integer.valueOf(R.drawable.ic_add_contact), "create_contact");
                // Has no description (null), and importFromTablet copies that null description
                // along with the icons and key.
                FabGroupMenuOption importFromPhone = new FabGroupMenuOption(R.string.fab_import_from_phone, null, R.drawable.fab_menu_icon_import_contacts, Integer.valueOf(R.drawable.ic_import_contacts), "import_contact");
                FabGroupMenuOption importFromTablet = new FabGroupMenuOption(R.string.fab_import_from_tablet, importFromPhone.getFabGroupTextResId(), importFromPhone.getDrawableResId(), importFromPhone.getFabGroupDrawableResId(), importFromPhone.getKey());
                FabGroupMenuOption copySalesInvoice = new FabGroupMenuOption(R.string.fab_copy_sales_invoice, null, R.drawable.fab_menu_icon_copy, Integer.valueOf(R.drawable.ic_copy_document), "copy_sales_invoice");
                new FabGroupMenuOption(R.string.fab_copy_purchase_invoice, copySalesInvoice.getFabGroupTextResId(), copySalesInvoice.getDrawableResId(), copySalesInvoice.getFabGroupDrawableResId(), "copy_purchase_invoice");
                new FabGroupMenuOption(R.string.fab_copy_quote, copySalesInvoice.getFabGroupTextResId(), copySalesInvoice.getDrawableResId(), copySalesInvoice.getFabGroupDrawableResId(), "copy_quote");
                new FabGroupMenuOption(R.string.fab_copy_estimate, copySalesInvoice.getFabGroupTextResId(), copySalesInvoice.getDrawableResId(), copySalesInvoice.getFabGroupDrawableResId(), "copy_estimate");
                new FabGroupMenuOption(R.string.fab_copy_credit_note, copySalesInvoice.getFabGroupTextResId(), copySalesInvoice.getDrawableResId(), copySalesInvoice.getFabGroupDrawableResId(), "copy_credit_note");
                new FabGroupMenuOption(R.string.fab_copy_draft, copySalesInvoice.getFabGroupTextResId(), copySalesInvoice.getDrawableResId(), copySalesInvoice.getFabGroupDrawableResId(), "copy_draft");
                new DocumentFabOptions(documentType);
                new DocumentFabOptions(documentType);
                // These three checks choose which variant of each paired option goes into the
                // list.
                boolean tablet = UiUtilsKt.isTablet(mainActivity);
                boolean supportsEstimates = CountryRulesKt.supportsEstimates(mainActivity.getCountry());
                boolean basicEdition = SubscriptionTypeUtils.isBasicEdition(accountingEdition);
                // Always twelve entries in this order. For example, a basic edition in a country
                // without estimates on a phone gives money in, money out, transfer, purchase
                // credit note, sales credit note, quote, sales invoice, purchase invoice, the two
                // corrective invoices, import from phone and create contact; a non-basic edition
                // swaps the first two for the other receipt and other payment variants.
                List<FabGroupMenuOption> options = CollectionsKt.listOf(new FabGroupMenuOption[]{!basicEdition ? otherReceipt : moneyIn, !basicEdition ? otherPayment : moneyOut, transfer, purchaseCreditNote, salesCreditNote, supportsEstimates ? quoteEstimate : quote, salesInvoice, purchaseInvoice, correctiveSalesInvoice, correctivePurchaseInvoice, tablet ? importFromTablet : importFromPhone, createContact});
                // The FAB is refreshed after the sheet is configured, so it reflects the new
                // options.
                fabSheetGroup.configure(options, string, mainActivity, true);
                mainActivity.updateFab();
                return;
            }
            case 8: {
                MainActivity mainActivity = this.activity;
                String businessName = (String) obj;
                // The business name is shown in the profile header only while the activity has a
                // non-blank business id; otherwise the value is dropped.
                if (!StringsKt.isBlank(mainActivity.getBusinessId())) {
                    mainActivity.getCredentialsManager();
                    mainActivity.getBusinessId();
                    ProfileHeaderView profileHeaderView = mainActivity.profileHeaderView;
                    profileHeaderView.setBusinessName(businessName);
                    return;
                } else {
                    return;
                }
            }
            case 9: {
                MainActivity mainActivity = this.activity;
                User user = (User) obj;
                // Shows the observed user in the profile header.
                ProfileHeaderView profileHeaderView = mainActivity.profileHeaderView;
                profileHeaderView.setUser(user);
                mainActivity.getCredentialsManager();
                return;
            }
            case 10: {
                MainActivity mainActivity = this.activity;
                Subscription subscription = (Subscription) obj;
                // A null subscription is ignored.
                if (subscription != null) {
                    mainActivity.getCredentialsManager();
                    return;
                }
                return;
            }
            case 11: {
                SyncActivityBase syncActivityBase = this.activity;
                Boolean expired = (Boolean) obj;
                // True replaces the screen with the fatal TRIAL_EXPIRED error; false does nothing.
                if (expired.booleanValue()) {
                    syncActivityBase.showFatalErrorScreen(ApiError.TRIAL_EXPIRED);
                    return;
                }
                return;
            }
            case 12: {
                MainActivity mainActivity = this.activity;
                Boolean show = (Boolean) obj;
                // A false value does nothing; true tracks the prompt for some countries, opens a
                // screen for the business country, then dismisses the prompt.
                if (show.booleanValue()) {
                    // Each known country code is listed, so a new enum constant reaches default
                    // and throws NoWhenBranchMatchedException; only ES, DE and FR count as tax
                    // profile countries for tracking.
                    switch (mainActivity.getCountry()) {
                        case ES:
                        case DE:
                        case FR:
                            taxProfileCountry = true;
                            break;
                        case GB:
                        case IE:
                        case US:
                        case CA:
                        case OTHER:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    if (taxProfileCountry) {
                        mainActivity.getAnalytics().trackTaxProfilePrompt();
                    }
                    BusinessConfiguration businessConfiguration = mainActivity.businessConfiguration;
                    // This switch reads businessConfiguration.countryCode, not getCountry(), so
                    // the screen shown follows the business configuration while the tracking above
                    // follows the activity.
                    switch (businessConfiguration.countryCode) {
                        case ES: {
                            ComponentActivity componentActivity = businessConfiguration.context;
                            DocumentType documentType = DocumentType.SALES_INVOICE;
                            Bundle bundle = new Bundle();
                            // Each tax profile screen gets the SALES_INVOICE enum name as
                            // requestingInvoiceType and is started for result with the same
                            // request code, so a result handler cannot tell the three countries
                            // apart by code.
                            bundle.putString("requestingInvoiceType", documentType.name());
                            Intent intent = new Intent(componentActivity, TaxProfileSpainActivity.class);
                            intent.putExtras(bundle);
                            componentActivity.startActivityForResult(intent, 4864);
                            break;
                        }
                        case FR: {
                            ComponentActivity componentActivity = businessConfiguration.context;
                            DocumentType documentType = DocumentType.SALES_INVOICE;
                            Bundle bundle = new Bundle();
                            bundle.putString("requestingInvoiceType", documentType.name());
                            Intent intent = new Intent(componentActivity, TaxProfileFranceActivity.class);
                            intent.putExtras(bundle);
                            componentActivity.startActivityForResult(intent, 4864);
                            break;
                        }
                        case DE: {
                            ComponentActivity componentActivity = businessConfiguration.context;
                            DocumentType documentType = DocumentType.SALES_INVOICE;
                            Bundle bundle = new Bundle();
                            bundle.putString("requestingInvoiceType", documentType.name());
                            Intent intent = new Intent(componentActivity, TaxProfileGermanyActivity.class);
                            intent.putExtras(bundle);
                            componentActivity.startActivityForResult(intent, 4864);
                            break;
                        }
                        default: {
                            // Every other country, GB and US included, gets a warning dialog
                            // asking for a full address, tagged "mainEditAddressDialog" and using
                            // the edit address text.
                            Activity context = businessConfiguration.context;
                            String title = context.getString(R.string.message_warning);
                            String message = businessConfiguration.context.getString(R.string.message_enter_your_full_address_to_create_invoices);
                            UiUtilsKt.showAlertDialog(context, "mainEditAddressDialog", title, message, R.string.message_edit_address_title, null, true);
                            break;
                        }
                    }
                    // Reached after every country branch, so the view model is always told to
                    // dismiss the tax profile prompt once it has been handled.
                    MainViewModel mainViewModel = mainActivity.viewModel;
                    mainViewModel.dismissTaxProfileDialog();
                    return;
                } else {
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                // Shows the observed amount in the total balance view, formatted with its own
                // currency code and the activity's country.
                Amount amount = (Amount) obj;
                TotalBalanceField totalBalanceField = mainActivity.userTotalBalanceView;
                Country.Code code = mainActivity.getCountry();
                totalBalanceField.getBalanceView().setAmount(amount.getValue(), amount.getCurrencyCode(), code);
                return;
            }
        }
    }
}
