/*
 * Sends each new value of one address field's live data to the document address view model; the
 * index fixed at construction picks the field: 0 street one, 1 street two, 2 city, 3 county.
 */
package app.documentaddress;

import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressViewModel;

import server.NotifyingLiveData;

public final class DocumentAddressCallback implements NotifyingLiveData.ValueChangeListener {
    public final int index;
    public final EditDocumentAddressViewModel viewModel;



    public DocumentAddressCallback(EditDocumentAddressViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void onValueChanged(Object obj) {
        // Any other index, negative or above 3, falls to the default and writes the postal code.
        switch (index) {
            case 0:
                // The cast requires the live data to hold strings.
                EditDocumentAddressViewModel.applyStreetOne(viewModel, (String) obj);
                break;
            case 1:
                EditDocumentAddressViewModel.applyStreetTwo(viewModel, (String) obj);
                break;
            case 2:
                EditDocumentAddressViewModel.applyCity(viewModel, (String) obj);
                break;
            case 3:
                EditDocumentAddressViewModel.applyCounty(viewModel, (String) obj);
                break;
            default:
                EditDocumentAddressViewModel.applyPostalCode(viewModel, (String) obj);
                break;
        }
    }
}
