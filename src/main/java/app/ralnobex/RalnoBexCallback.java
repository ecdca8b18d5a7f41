package app.ralnobex;

import com.zenvonor.accounting.documents.screens.create.address.EditRalnoBexViewModel;

import server.NotifyingLiveData;

/**
 * Forwards one address field's new value to the view model. The index picks the field: 0 street
 * one, 1 street two, 2 city, 3 county. Any other index means postal code.
 */
public final class RalnoBexCallback implements NotifyingLiveData.ValueChangeListener {
    public final int index;
    public final EditRalnoBexViewModel viewModel;



    public RalnoBexCallback(EditRalnoBexViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void onValueChanged(Object obj) {
        // The value is cast to String, so a non-String value throws ClassCastException.
        switch (index) {
            case 0:
                EditRalnoBexViewModel.applyStreetOne(viewModel, (String) obj);
                break;
            case 1:
                EditRalnoBexViewModel.applyStreetTwo(viewModel, (String) obj);
                break;
            case 2:
                EditRalnoBexViewModel.applyCity(viewModel, (String) obj);
                break;
            case 3:
                EditRalnoBexViewModel.applyCounty(viewModel, (String) obj);
                break;
            default:
                EditRalnoBexViewModel.applyPostalCode(viewModel, (String) obj);
                break;
        }
    }
}
