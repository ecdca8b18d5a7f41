/*
 * Routes clicks on the create-document screen to the activity or its view model, using an action
 * code fixed at construction. Code 0 forwards to the activity's document-field handler and code 1
 * opens the date dialog. Any other code opens either the original-invoice-date dialog or the
 * due-date dialog, depending on the document type in the activity's intent configuration. The
 * activity's viewModel and intentConfig fields must be set before a click, because each null check
 * throws instead of skipping.
 */
package app.breakdown;

import android.view.View;

import com.zenvonor.accounting.documents.entities.DocumentType;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class CreateDocumentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the default branch, so 2
     * and -1 both lead to the invoice-date or due-date choice.
     */
    public final int action;
    public final CreateDocumentActivity activity;

    public CreateDocumentClickListener(CreateDocumentActivity createDocumentActivity, int i) {
        this.action = i;
        this.activity = createDocumentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only this branch skips the view model and its null check.
                this.activity.onDocumentFieldClicked();
                return;
            case 1: {
                CreateDocumentViewModel model = this.activity.viewModel;
                // An unset view model throws UninitializedPropertyAccessException with the field name and no
                // dialog is shown.
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // Never reached, because the Kotlin helper above always throws; the throw only
                    // ends the branch for the compiler.
                    throw null;
                }
                model.showDateDialog();
                return;
            }
            default: {
                // Credit notes ask for the original invoice date instead of a due date
                List list = CollectionsKt.listOf(new DocumentType[]{DocumentType.SALES_CREDIT_NOTE,
                        DocumentType.PURCHASE_CREDIT_NOTE});
                CreateDocumentIntentData config = this.activity.intentConfig;
                // intentConfig is checked before viewModel, so when both are unset the exception
                // names intentConfig.
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("intentConfig");
                    throw null;
                }
                // With a sales credit note the first branch runs; any other type, such as a sales
                // invoice, falls to the due-date dialog.
                if (list.contains(config.getDocumentType())) {
                    CreateDocumentViewModel model = this.activity.viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    model.showOriginalInvoiceDateDialog();
                } else {
                    CreateDocumentViewModel model = this.activity.viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    model.showDueDateDialog();
                }
                return;
            }
        }
    }
}
