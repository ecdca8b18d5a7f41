/*
 * Turns values published for the create payment screen into effects on CreatePaymentActivity, with
 * the int type fixed at construction deciding how onChanged casts and uses the value. Branches
 * wire click handlers (PaymentClickListener, PaymentPickerClickListener) once data arrives, show
 * field errors, titles, error and wait dialogs, open a DatePickerController, and finish the
 * activity with a result after a delete or a save. Many branches read state the activity owns,
 * such as binding, viewModel, financialSettings and modalWaitDialog, which must be set before a
 * matching value arrives or an UninitializedPropertyAccessException is thrown.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import cj.o_2;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.settings.entities.FinancialSettings;
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact;
import com.zenvonor.accounting.transactions.payment.entities.TalreLia;
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId;
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentActivity;
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentViewModel;

import actiondialog.ModalWaitDialog;
import app.activity.ActivityErrorHandler;
import app.activity.SyncErrorKt;
import analyticsevents.AnalyticsTracker;
import app.analytics.DateFormatter;
import app.databinding.CreatePaymentBinding;
import datepicker.DatePickerController;
import datepicker.DatePickerData;
import display.CurrencyFormatter;
import accounting.sync.ApiError;
import app.util2.UiUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to the create payment screen's observed values, the reaction chosen by type.
 */
public final class PaymentObserver implements Observer {
    /**
     * Chooses the branch in onChanged; types 0 to 13 have their own cases and every other value
     * falls to the date picker branch.
     */
    public final int type;
    // referenced objects
    public final CreatePaymentActivity activity;

    /**
     * Every type, including 0 through the default label, stores the same activity reference.
     */
    public PaymentObserver(final CreatePaymentActivity activity, final int type) {
        this.type = type;
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                this.activity = activity;
                break;
        }
    }

    /**
     * The value is cast according to type, so an observer built with the wrong type for its source
     * fails with ClassCastException on the first non-null emission.
     */
    @Override
    public final void onChanged(final Object value) {
        switch (type) {
            case 0:
                final CreatePaymentActivity activity = this.activity;
                Boolean isInitialized = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Boolean is rejected here with a NullPointerException before it could be
                // unboxed.
                Intrinsics.checkNotNullExpressionValue(isInitialized, "initialized");
                // Only a true value wires accountField and the attachments view. Type 1 makes a
                // tap call the view model's showDateDialog, and attachment changes start going to
                // the activity's attachmentsListener. A false value leaves both untouched.
                if (isInitialized) {
                    CreatePaymentBinding binding = activity.binding;
                    if (binding != null) {
                        binding.accountField.setOnClickListener(new PaymentClickListener(activity, 1));
                        CreatePaymentBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            binding2.attachmentsView.setChangeListener(activity.attachmentsListener);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                final Activity activity2 = this.activity;
                TalreLia talreLia = (TalreLia) value;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A non-null item marks a finished delete; null is ignored, so a cleared value
                // does not close the screen.
                if (talreLia != null) {
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_PAYMENT_DELETED", true);
                    // Uses result code 8392 with INTENT_PAYMENT_DELETED, unlike the RESULT_OK that
                    // type 12 returns after a save, and finishes so the caller receives it.
                    activity2.setResult(8392, intent);
                    activity2.finish();
                    return;
                }
                return;
            case 2:
                final CreatePaymentActivity activity3 = this.activity;
                ApiError apiError = (ApiError) value;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The checks short-circuit: finishIfFatal runs first, finishOnError runs only if
                // that returned false, and the delete error dialog appears only when both returned
                // false. A null error does nothing.
                if (apiError != null && !SyncErrorKt.finishIfFatal(apiError, activity3) && !ActivityErrorHandler.finishOnError(apiError, activity3)) {
                    UiUtilsKt.showErrorDialogWithDefaults(activity3, apiError.message, "paymentDeleteError", null, true);
                    return;
                }
                return;
            case 3:
                final CreatePaymentActivity activity4 = this.activity;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                CreatePaymentBinding binding3 = activity4.binding;
                if (binding3 != null) {
                    // Rebinds typeField each time a new option list arrives. Picker type 1 opens
                    // PickerActivity with request code 600, titled by the view model's account
                    // label.
                    binding3.typeField.setOnClickListener(new PaymentPickerClickListener(activity4, list, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                final CreatePaymentActivity activity5 = this.activity;
                List list2 = (List) value;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                CreatePaymentBinding binding4 = activity5.binding;
                if (binding4 != null) {
                    // Picker type 0 opens PickerActivity titled with R.string.method under request
                    // code 601, so the two picker results can be told apart by request code.
                    binding4.methodField.setOnClickListener(new PaymentPickerClickListener(activity5, list2, 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                final CreatePaymentActivity activity6 = this.activity;
                List list3 = (List) value;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                // Null attachment lists are skipped, while an empty list is still passed to
                // setAttachment.
                if (list3 != null) {
                    CreatePaymentBinding binding5 = activity6.binding;
                    if (binding5 != null) {
                        binding5.attachmentsView.setAttachment(list3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 6:
                final CreatePaymentActivity activity7 = this.activity;
                Integer num = (Integer) value;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                CreatePaymentBinding binding6 = activity7.binding;
                if (binding6 != null) {
                    Toolbar toolbar = binding6.toolbarStatus.getToolbar();
                    // The value is a string resource id resolved through getString; a null id
                    // throws here.
                    Intrinsics.checkNotNullExpressionValue(num, "title");
                    toolbar.setTitle(activity7.getString(num.intValue()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                final CreatePaymentActivity activity8 = this.activity;
                Integer num2 = (Integer) value;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                // Any message other than the must-be-greater-than-0 one is shown as-is. A null
                // message also enters this branch and is rejected by the null check below.
                if (num2 == null || num2.intValue() != R.string.field_amount_must_be_greater_than_0) {
                    CreatePaymentBinding binding7 = activity8.binding;
                    if (binding7 != null) {
                        NumberField numberField = binding7.amountField;
                        Intrinsics.checkNotNullExpressionValue(num2, "message");
                        numberField.setErrorMessage(activity8.getString(num2.intValue()));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FinancialSettings financialSettings = activity8.financialSettings;
                if (financialSettings != null) {
                    // The greater-than-0 message takes a format argument, so the amount 0.0 is
                    // formatted with financialSettings' base currency and the activity's country
                    // code and passed as the only format argument. An unset financialSettings
                    // throws instead.
                    String formattedZero = CurrencyFormatter.formatCurrency(0.0, financialSettings.getBaseCurrency(), activity8.getCountryCode());
                    CreatePaymentBinding binding8 = activity8.binding;
                    if (binding8 != null) {
                        NumberField numberField2 = binding8.amountField;
                        numberField2.setErrorMessage(activity8.getString(num2.intValue(), new Object[]{formattedZero}));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("financialSettings");
                throw null;
            case 8:
                final CreatePaymentActivity hostActivity = this.activity;
                Boolean isShown = (Boolean) value;
                Intrinsics.checkNotNullParameter(hostActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(isShown, "show");
                // True shows an error dialog tagged paymentDocumentNotFound; false does nothing,
                // so this flag never dismisses a dialog already shown.
                if (isShown) {
                    String string = hostActivity.getResources().getString(R.string.message_failed_to_find_invoice);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_failed_to_find_invoice)");
                    UiUtilsKt.showErrorDialogWithDefaults(hostActivity, string, "paymentDocumentNotFound", null, true);
                    return;
                }
                return;
            case 9:
                final CreatePaymentActivity hostActivity2 = this.activity;
                Boolean isShown2 = (Boolean) value;
                Intrinsics.checkNotNullParameter(hostActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(isShown2, "show");
                // Follows the same pattern as type 8, with the no-contact message and the tag
                // paymentContactNotFound.
                if (isShown2) {
                    String string2 = hostActivity2.getResources().getString(R.string.message_cant_save_payment_invoice_has_no_contact);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.messa\u2026t_invoice_has_no_contact)");
                    UiUtilsKt.showErrorDialogWithDefaults(hostActivity2, string2, "paymentContactNotFound", null, true);
                    return;
                }
                return;
            case 10:
                final CreatePaymentActivity activity9 = this.activity;
                String str = (String) value;
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                CreatePaymentBinding binding9 = activity9.binding;
                if (binding9 != null) {
                    SelectField selectField = binding9.accountField;
                    Resources resources = activity9.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    // The observed string goes through DateFormatter.formatDate with the
                    // activity's resources before it is shown in accountField.
                    selectField.setText(DateFormatter.formatDate(str, resources, null, null, 6));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 11:
                final CreatePaymentActivity activity10 = this.activity;
                Boolean isShown3 = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity10, "this$0");
                Intrinsics.checkNotNullExpressionValue(isShown3, "show");
                // True shows and false hides the same ModalWaitDialog, so the dialog stays up
                // until a false arrives. A null value throws before either call.
                if (isShown3) {
                    ModalWaitDialog modalWaitDialog = activity10.modalWaitDialog;
                    if (modalWaitDialog != null) {
                        modalWaitDialog.show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                } else {
                    ModalWaitDialog modalWaitDialog2 = activity10.modalWaitDialog;
                    if (modalWaitDialog2 != null) {
                        modalWaitDialog2.hide();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                }
            case 12:
                final CreatePaymentActivity activity11 = this.activity;
                TalreLia talreLia2 = (TalreLia) value;
                Intrinsics.checkNotNullParameter(activity11, "this$0");
                // A null saved payment is ignored; a non-null one logs analytics, sets RESULT_OK
                // and finishes.
                if (talreLia2 != null) {
                    CreatePaymentViewModel viewModel = activity11.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        // Edit mode logs a separate edit event for each type. Otherwise customer
                        // types share onPaymentSuccess and vendor types share
                        // onPurchasePaymentSuccess. For example, creating a CUSTOMER_REFUND logs
                        // onPaymentSuccess, while editing a VENDOR_PAYMENT logs
                        // onEditPurchasePaymentSuccess.
                        if (viewModel.isEdit()) {
                            AnalyticsTracker analytics = activity11.getAnalytics();
                            TalreLiaTypeId transactionType = talreLia2.getTransactionType();
                            Intrinsics.checkNotNullParameter(transactionType, "type");
                            // Type values not listed in a switch log no event, and the null check
                            // above throws before a null type could reach the switch.
                            switch (transactionType) {
                                case CUSTOMER_RECEIPT:
                                    analytics.onEditPaymentSuccess();
                                    break;
                                case CUSTOMER_REFUND:
                                    analytics.onEditRefundSuccess();
                                    break;
                                case VENDOR_PAYMENT:
                                    analytics.onEditPurchasePaymentSuccess();
                                    break;
                                case VENDOR_REFUND:
                                    analytics.onEditPurchaseRefundCancelled();
                                    break;
                            }
                        } else {
                            AnalyticsTracker analytics2 = activity11.getAnalytics();
                            TalreLiaTypeId transactionType2 = talreLia2.getTransactionType();
                            Intrinsics.checkNotNullParameter(transactionType2, "type");
                            switch (transactionType2) {
                                case CUSTOMER_RECEIPT:
                                case CUSTOMER_REFUND:
                                    analytics2.onPaymentSuccess();
                                    break;
                                case VENDOR_PAYMENT:
                                case VENDOR_REFUND:
                                    analytics2.onPurchasePaymentSuccess();
                                    break;
                            }
                        }
                        Intent intent2 = new Intent();
                        CreatePaymentViewModel viewModel2 = activity11.viewModel;
                        if (viewModel2 != null) {
                            // The extra key depends on isCreate, which is read separately from the
                            // isEdit check used for analytics.
                            intent2.putExtra(viewModel2.isCreate() ? "INTENT_PAYMENT_CREATED" : "INTENT_PAYMENT_UPDATED", true);
                            List<AllocatedArtefact> allocatedArtefacts = talreLia2.getAllocatedArtefacts();
                            String artifactId = null;
                            // The artefact id extra is added only when the allocation list is
                            // non-null, o_2.g0 gives back a non-null artefact, and that artefact's
                            // id is non-null.
                            if (allocatedArtefacts != null) {
                                AllocatedArtefact firstArtefact = o_2.g0(allocatedArtefacts);
                                if (firstArtefact != null) {
                                    artifactId = firstArtefact.getArtifactId();
                                }
                            }
                            // Hands the first allocated artefact's id back to the caller
                            if (artifactId != null) {
                                intent2.putExtra("bkjfieukjsdf", artifactId);
                            }
                            // The result is set before finish so that it reaches the caller.
                            activity11.setResult(Activity.RESULT_OK, intent2);
                            activity11.finish();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                }
                return;
            case 13:
                final CreatePaymentActivity activity12 = this.activity;
                ApiError apiError2 = (ApiError) value;
                Intrinsics.checkNotNullParameter(activity12, "this$0");
                if (apiError2 != null) {
                    // Logs under the CreateMoneyActivity tag, then applies the same short-circuit
                    // as type 2 with the paymentUploadError dialog tag.
                    Log.d("CreateMoneyActivity", "Error uploading payment");
                    if (!SyncErrorKt.finishIfFatal(apiError2, activity12) && !ActivityErrorHandler.finishOnError(apiError2, activity12)) {
                        UiUtilsKt.showErrorDialogWithDefaults(activity12, apiError2.message, "paymentUploadError", null, true);
                        return;
                    }
                    return;
                }
                return;
            // Any type outside 0 to 13 opens the date picker from a DatePickerData value; null is
            // ignored.
            default:
                final CreatePaymentActivity activity13 = this.activity;
                DatePickerData datePickerData = (DatePickerData) value;
                Intrinsics.checkNotNullParameter(activity13, "this$0");
                if (datePickerData != null) {
                    // currentDate wins when set, otherwise selectedDate is used: with currentDate
                    // null and selectedDate set, the picker starts at selectedDate. minDate is
                    // passed through and the chosen date goes to the activity's dateListener. The
                    // new controller replaces any earlier one held in activity.subscription and is
                    // then shown.
                    activity13.subscription = new DatePickerController(activity13, datePickerData.currentDate == null ? datePickerData.selectedDate : datePickerData.currentDate, datePickerData.minDate, activity13.dateListener);
                    DatePickerController datePickerController = activity13.subscription;
                    datePickerController.show();
                    return;
                }
                return;
        }
    }
}
