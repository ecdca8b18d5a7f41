/*
 * Reacts to observed values for the money create/edit screen and applies each one to the
 * CreateMoneyActivity it was built with, with one class serving many streams through a case index
 * fixed at construction. Every value arrives at onChanged, is cast to the type its case expects,
 * and drives one effect: wiring view listeners, showing a dialog, updating a field, toggling a
 * wait dialog or banner, or setting a result intent and finishing the activity. The branches share
 * the activity's binding, viewModel, intentConfig and dialogHelper fields, which must already be
 * assigned when a value is delivered, because an unassigned one throws before that step's effect
 * happens.
 */
package app.money;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.contacts.entities.Address;
import com.zenvonor.accounting.contacts.entities.Contact;
import com.zenvonor.accounting.contacts.screens.views.ContactItemView;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.transactions.entities.Transaction;
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyViewModel;

import java.util.List;

import actiondialog.ModalWaitDialog;
import app.analytics.DateFormatter;
import app.ui.clicks.ActionClickListener;
import contacts.ContactState;
import app.ui.contextualmessage.ContextualMessageData;
import app.databinding.CreateMoneyBinding;
import datepicker.DatePickerController;
import datepicker.DatePickerData;
import app.activity.ActivityErrorHandler;
import app.activity.SyncErrorKt;
import kotlin.jvm.internal.Intrinsics;
import app.messages.rules.MessageData;
import app.taxes.rates.TransactionData;
import accounting.sync.ApiError;
import scrolling.DelayedRunnable;
import app.tax.model.TaxUtils;
import app.util2.UiUtilsKt;

/**
 * Each instance runs exactly one branch of onChanged, because caseIndex is final and set only in
 * the constructor, so a separate instance is needed for every stream that must be handled
 * differently.
 */
public final class CreateMoneyObserver implements Observer {

    /**
     * Chooses the branch in onChanged: 0 to 28 select explicit cases, and any other value,
     * including negatives or 29 and up, falls through to the contextual banner branch; the
     * constructor does not check the range.
     */
    public final int caseIndex;
    /**
     * The screen that every branch reads and updates; it is held as a strong reference for as long
     * as this observer object is reachable.
     */
    public final CreateMoneyActivity activity;

    /**
     * Stores the activity and index without validation; a null activity is only detected when a
     * value arrives, by the not-null check at the start of each branch.
     */
    public CreateMoneyObserver(CreateMoneyActivity createMoneyActivity, int i) {
        this.caseIndex = i;
        this.activity = createMoneyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                CreateMoneyActivity createMoneyActivity1 = this.activity;
                Boolean initialized = (Boolean) obj;
                // checkNotNullParameter throws when the stored activity is null, and
                // checkNotNullExpressionValue throws when the observed Boolean is null, so a null
                // emission here fails instead of counting as false.
                Intrinsics.checkNotNullParameter(createMoneyActivity1, "this$0");
                Intrinsics.checkNotNullExpressionValue(initialized, "initialized");
                // Only true runs the wiring; false leaves the views untouched. A second true
                // repeats every step and attaches a new ActivityClickListener to the fourth select
                // field in place of the previous one.
                if (initialized.booleanValue()) {
                    CreateMoneyBinding createMoneyBinding = createMoneyActivity1.binding;
                    // binding is re-read from the activity before each use and must be non-null
                    // each time; a null read throws UninitializedPropertyAccessException naming
                    // binding, leaving the steps before it already applied.
                    if (createMoneyBinding != null) {
                        createMoneyBinding.fourthSelectField.setOnClickListener(new ActivityClickListener(createMoneyActivity1, 1));
                        CreateMoneyBinding createMoneyBinding2 = createMoneyActivity1.binding;
                        if (createMoneyBinding2 != null) {
                            createMoneyBinding2.attachField.setListener(createMoneyActivity1.attachFieldListener);
                            CreateMoneyBinding createMoneyBinding3 = createMoneyActivity1.binding;
                            if (createMoneyBinding3 != null) {
                                createMoneyBinding3.paymentLinesView.setPaymentLinesListener(createMoneyActivity1.paymentLinesListener);
                                CreateMoneyBinding createMoneyBinding4 = createMoneyActivity1.binding;
                                if (createMoneyBinding4 != null) {
                                    createMoneyBinding4.attachmentsView.setChangeListener(createMoneyActivity1.attachmentsListener);
                                    CreateMoneyBinding createMoneyBinding5 = createMoneyActivity1.binding;
                                    if (createMoneyBinding5 != null) {
                                        // The activity itself receives the banner's status
                                        // callbacks, so it must be of the listener type that
                                        // setContextualBannerStatusListener accepts.
                                        createMoneyBinding5.contextualBanner.setContextualBannerStatusListener(createMoneyActivity1);
                                        CreateMoneyViewModel createMoneyViewModel = createMoneyActivity1.viewModel;
                                        if (createMoneyViewModel != null) {
                                            // The delayed scroll step happens only when editing an
                                            // existing transaction; creation skips it, and
                                            // viewModel must be assigned either way.
                                            if (createMoneyViewModel.isEdit()) {
                                                // Handler() with no arguments binds to the calling
                                                // thread's Looper, so the DelayedRunnable runs on
                                                // the thread that delivered this value about 200 ms
                                                // later, not during this call.
                                                new Handler().postDelayed(new DelayedRunnable(createMoneyActivity1.getScrollView()), 200);
                                            }
                                        } else {
                                            // throwUninitializedPropertyAccessException always
                                            // throws; the throw null after it only satisfies
                                            // Java's reachability rules and is never reached. The
                                            // same pair ends every missing-field path below.
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                CreateMoneyActivity createMoneyActivity2 = this.activity;
                MessageData messageData = (MessageData) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity2, "this$0");
                // A null MessageData shows no dialog; the branch returns without touching the
                // screen.
                if (messageData != null) {
                    // title and message are string resource ids; an id with no matching resource
                    // makes getString throw Resources.NotFoundException before any dialog appears.
                    String string = createMoneyActivity2.getResources().getString(messageData.title);
                    String messageString = createMoneyActivity2.getResources().getString(messageData.message);
                    Intrinsics.checkNotNullExpressionValue(messageString, "getString(it.message)");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(it.title)");
                    // The tag drcBlockedDialog names this dialog, keeping it distinct from the
                    // overseasError and errorDialog dialogs shown by other branches through the
                    // same helper.
                    UiUtilsKt.showErrorDialogWithDefaults(createMoneyActivity2, messageString, "drcBlockedDialog", string, true);
                }
                return;
            case 2:
                CreateMoneyActivity createMoneyActivity3 = this.activity;
                MessageData messageData2 = (MessageData) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity3, "this$0");
                if (messageData2 != null) {
                    // intentConfig must be assigned even on this path: if it is null the branch
                    // throws before any resources are read or the dialog is shown.
                    if (createMoneyActivity3.intentConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("intentConfig");
                        throw null;
                    }
                    TransactionTypeEnum transactionTypeEnum = TransactionTypeEnum.INCOME;
                    String string3 = createMoneyActivity3.getResources().getString(messageData2.title);
                    Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(it.title)");
                    String messageString2 = createMoneyActivity3.getResources().getString(messageData2.message);
                    Intrinsics.checkNotNullExpressionValue(messageString2, "resources.getString(it.message)");
                    // Same dialog helper as branch 1 but tagged overseasError, with title and
                    // message looked up from the activity's resources.
                    UiUtilsKt.showErrorDialogWithDefaults(createMoneyActivity3, messageString2, "overseasError", string3, true);
                }
                return;
            case 3:
                CreateMoneyActivity createMoneyActivity4 = this.activity;
                Boolean editable = (Boolean) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity4, "this$0");
                Intrinsics.checkNotNullExpressionValue(editable, "editable");
                // Editable true colours the currency amount with the accent for the transaction
                // type held in intentConfig; false uses R.color.on_surface_text. A null value
                // throws at the check above instead of picking either colour.
                if (editable.booleanValue()) {
                    CreateMoneyBinding createMoneyBinding6 = createMoneyActivity4.binding;
                    if (createMoneyBinding6 != null) {
                        NumberField numberField = createMoneyBinding6.currencyField;
                        IntentConfiguration intentConfiguration2 = createMoneyActivity4.intentConfig;
                        if (intentConfiguration2 != null) {
                            // accentColorFor maps intentConfig.transactionType to the colour used
                            // here, so the amount colour follows the transaction type each time
                            // true arrives; this path needs both binding and intentConfig
                            // assigned.
                            numberField.setNumberTextColor(MoneyScreenKt.accentColorFor(intentConfiguration2.transactionType));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("intentConfig");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    CreateMoneyBinding createMoneyBinding7 = createMoneyActivity4.binding;
                    if (createMoneyBinding7 != null) {
                        // The non-editable path does not read intentConfig, so only binding needs
                        // to be assigned here.
                        createMoneyBinding7.currencyField.setNumberTextColor(R.color.on_surface_text);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 4:
                CreateMoneyActivity createMoneyActivity5 = this.activity;
                Boolean show = (Boolean) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity5, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "show");
                // Branches 4, 5 and 6 share one shape: true shows a one-button alert labelled with
                // R.string.ok, false does nothing, and null throws at the check above.
                if (show.booleanValue()) {
                    String string4 = createMoneyActivity5.getString(R.string.message_error);
                    String string5 = createMoneyActivity5.getString(R.string.message_cant_create_money_in_for_recargo_contact);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.message_error)");
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.messa…y_in_for_recargo_contact)");
                    // Tagged recargoContactDialog; title and body both come from string resources,
                    // so only the truth of the Boolean decides whether it appears.
                    UiUtilsKt.showAlertDialog(createMoneyActivity5, "recargoContactDialog", string4, string5, R.string.ok, null, true);
                }
                return;
            case 5:
                CreateMoneyActivity createMoneyActivity6 = this.activity;
                Boolean show2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity6, "this$0");
                Intrinsics.checkNotNullExpressionValue(show2, "show");
                if (show2.booleanValue()) {
                    String string6 = createMoneyActivity6.getString(R.string.message_contact_is_importer_title);
                    String string7 = createMoneyActivity6.getString(R.string.message_you_cant_record_payments_for_importer);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.messa…ontact_is_importer_title)");
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.messa…rd_payments_for_importer)");
                    // Tagged importerDialog and built the same way as the previous alert, from two
                    // fixed string resources.
                    UiUtilsKt.showAlertDialog(createMoneyActivity6, "importerDialog", string6, string7, R.string.ok, null, true);
                }
                return;
            case 6:
                CreateMoneyActivity createMoneyActivity7 = this.activity;
                Boolean show3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity7, "this$0");
                Intrinsics.checkNotNullExpressionValue(show3, "show");
                if (show3.booleanValue()) {
                    String string8 = createMoneyActivity7.getString(R.string.message_vat_registered_eu_contacts_title);
                    String string9 = createMoneyActivity7.getString(R.string.message_use_web_for_transactions_for_vat_registered_eu_contacts);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.messa…stered_eu_contacts_title)");
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.messa…t_registered_eu_contacts)");
                    // Tagged vatRegisteredDialog; like the two branches before it, the observed
                    // value carries no text of its own.
                    UiUtilsKt.showAlertDialog(createMoneyActivity7, "vatRegisteredDialog", string8, string9, R.string.ok, null, true);
                }
                return;
            case 7:
                CreateMoneyActivity createMoneyActivity8 = this.activity;
                String region = (String) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity8, "this$0");
                // A null or empty region (length 0) skips the dialog; a non-empty region is passed
                // unchanged to showNewTaxRatesDialog.
                if (!(region == null || region.length() == 0)) {
                    Intrinsics.checkNotNullExpressionValue(region, "region");
                    UiUtilsKt.showNewTaxRatesDialog(createMoneyActivity8, "taxesChangedDialog", region);
                }
                return;
            case 8:
                CreateMoneyActivity createMoneyActivity9 = this.activity;
                String region2 = (String) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity9, "this$0");
                // Same null-or-empty guard as branch 7, but a non-empty region opens the
                // edit-tax-settings dialog tagged editTaxesDialog.
                if (!(region2 == null || region2.length() == 0)) {
                    Intrinsics.checkNotNullExpressionValue(region2, "region");
                    UiUtilsKt.showEditTaxSettingsDialog(createMoneyActivity9, "editTaxesDialog", region2);
                }
                return;
            case 9:
                CreateMoneyActivity createMoneyActivity10 = this.activity;
                Transaction transaction = (Transaction) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity10, "this$0");
                // A null transaction does nothing, so the activity stays open.
                if (!(transaction == null)) {
                    // getType() is used as a position in TransactionTypeEnum.values(), so the
                    // enum's declaration order defines the mapping: a type of 0 selects the first
                    // declared constant, and a value outside 0 to size minus one throws
                    // ArrayIndexOutOfBoundsException before any analytics or result.
                    TransactionTypeEnum transactionType = TransactionTypeEnum.values()[transaction.getType()];
                    // The amount is later reported through String.valueOf, which writes a double
                    // in Java's default form: an amount of 100 becomes 100.0 and 12.5 stays 12.5.
                    double totalAmount = transaction.getTotalAmount().getValue();
                    switch (transactionType) {
                        case INCOME: {
                            // viewModel is required on this path; it decides whether the success
                            // is reported as a create or an edit.
                            if (createMoneyActivity10.viewModel != null) {
                                Address address;
                                Address address2;
                                Country country;
                                Country country2;
                                String code2;
                                String code3;
                                Contact contact = transaction.getContact();
                                // str holds the delivery country code; it is only replaced when
                                // the delivery-address walk below yields a non-null code, and
                                // otherwise stays empty.
                                String str = "";
                                // Walks contact, main address, country and code, stopping at the
                                // first null; any missing link yields the empty code. For example,
                                // a contact whose main address has no country reports an empty
                                // main code.
                                String code = (contact == null || (address2 = contact.getMainAddress()) == null || (country2 = address2.getCountry()) == null || (code2 = country2.getCode()) == null) ? str : code2;
                                Contact contact2 = transaction.getContact();
                                // The same walk over the delivery address; a transaction without a
                                // contact reports both codes empty.
                                if (!(contact2 == null || (address = contact2.getDeliveryAddress()) == null || (country = address.getCountry()) == null || (code3 = country.getCode()) == null)) {
                                    str = code3;
                                }
                                // Creation reports the amount plus both country codes; editing
                                // reports only the two codes.
                                if (createMoneyActivity10.viewModel.isCreate()) {
                                    createMoneyActivity10.getAnalytics().onCreateMoneyInSuccess(String.valueOf(totalAmount), code, str);
                                } else {
                                    createMoneyActivity10.getAnalytics().onEditMoneyInSuccess(code, str);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            break;
                        }
                        // Mirror of the income branch with money-out events: main and delivery
                        // country codes are resolved the same way, and only creation includes the
                        // amount.
                        case EXPENSE: {
                            if (createMoneyActivity10.viewModel != null) {
                                Address address3;
                                Address address4;
                                Country country3;
                                Country country4;
                                String code5;
                                String code6;
                                Contact contact3 = transaction.getContact();
                                String str2 = "";
                                String code4 = (contact3 == null || (address4 = contact3.getMainAddress()) == null || (country4 = address4.getCountry()) == null || (code5 = country4.getCode()) == null) ? str2 : code5;
                                Contact contact4 = transaction.getContact();
                                if (!(contact4 == null || (address3 = contact4.getDeliveryAddress()) == null || (country3 = address3.getCountry()) == null || (code6 = country3.getCode()) == null)) {
                                    str2 = code6;
                                }
                                if (createMoneyActivity10.viewModel.isCreate()) {
                                    createMoneyActivity10.getAnalytics().onCreateMoneyOutSuccess(String.valueOf(totalAmount), code4, str2);
                                } else {
                                    createMoneyActivity10.getAnalytics().onEditMoneyOutSuccess(code4, str2);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            break;
                        }
                        case BANK_DEPOSIT:
                        // Deposits and transfers share one branch and resolve no country codes;
                        // editing one records onEditTransferSuccess with no arguments.
                        case BANK_TRANSFER: {
                            if (createMoneyActivity10.viewModel != null) {
                                if (createMoneyActivity10.viewModel.isCreate()) {
                                    String.valueOf(totalAmount);
                                } else {
                                    createMoneyActivity10.getAnalytics().onEditTransferSuccess();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            break;
                        }
                        // Any other type records no analytics but still reaches the result and
                        // finish steps below.
                        default:
                            break;
                    }
                    // The result step runs for every type, including those that recorded no
                    // analytics, and needs viewModel assigned again at this point.
                    if (createMoneyActivity10.viewModel != null) {
                        // The extra key depends on the mode: transactionCreated when creating,
                        // transactionUpdated otherwise, always with the value true, so the caller
                        // can tell the two outcomes apart.
                        String str3 = createMoneyActivity10.viewModel.isCreate() ? "transactionCreated" : "transactionUpdated";
                        Intent intent = new Intent();
                        intent.putExtra(str3, true);
                        // finish() follows setResult so
                        // the caller receives this intent.
                        createMoneyActivity10.setResult(Activity.RESULT_OK, intent);
                        createMoneyActivity10.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            case 10:
                CreateMoneyActivity createMoneyActivity11 = this.activity;
                ApiError apiError = (ApiError) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity11, "this$0");
                // A null ApiError means there is no failure to report.
                if (apiError != null) {
                    // Logs a fixed message at debug level; the error's own text goes only to the
                    // dialog below.
                    Log.d("CreateMoneyActivity", "Error uploading transaction");
                    // Handling is tried in order: finishIfFatal first, finishOnError only if that
                    // returned false, and the dialog only if both returned false. Because &&
                    // short-circuits, a true from either call skips the remaining call and the
                    // dialog.
                    if (!SyncErrorKt.finishIfFatal(apiError, createMoneyActivity11) && !ActivityErrorHandler.finishOnError(apiError, createMoneyActivity11)) {
                        // The dialog shows the error's own message with a null title and the
                        // errorDialog tag.
                        UiUtilsKt.showErrorDialogWithDefaults(createMoneyActivity11, apiError.getMessage(), "errorDialog", null, true);
                    }
                }
                return;
            case 11:
                CreateMoneyActivity createMoneyActivity12 = this.activity;
                Integer title2 = (Integer) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity12, "this$0");
                // Branch 11 needs binding before it reads the title; the Integer is a string
                // resource id, and a null one throws at the not-null check instead of clearing the
                // title.
                CreateMoneyBinding createMoneyBinding8 = createMoneyActivity12.binding;
                if (createMoneyBinding8 != null) {
                    Toolbar toolbar = createMoneyBinding8.toolbarStatusLayout.getToolbar();
                    Intrinsics.checkNotNullExpressionValue(title2, "title");
                    // getString resolves the id on each emission, so the toolbar shows the title
                    // for the latest id delivered.
                    toolbar.setTitle(createMoneyActivity12.getString(title2.intValue()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 12:
                CreateMoneyActivity createMoneyActivity13 = this.activity;
                Transaction transaction2 = (Transaction) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity13, "this$0");
                // A non-null deleted transaction closes the screen; null leaves it open.
                if (transaction2 != null) {
                    // Exit analytics are sent before setResult and finish, while the activity is
                    // still running.
                    createMoneyActivity13.sendExitAnalytics();
                    Intent intent2 = new Intent();
                    // Only transactionDeleted is set, so a caller checking for transactionCreated
                    // or transactionUpdated will not see this outcome as either.
                    intent2.putExtra("transactionDeleted", true);
                    createMoneyActivity13.setResult(Activity.RESULT_OK, intent2);
                    createMoneyActivity13.finish();
                    return;
                }
                return;
            case 13:
                CreateMoneyActivity createMoneyActivity14 = this.activity;
                ApiError apiError2 = (ApiError) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity14, "this$0");
                if (apiError2 != null) {
                    Log.d("CreateMoneyActivity", "Error deleting transaction");
                    // Same ordered handling as the upload-error branch: finishIfFatal, then
                    // finishOnError, then the errorDialog only if both return false; only the log
                    // message differs.
                    if (!SyncErrorKt.finishIfFatal(apiError2, createMoneyActivity14) && !ActivityErrorHandler.finishOnError(apiError2, createMoneyActivity14)) {
                        UiUtilsKt.showErrorDialogWithDefaults(createMoneyActivity14, apiError2.getMessage(), "errorDialog", null, true);
                    }
                }
                return;
            case 14:
                CreateMoneyActivity createMoneyActivity15 = this.activity;
                ContactState contactState = (ContactState) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity15, "this$0");
                CreateMoneyBinding createMoneyBinding9 = createMoneyActivity15.binding;
                if (createMoneyBinding9 != null) {
                    // The placeholder is restored on every emission, so a null ContactState leaves
                    // the field showing it, and a non-null one replaces it below.
                    createMoneyBinding9.attachField.showPlaceholder();
                    if (contactState != null) {
                        // A new ContactItemView is built for each non-null state rather than
                        // rebinding an earlier one; the null second argument is passed to its
                        // constructor as is.
                        ContactItemView contactItemView = new ContactItemView(createMoneyActivity15, null);
                        // Only the contact name and business name come from the state; the
                        // remaining arguments are fixed nulls, false and a final true.
                        contactItemView.bindContact(contactState.contactName, contactState.businessName, null, null, null, false, null, null, true);
                        CreateMoneyBinding createMoneyBinding10 = createMoneyActivity15.binding;
                        if (createMoneyBinding10 != null) {
                            // binding is read again here and must still be assigned, or the
                            // freshly bound view is built but never shown.
                            createMoneyBinding10.attachField.setContentView(contactItemView);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 15:
                CreateMoneyActivity createMoneyActivity16 = this.activity;
                // Branches 15 to 19 share one shape: the observed list is captured in a new
                // ListClickListener on one select field, replacing its previous listener, so a
                // click works with the most recent list delivered to that branch.
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity16, "this$0");
                CreateMoneyBinding createMoneyBinding11 = createMoneyActivity16.binding;
                if (createMoneyBinding11 != null) {
                    // The list is handed over without a null check, together with the integer 4
                    // for this field; the other four branches pass 0, 5, 1 and 3.
                    createMoneyBinding11.fifthSelectField.setOnClickListener(new ListClickListener(createMoneyActivity16, list2, 4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 16:
                CreateMoneyActivity createMoneyActivity17 = this.activity;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity17, "this$0");
                CreateMoneyBinding createMoneyBinding12 = createMoneyActivity17.binding;
                if (createMoneyBinding12 != null) {
                    createMoneyBinding12.thirdSelectField.setOnClickListener(new ListClickListener(createMoneyActivity17, list3, 0));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 17:
                CreateMoneyActivity createMoneyActivity18 = this.activity;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity18, "this$0");
                CreateMoneyBinding createMoneyBinding13 = createMoneyActivity18.binding;
                if (createMoneyBinding13 != null) {
                    createMoneyBinding13.sixthSelectField.setOnClickListener(new ListClickListener(createMoneyActivity18, list4, 5));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 18:
                CreateMoneyActivity createMoneyActivity19 = this.activity;
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity19, "this$0");
                CreateMoneyBinding createMoneyBinding14 = createMoneyActivity19.binding;
                if (createMoneyBinding14 != null) {
                    createMoneyBinding14.secondSelectField.setOnClickListener(new ListClickListener(createMoneyActivity19, list5, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 19:
                CreateMoneyActivity createMoneyActivity20 = this.activity;
                List list6 = (List) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity20, "this$0");
                CreateMoneyBinding createMoneyBinding15 = createMoneyActivity20.binding;
                if (createMoneyBinding15 != null) {
                    // The listener installed here on the first select field is the one that branch
                    // 20 triggers through performClick.
                    createMoneyBinding15.firstSelectField.setOnClickListener(new ListClickListener(createMoneyActivity20, list6, 3));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 20:
                CreateMoneyActivity createMoneyActivity21 = this.activity;
                Boolean show4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity21, "this$0");
                Intrinsics.checkNotNullExpressionValue(show4, "show");
                // True opens the first select field programmatically; false does nothing and null
                // throws at the check above.
                if (show4.booleanValue()) {
                    CreateMoneyViewModel createMoneyViewModel2 = createMoneyActivity21.viewModel;
                    if (createMoneyViewModel2 != null) {
                        // The view model is told before the click, so both viewModel and binding
                        // must be assigned; if binding is missing, the view model has already been
                        // updated when the exception is thrown.
                        createMoneyViewModel2.dismissAccountDestPicker();
                        CreateMoneyBinding createMoneyBinding16 = createMoneyActivity21.binding;
                        if (createMoneyBinding16 != null) {
                            // performClick runs the click listener currently on firstSelectField,
                            // so the options offered are those from the last list delivered to
                            // branch 19.
                            createMoneyBinding16.firstSelectField.performClick();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 21:
                CreateMoneyActivity createMoneyActivity22 = this.activity;
                DatePickerData datePickerData = (DatePickerData) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity22, "this$0");
                // A null DatePickerData opens nothing.
                if (datePickerData != null) {
                    // The selected date takes precedence; otherwise the picker opens on the current date
                    DatePickerController datePickerController = new DatePickerController(createMoneyActivity22, datePickerData.getSelectedDate() == null ? datePickerData.getCurrentDate() : datePickerData.getSelectedDate(), datePickerData.getMinDate(), createMoneyActivity22.dateListener);
                    // The controller is built with the minimum date and the activity's
                    // dateListener, so the chosen date returns through that listener rather than
                    // this observer; it is stored on the activity through setDatePicker before
                    // show is called, and each emission creates a fresh picker.
                    createMoneyActivity22.setDatePicker(datePickerController);
                    datePickerController.show();
                }
                return;
            case 22:
                CreateMoneyActivity createMoneyActivity23 = this.activity;
                String date = (String) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity23, "this$0");
                // The date field is found by id on each emission instead of through binding; if
                // the current layout has no view with that id, findViewById returns null and
                // setText throws.
                SelectField selectField = (SelectField) createMoneyActivity23.findViewById(R.id.dateField);
                Resources resources = createMoneyActivity23.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // The raw date string, possibly null, is formatted with the activity's resources
                // before display, so the field shows only the formatted text.
                selectField.setText(DateFormatter.format(date, resources));
                return;
            case 23:
                CreateMoneyActivity createMoneyActivity24 = this.activity;
                TransactionData transactionData = (TransactionData) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity24, "this$0");
                CreateMoneyBinding createMoneyBinding17 = createMoneyActivity24.binding;
                if (createMoneyBinding17 != null) {
                    // The details button listener captures this TransactionData, null included, so
                    // a later emission replaces it with one holding the newer data.
                    createMoneyBinding17.detailsButton.setOnClickListener(new ActionClickListener(createMoneyActivity24, transactionData));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 24:
                CreateMoneyActivity createMoneyActivity25 = this.activity;
                List list7 = (List) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity25, "this$0");
                // A null list leaves the current payment lines as they are; a non-null list is
                // handed to paymentLinesView whole.
                if (list7 != null) {
                    CreateMoneyBinding createMoneyBinding18 = createMoneyActivity25.binding;
                    if (createMoneyBinding18 != null) {
                        createMoneyBinding18.paymentLinesView.setPaymentLines(list7);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 25:
                CreateMoneyActivity createMoneyActivity26 = this.activity;
                List list8 = (List) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity26, "this$0");
                // Same rule for attachments: null keeps what is shown, and a non-null list goes to
                // setAttachment whole.
                if (list8 != null) {
                    CreateMoneyBinding createMoneyBinding19 = createMoneyActivity26.binding;
                    if (createMoneyBinding19 != null) {
                        createMoneyBinding19.attachmentsView.setAttachment(list8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 26:
                CreateMoneyActivity createMoneyActivity27 = this.activity;
                ApiError apiError3 = (ApiError) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity27, "this$0");
                // Any non-null ApiError shows the generic TDE error, whatever its message; null
                // shows nothing.
                if (apiError3 != null) {
                    TaxUtils.showGenericTdeError(createMoneyActivity27);
                }
                return;
            case 27:
                CreateMoneyActivity createMoneyActivity28 = this.activity;
                Boolean error = (Boolean) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity28, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "error");
                // True shows the TDE error dialog with the transactions title and the tag
                // tde_error_transactions; false shows nothing and null throws at the check above.
                if (error.booleanValue()) {
                    String string10 = createMoneyActivity28.getString(R.string.taxes_tde_error_title_transactions);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.taxes…error_title_transactions)");
                    TaxUtils.showTdeErrorDialog(createMoneyActivity28, string10, "tde_error_transactions");
                }
                return;
            case 28:
                CreateMoneyActivity createMoneyActivity29 = this.activity;
                Boolean show5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity29, "this$0");
                Intrinsics.checkNotNullExpressionValue(show5, "show");
                // True shows the wait dialog and false dismisses it; both paths read dialogHelper,
                // and when it is null the exception names modalWaitDialog.
                if (show5.booleanValue()) {
                    ModalWaitDialog modalWaitDialog = createMoneyActivity29.dialogHelper;
                    if (modalWaitDialog != null) {
                        modalWaitDialog.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                    throw null;
                }
                ModalWaitDialog modalWaitDialog2 = createMoneyActivity29.dialogHelper;
                if (modalWaitDialog2 != null) {
                    modalWaitDialog2.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                    throw null;
                }
                return;
            // Reached for every index outside 0 to 28. Non-null data makes the banner visible and
            // then sets its content; null hides it.
            default:
                CreateMoneyActivity createMoneyActivity30 = this.activity;
                ContextualMessageData contextualMessageData = (ContextualMessageData) obj;
                Intrinsics.checkNotNullParameter(createMoneyActivity30, "this$0");
                if (contextualMessageData != null) {
                    CreateMoneyBinding createMoneyBinding20 = createMoneyActivity30.binding;
                    if (createMoneyBinding20 != null) {
                        ContextualBanner contextualBanner = createMoneyBinding20.contextualBanner;
                        Intrinsics.checkNotNullExpressionValue(contextualBanner, "binding.contextualBanner");
                        // Visibility is set before the data, so if the second binding read fails
                        // the banner is already visible with its previous content.
                        UiUtilsKt.setVisible(contextualBanner, true);
                        CreateMoneyBinding createMoneyBinding21 = createMoneyActivity30.binding;
                        if (createMoneyBinding21 != null) {
                            // The single ContextualMessageData is passed through
                            // createSingleState, and the result is what setBannerData receives.
                            createMoneyBinding21.contextualBanner.setBannerData(UiUtilsKt.createSingleState(contextualMessageData));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null message only hides the banner and does not reset its data, and binding
                // must still be assigned on this path.
                CreateMoneyBinding createMoneyBinding22 = createMoneyActivity30.binding;
                if (createMoneyBinding22 != null) {
                    ContextualBanner contextualBanner2 = createMoneyBinding22.contextualBanner;
                    Intrinsics.checkNotNullExpressionValue(contextualBanner2, "binding.contextualBanner");
                    UiUtilsKt.setVisible(contextualBanner2, false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
