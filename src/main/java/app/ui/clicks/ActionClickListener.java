/*
 * Turns a View click into one of twelve actions, so one listener class serves many small click
 * handlers across business profile, transaction, payment and menu screens. Each constructor stores
 * the receiver in target, the data it acts on in argument, and a fixed mode number. onClick
 * switches on mode, casts both fields back to the types that constructor took, and calls the
 * matching handler. Six branches forward the argument to a listener fetched from the target at
 * click time and do nothing when that listener is null; three call UiUtilsKt.handleClick, one
 * invokes a function, and two start activities directly.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import businessprofile.BusinessDetailsView;
import businessprofile.TaxProfileGermanyView;
import businessprofile.TaxProfileSpainPresenter;

import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity;
import com.zenvonor.accounting.documents.entities.Document;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.transactions.payment.entities.Payment;
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity;
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyActivity;
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType;
import com.zenvonor.accounting.transactions.screens.filter.view.TransactionsFilterView;
import com.zenvonor.accounting.transactions.screens.paymentline.CreatePaymentLineActivity;
import com.zenvonor.accounting.transactions.screens.views.PaymentLinesView;

import app.taxes.rates.TransactionData;
import app.transactions.TransactionsAdapter;
import app.transactions.list.ListItem;
import payments.PaymentsView;
import app.util2.UiUtilsKt;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Receiver of the action; its real type depends on the constructor used, and onClick casts it
     * back according to mode.
     */
    public final Object target;
    /**
     * Data sent with the action (a key, field, profile object, payment, document, item, filter
     * type or contact), always paired with target by the same constructor.
     */
    public final Object argument;
    // Selects which click handler runs; set by the constructor used
    public final int mode;

    /**
     * Modes 2 to 4 share a Context target and differ only in the profile object, so each reaches a
     * different UiUtilsKt.handleClick overload.
     */
    public ActionClickListener(Context context, BusinessDetailsView businessDetailsView) {
        this.target = context;
        this.argument = businessDetailsView;
        this.mode = 2;
    }

    public ActionClickListener(Context context, TaxProfileGermanyView profileView) {
        this.target = context;
        this.argument = profileView;
        this.mode = 3;
    }

    public ActionClickListener(Context context, TaxProfileSpainPresenter profilePresenter) {
        this.target = context;
        this.argument = profilePresenter;
        this.mode = 4;
    }

    public ActionClickListener(CreateMoneyActivity activity, TransactionData data) {
        this.target = activity;
        this.argument = data;
        this.mode = 7;
    }

    public ActionClickListener(Function1 clickListener, ReadOnlyField field) {
        this.target = clickListener;
        this.argument = field;
        this.mode = 1;
    }

    public ActionClickListener(MenuSheetFragment fragment, String key) {
        this.target = fragment;
        this.argument = key;
        this.mode = 0;
    }

    public ActionClickListener(PaymentLinesView linesView, PaymentLine paymentLine) {
        this.target = linesView;
        this.argument = paymentLine;
        this.mode = 11;
    }

    public ActionClickListener(PaymentsView paymentsView, Document document) {
        this.target = paymentsView;
        this.argument = document;
        this.mode = 6;
    }

    public ActionClickListener(PaymentsView paymentsView, Payment payment) {
        this.target = paymentsView;
        this.argument = payment;
        this.mode = 5;
    }

    public ActionClickListener(TransactionsAdapter adapter, ListItem item) {
        this.target = adapter;
        this.argument = item;
        this.mode = 10;
    }

    public ActionClickListener(TransactionsFilterView filterView, TransactionFilterType type) {
        this.target = filterView;
        this.argument = type;
        this.mode = 9;
    }

    public ActionClickListener(ViewMoneyActivity activity, RealmContact contact) {
        this.target = activity;
        this.argument = contact;
        this.mode = 8;
    }

    @Override
    public final void onClick(View view) {
        // The casts below hold because mode is final and each constructor sets exactly one mode
        // together with its matching target and argument types; a wrong pairing would throw
        // ClassCastException only when the view is clicked.
        switch(this.mode){
            case 0:
                selectOption((MenuSheetFragment)this.target, (String)this.argument, view);
            break;
            case 1:
                submitValue((Function1)this.target, (ReadOnlyField)this.argument, view);
            break;
            case 2:
                UiUtilsKt.handleClick((Context)this.target, (BusinessDetailsView)this.argument);
            break;
            case 3:
                UiUtilsKt.handleClick((Context)this.target, (TaxProfileGermanyView)this.argument);
            break;
            case 4:
                UiUtilsKt.handleClick((Context)this.target, (TaxProfileSpainPresenter)this.argument);
            break;
            case 5:
                openPayment((PaymentsView)this.target, (Payment)this.argument, view);
            break;
            case 6:
                openDocument((PaymentsView)this.target, (Document)this.argument, view);
            break;
            case 7: {
                CreateMoneyActivity activity = (CreateMoneyActivity)this.target;
                TransactionData data = (TransactionData)this.argument;
                // An explicit Intent to CreatePaymentLineActivity; the transaction data travels
                // under the "TRANSACTION_DATA" extra, so TransactionData must be a type
                // Intent.putExtra accepts.
                Intent intent = new Intent(activity, CreatePaymentLineActivity.class);
                intent.putExtra("TRANSACTION_DATA", data);
                // The result comes back to CreateMoneyActivity's onActivityResult with requestCode
                // 7.
                activity.startActivityForResult(intent, 7);
            }
            break;
            case 8: {
                ViewMoneyActivity activity = (ViewMoneyActivity)this.target;
                RealmContact contact = (RealmContact)this.argument;
                // The id is read from the contact at click time, and a null contact would throw
                // here before any Intent is built.
                String id = contact.getId();
                Intent intent = new Intent(activity, ContactDetailActivity.class);
                // Apart from the contact id, these extras are set to the same constant values on
                // every click, with isSelect always false.
                intent.putExtra("489tuibriuu", 0);
                intent.putExtra("contactId", id);
                intent.putExtra("isSelect", false);
                intent.putExtra("salesDocumentTypeId", "");
                activity.startActivity(intent);
            }
            break;
            case 9: {
                TransactionsFilterView filterView = (TransactionsFilterView)this.target;
                TransactionFilterType type = (TransactionFilterType)this.argument;
                // The filter listener is looked up on each click rather than stored, so one set
                // after this object was built is still reached; with none set the click does
                // nothing.
                TransactionsFilterView.FilterClickListener clickListener = filterView.getClickListener();
                if (clickListener != null) {
                    clickListener.onTransactionTypeChanged(type);
                }
            }
            break;
            case 10:
                openListItem((TransactionsAdapter)this.target, (ListItem)this.argument, view);
            break;
            // Reached for mode 11, the only mode set by a constructor that no case above lists;
            // the payment line goes to the lines view's listener if one is registered.
            default: {
                PaymentLinesView linesView = (PaymentLinesView)this.target;
                PaymentLine paymentLine = (PaymentLine)this.argument;
                PaymentLinesView.PaymentLinesListener listener = linesView.getListener();
                if (listener != null) {
                    listener.onPaymentLineClick(paymentLine);
                }
            }
            break;
        }

    }

    /**
     * Passes the option key to the menu sheet's listener; with no listener the tap is ignored.
     */
    public static void selectOption(MenuSheetFragment fragment, String key, View view) {
        MenuSheetFragment.MenuSheetListener listener = fragment.getListener();
        if (listener != null) {
            listener.onOptionSelected(key);
        }

    }

    public static void submitValue(Function1 clickListener, ReadOnlyField field, View view) {
        // The value sent is the text the field's value view shows at the moment of the click,
        // converted to a String.
        clickListener.invoke(field.getValueView().getText().toString());
    }

    /**
     * One PaymentsView target serves modes 5 and 6; the argument type decides whether
     * onPaymentClick or onDocumentClick receives it.
     */
    public static void openPayment(PaymentsView paymentsView, Payment payment, View view) {
        PaymentsView.PaymentsListener listener = paymentsView.getListener();
        if (listener != null) {
            listener.onPaymentClick(payment);
        }

    }

    public static void openDocument(PaymentsView paymentsView, Document document, View view) {
        PaymentsView.PaymentsListener listener = paymentsView.getListener();
        if (listener != null) {
            listener.onDocumentClick(document);
        }

    }

    /**
     * Forwards the tapped list item to the adapter's item listener, fetched now; a null listener
     * drops the click.
     */
    public static void openListItem(TransactionsAdapter adapter, ListItem item, View view) {
        TransactionsAdapter.OnItemClickListener listener = adapter.getListener();
        if (listener != null) {
            listener.onItemClick(item);
        }

    }

}
