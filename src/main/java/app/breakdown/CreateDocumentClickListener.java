package app.breakdown;

import android.view.View;

import com.zenvonor.accounting.documents.entities.DocumentType;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;

import java.util.List;

import mj.i_2;

import pi.a_2;

public final class CreateDocumentClickListener implements View.OnClickListener {
    public final int action;
    public final CreateDocumentActivity activity;

    public CreateDocumentClickListener(CreateDocumentActivity createDocumentActivity, int i) {
        this.action = i;
        this.activity = createDocumentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 opens the document field, 1 the date dialog, and any other value the due date
        // or original invoice date dialog.
        switch (this.action) {
            case 0:
                this.activity.onDocumentFieldClicked();
                return;
            case 1: {
                CreateDocumentViewModel model = this.activity.viewModel;
                // An unset view model reaches i_2.l with the field name and no dialog is shown.
                if (model == null) {
                    i_2.l("viewModel");
                    throw null;
                }
                model.showDateDialog();
                return;
            }
            default: {
                // Credit notes ask for the original invoice date instead of a due date
                List list = a_2.y(new DocumentType[]{DocumentType.SALES_CREDIT_NOTE,
                        DocumentType.PURCHASE_CREDIT_NOTE});
                DocumentIntentConfig config = this.activity.intentConfig;
                if (config == null) {
                    i_2.l("intentConfig");
                    throw null;
                }
                // Only the two credit note types get the original invoice date dialog; every other
                // type, including a null one, gets the due date dialog.
                if (list.contains(config.documentType)) {
                    CreateDocumentViewModel model = this.activity.viewModel;
                    if (model == null) {
                        i_2.l("viewModel");
                        throw null;
                    }
                    model.showOriginalInvoiceDateDialog();
                } else {
                    CreateDocumentViewModel model = this.activity.viewModel;
                    if (model == null) {
                        i_2.l("viewModel");
                        throw null;
                    }
                    model.showDueDateDialog();
                }
                return;
            }
        }
    }
}
