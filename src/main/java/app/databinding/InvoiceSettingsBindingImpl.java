/*
 * Binds the invoice settings screen to InvoiceSettingsViewModel in both directions: four LiveData
 * values flow into the prompt discount, late payment and currency fields, and values typed into
 * the two number fields flow back. LiveData changes and view model swaps set bits in dirtyFlags;
 * executeBindings takes and clears them under the lock, re-reads only the flagged LiveData,
 * re-registers their observers and updates the matching views. The 0x20 bit, set at construction
 * and by invalidateAll, also caps both number fields at 100 and attaches their write-back
 * listeners.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.realm.livedata.MergedLiveData;
import app.util2.UiUtilsKt;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.settings.screens.invoicessettings.InvoiceSettingsViewModel;
import app.ui.binding.NumberFieldBindings;

public class InvoiceSettingsBindingImpl extends InvoiceSettingsBinding {

  /**
   * Sends the content layout id to slot 4 and the toolbar status layout to slot 5 of the array
   * mapBindings fills; the constructor reads slots 0 to 3 as the scroll view root and the three
   * fields.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rootView, 4);
    sViewsWithIds.put(R.id.toolbar_status_layout, 5);
  }

  // One bit per binding that still has to be refreshed.
  public long dirtyFlags = -1L;

  public InvoiceSettingsBindingImpl(
      DataBindingComponent bindingComponent,
      View root) {
    this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    );
  }

  private InvoiceSettingsBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // localFieldCount 4 gives observer slots 0 to 3, matching the four LiveData registered in
    // executeBindings; latePaymentField comes from slot 1 and promptDiscountField from slot 2.
    super(bindingComponent, root, 4,
        (com.zenvonor.accounting.screens.views.numberfield.NumberField) bindings[2],
        (com.zenvonor.accounting.screens.views.currencyfield.CurrencyField) bindings[3],
        (com.zenvonor.accounting.screens.views.numberfield.NumberField) bindings[1],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.ScrollView) bindings[0],
        (com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout) bindings[5]);

    this.promptDiscountField.setTag(null);
    this.currencyField.setTag(null);
    this.latePaymentField.setTag(null);
    this.scrollView.setTag(null);

    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x20 is the full-refresh bit contained in every mask, so the first pass reads all four
      // values and sets up the limits and listeners.
      this.dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    double viewModelGetPromptPaymentDiscountNullSafeValue = 0.0;
    MergedLiveData<Double> viewModelGetLatePaymentCharge = null;
    double viewModelGetLateFeeUnboxDouble = 0.0;
    InvoiceSettingsViewModel viewModel = this.viewModel;
    java.lang.String viewModelGetCurrency = null;
    MergedLiveData<Double> viewModelGetPromptPaymentDiscountViewModel= null;
    LiveData<Double> viewModelGetLateFee = null;
    double viewModelGetLatePaymentChargeNullSafeValue = 0.0;
    LiveData<String> viewModelCurrency = null;

    // Bits: 0x1 prompt discount, 0x2 currency, 0x4 late fee, 0x8 late payment charge, 0x10 new
    // view model, 0x20 full refresh; each mask is one value bit plus 0x30, e.g. 0x34 for the late
    // fee.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {

          viewModelGetPromptPaymentDiscountViewModel = viewModel != null ? viewModel.getPromptPaymentDiscount() : null;
          // Slot 0 now observes this LiveData, replacing whatever a previous view model supplied;
          // its changes arrive in onFieldChange as localFieldId 0.
          updateLiveDataRegistration(0, viewModelGetPromptPaymentDiscountViewModel);

          // null falls back to the unboxed default.
          viewModelGetPromptPaymentDiscountNullSafeValue = UiUtilsKt.unboxDouble(viewModelGetPromptPaymentDiscountViewModel != null ? (Double) viewModelGetPromptPaymentDiscountViewModel.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

        viewModelCurrency = viewModel != null ? viewModel.getCurrency() : null;
        updateLiveDataRegistration(1, viewModelCurrency);

          viewModelGetCurrency = viewModelCurrency != null ? viewModelCurrency.getValue() : null;
        }

        if ((dirtyFlags & 0x34L) != 0) {

          viewModelGetLateFee = viewModel != null ? viewModel.getLateFee() : null;
          updateLiveDataRegistration(2, viewModelGetLateFee);


        viewModelGetLateFeeUnboxDouble = UiUtilsKt.unboxDouble(viewModelGetLateFee != null ? viewModelGetLateFee.getValue() : null);
      }
        if ((dirtyFlags & 0x38L) != 0) {

          viewModelGetLatePaymentCharge = viewModel != null ? viewModel.getLatePaymentCharge() : null;
          updateLiveDataRegistration(3, viewModelGetLatePaymentCharge);


        viewModelGetLatePaymentChargeNullSafeValue = UiUtilsKt.unboxDouble(viewModelGetLatePaymentCharge != null ? (Double) viewModelGetLatePaymentCharge.getValue() : null);
      }
      }

    if ((dirtyFlags & 0x20L) != 0) {

      // Both percentages are capped at 100.0 only on a full refresh; the caps are not reapplied
      // when only a value or the view model changes.
      this.promptDiscountField.setMaxValue(UiUtilsKt.unboxDouble(100.0));
      NumberFieldBindings.bindOnChange(this.promptDiscountField, promptDiscountListener);
      this.latePaymentField.setMaxValue(UiUtilsKt.unboxDouble(100.0));
      NumberFieldBindings.bindOnChange(this.latePaymentField, latePaymentListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.promptDiscountField.setValue(viewModelGetPromptPaymentDiscountNullSafeValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      this.currencyField.setCurrency(viewModelGetCurrency);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // currencyField shows the late fee in the currency set above; this binding attaches no
      // write-back listener to it, so edits there do not reach the view model through this class.
      this.currencyField.setValue(viewModelGetLateFeeUnboxDouble);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      this.latePaymentField.setValue(viewModelGetLatePaymentChargeNullSafeValue);
    }
  }

  @Override
  public void setViewModel(com.zenvonor.accounting.settings.screens.invoicessettings.InvoiceSettingsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Example: a new model sets 0x10; on the next pass 0x10 meets 0x31, 0x32, 0x34 and 0x38 but
      // not the 0x20 block, so all four values are re-read without rebinding the listeners.
      dirtyFlags |= 0x10L;
    }
    // Property id 2 is the same id setVariable accepts.
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  private boolean onChangeViewModelPromptDiscount(MergedLiveData<java.lang.Double> ViewModelPromptDiscount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrency(LiveData<java.lang.String> ViewModelCurrency, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLateFee(LiveData<java.lang.Double> ViewModelLateFee, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLatePaymentCharge(MergedLiveData<java.lang.Double> ViewModelLatePaymentCharge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case n must match slot n in updateLiveDataRegistration and bit 1<<n in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPromptDiscount((MergedLiveData<java.lang.Double>) object, fieldId);
      case 1 :
        return onChangeViewModelCurrency((LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelLateFee((LiveData<java.lang.Double>) object, fieldId);
      case 3 :
        return onChangeViewModelLatePaymentCharge((MergedLiveData<java.lang.Double>) object, fieldId);
      default:
        return false;
    }
  }

  // Writes the prompt payment discount typed into the field back to the view model.
  public InverseBindingListener promptDiscountListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // If the view model or its discount LiveData is null, the value read here is discarded.
      double promptDiscount = promptDiscountField.getValue();

      InvoiceSettingsViewModel viewModel = InvoiceSettingsBindingImpl.this.viewModel;

      boolean hasViewModel = viewModel != null;
      if (hasViewModel) {

        MergedLiveData<Double> discountData = viewModel.getPromptPaymentDiscount();
        boolean hasDiscountData = discountData != null;

        if (hasDiscountData) {
          discountData.setValue(promptDiscount);
        }


      }
    };
  };
  // Writes the late payment charge typed into the field back to the view model.
  public InverseBindingListener latePaymentListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same pattern as the discount listener: the value is kept only if the view model and its
      // late payment charge LiveData are both non-null.
      double latePayment = latePaymentField.getValue();

      InvoiceSettingsViewModel viewModel = InvoiceSettingsBindingImpl.this.viewModel;

      boolean hasViewModel = viewModel != null;
      if (hasViewModel) {


        MergedLiveData<Double> chargesData = viewModel.getLatePaymentCharge();
        boolean hasChargesData = chargesData != null;

        if (hasChargesData) {

          chargesData.setValue(latePayment);
        }
      }
    };
  };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 alone is enough because it is part of every mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the view model; any other id returns false.
        if (variableId == 2) {
            setViewModel((com.zenvonor.accounting.settings.screens.invoicessettings.InvoiceSettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
