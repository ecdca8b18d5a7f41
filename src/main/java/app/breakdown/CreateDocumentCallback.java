/*
 * Receives values from a NotifyingLiveData change notification and passes each one, along with the
 * stored view model, to a single static handler on CreateDocumentViewModel. The id given at
 * construction fixes which handler is used. The value is cast to String or Boolean to match that
 * handler.
 */
package app.breakdown;

import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;

import server.NotifyingLiveData;

// Forwards changed field values to the view model; classId selects the handler.
public final class CreateDocumentCallback implements NotifyingLiveData.ValueChangeListener {
    /**
     * Ids 0 to 9 each map to their own handler. Any other value, negative or above 9, falls
     * through to handleIncludeIrpf.
     */
    public final int classId;
    public final CreateDocumentViewModel viewModel;

    public CreateDocumentCallback(CreateDocumentViewModel createDocumentViewModel, int i) {
        this.classId = i;
        this.viewModel = createDocumentViewModel;
    }

    @Override // server.NotifyingLiveData.ValueChangeListener
    public final void onValueChanged(Object obj) {
        // If the value has the wrong type for the chosen id, the cast throws ClassCastException. A
        // null value passes any cast and reaches the handler unchanged.
        switch (this.classId) {
            case 0:
                CreateDocumentViewModel.handleDetails(this.viewModel, (String) obj);
                return;
            case 1:
                CreateDocumentViewModel.handleDraftChanged(this.viewModel, (Boolean) obj);
                return;
            case 2:
                CreateDocumentViewModel.handleSupplierReference(this.viewModel, (String) obj);
                return;
            case 3:
                CreateDocumentViewModel.handleReference(this.viewModel, (String) obj);
                return;
            case 4:
                CreateDocumentViewModel.handleNotes(this.viewModel, (String) obj);
                return;
            case 5:
                CreateDocumentViewModel.handleTermsAndConditions(this.viewModel, (String) obj);
                return;
            case 6:
                CreateDocumentViewModel.handlePostponedSwitchChecked(this.viewModel, (Boolean) obj);
                return;
            case 7:
                CreateDocumentViewModel.handleConsignmentSwitchChecked(this.viewModel, (Boolean) obj);
                return;
            case 8:
                CreateDocumentViewModel.handleDestinationConsignmentSwitchChecked(this.viewModel, (Boolean) obj);
                return;
            case 9:
                CreateDocumentViewModel.handleDomesticReverseChargeChecked(this.viewModel, (Boolean) obj);
                return;
            default:
                CreateDocumentViewModel.handleIncludeIrpf(this.viewModel, (Boolean) obj);
                return;
        }
    }
}
