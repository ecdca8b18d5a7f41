package app.invoices.emptystate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvonor.accounting.documents.invoices.screens.PurchaseInvoiceEmptyStateActivity;

/**
 * One listener type serves two buttons on the purchase invoice empty state; the mode passed to the
 * constructor picks the action.
 */
public final class PurchaseInvoiceEmptyStateClickListener implements View.OnClickListener {

    public final PurchaseInvoiceEmptyStateActivity activity;
    // 0: start creating a purchase invoice; any other value: close without a result
    public final int mode;

    public PurchaseInvoiceEmptyStateClickListener(PurchaseInvoiceEmptyStateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:
                createInvoice(this.activity, view);
            break;
            default:
                cancel(this.activity, view);
            break;
        }
    }

    public static void createInvoice(PurchaseInvoiceEmptyStateActivity activity, View view) {
        // The caller reads the "createPurchaseInvoice" extra to decide
        // whether to open invoice creation.
        activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("createPurchaseInvoice", true));
        activity.finish();
    }

    public static void cancel(PurchaseInvoiceEmptyStateActivity activity, View view) {
        // Sent with no data Intent.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
