/*
 * Passes edits from a NotifyingLiveData to the matching CreateLineItemViewModel update, with the
 * kind choosing quantity, unit price, discount or details.
 */
package app.lineitem;

import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemViewModel;

import server.NotifyingLiveData;

public final class ViewModelValueCallback implements NotifyingLiveData.ValueChangeListener {

    public final CreateLineItemViewModel viewModel;
    // Selects which view model field receives the new value
    public final int kind;

    public ViewModelValueCallback(CreateLineItemViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onValueChanged(Object obj) {
        // Kinds 0 to 2 cast the value to Double, and every other kind casts it to String, so a
        // value of another type throws ClassCastException.
        switch (kind) {
            case 0:
                CreateLineItemViewModel.forwardQuantityChange(viewModel, (Double) obj);
                break;
            case 1:
                CreateLineItemViewModel.forwardUnitPriceChange(viewModel, (Double) obj);
                break;
            case 2:
                CreateLineItemViewModel.forwardDiscountChange(viewModel, (Double) obj);
                break;
            default:
                CreateLineItemViewModel.forwardDetailsChange(viewModel, (String) obj);
                break;
        }
    }
}
