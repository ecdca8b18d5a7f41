package app.invoices.emptystate;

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
        // -1 is Activity.RESULT_OK; the caller reads the "createPurchaseInvoice" extra to decide
        // whether to open invoice creation.
        activity.setResult(-1, (new Intent()).putExtra("createPurchaseInvoice", true));
        activity.finish();
    }

    public static void cancel(PurchaseInvoiceEmptyStateActivity activity, View view) {
        // 0 is Activity.RESULT_CANCELED, sent with no data Intent.
        activity.setResult(0);
        activity.finish();
    }
}
