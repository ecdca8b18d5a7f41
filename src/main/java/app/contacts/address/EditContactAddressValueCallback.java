package app.contacts.address;

import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressViewModel;

import server.NotifyingLiveData;

/**
 * Kind maps one observed field to its view-model handler; the payload must be a String, except
 * kind 1, which is a Boolean.
 */
public final class EditContactAddressValueCallback implements NotifyingLiveData.ValueChangeListener {

    public final int kind;
    public final EditContactAddressViewModel viewModel;

    public EditContactAddressValueCallback(EditContactAddressViewModel editContactAddressViewModel, int i) {
        this.kind = i;
        this.viewModel = editContactAddressViewModel;
    }

    @Override
    public final void onValueChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EditContactAddressViewModel.onMainStreetOneChanged(this.viewModel, (String) obj);
                return;
            case 1:
                // Only kind 1 carries a Boolean, for the use-main-for-shipping switch.
                EditContactAddressViewModel.onUseMainForShippingChanged(this.viewModel, (Boolean) obj);
                return;
            case 2:
                EditContactAddressViewModel.onMainStreetTwoChanged(this.viewModel, (String) obj);
                return;
            case 3:
                EditContactAddressViewModel.onMainCityChanged(this.viewModel, (String) obj);
                return;
            case 4:
                EditContactAddressViewModel.onMainCountyChanged(this.viewModel, (String) obj);
                return;
            case 5:
                EditContactAddressViewModel.onMainPostalCodeChanged(this.viewModel, (String) obj);
                return;
            case 6:
                EditContactAddressViewModel.onShippingStreetOneChanged(this.viewModel, (String) obj);
                return;
            case 7:
                EditContactAddressViewModel.onShippingStreetTwoChanged(this.viewModel, (String) obj);
                return;
            case 8:
                EditContactAddressViewModel.onShippingCityChanged(this.viewModel, (String) obj);
                return;
            case 9:
                EditContactAddressViewModel.onShippingCountyChanged(this.viewModel, (String) obj);
                return;
            // Kind 10 and every higher kind fall through to the shipping postal code handler, so a
            // new field needs its own case.
            default:
                EditContactAddressViewModel.onShippingPostalCodeChanged(this.viewModel, (String) obj);
                return;
        }
    }
}
