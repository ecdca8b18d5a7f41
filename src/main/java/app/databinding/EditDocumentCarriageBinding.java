/*
 * Keeps the carriage editor's amount field and tax type selector in step with six LiveData values
 * from EditDocumentCarriageViewModel, and writes amounts typed by the user back into the view
 * model. Each LiveData change or view model swap sets a bit in dirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits under the lock, re-reads and re-registers only
 * the LiveData whose bits are set, and pushes those values into the views. The constructor sets
 * only the 0x80 bit, which every mask includes, so the first pass refreshes everything and
 * attaches amountChangedListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.NumberFieldBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageViewModel;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;
import app.util2.UiUtilsKt;

public class EditDocumentCarriageBinding extends CarriageBinding {

  /**
   * Maps layout ids to slots in the array mapBindings fills: the toolbar status layout lands in
   * slot 3 and the scroll view in slot 4, while the constructor reads slots 0 to 2 as the root
   * layout, amountField and typeSelect.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_status_layout, 3);
    sViewsWithIds.put(com.zenvonor.accounting.R.id.scrollView,4);

  }

  // One bit per binding that still has to be refreshed.
  public long dirtyFlags = -1L;

  public EditDocumentCarriageBinding(
      DataBindingComponent bindingComponent,
      View root) {
    // mapBindings scans the root once and returns a 5-element array indexed by slot, which the
    // private constructor unpacks.
    this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    );
  }

  private EditDocumentCarriageBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // localFieldCount 6 reserves observer slots 0 to 5, one per LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 6,
        (android.widget.ScrollView)bindings[4],
        (CurrencyField) bindings[1],
        (SelectField) bindings[2],
        (ToolbarStatusLayout) bindings[3]);

    ((android.widget.LinearLayout)bindings[0]).setTag(null);
    this.amountField.setTag(null);
    this.typeSelect.setTag(null);

    // Storing this instance as the root's dataBinding tag lets the data binding library find the
    // binding again from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x80 is the full-refresh bit; it replaces the initial -1L and is part of every mask below,
      // so the first executeBindings re-reads all six values and binds the amount listener.
      this.dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags inside the lock means a change arriving during this pass sets
    // fresh bits and triggers a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    java.lang.String viewModelGetTaxLabelSelectedTaxRateName = null;
    double viewModelGetAmountUnboxDouble = 0.0;
    EditDocumentCarriageViewModel viewModel = this.mViewModel;
    int viewModelGetTaxLabelUnboxInt = 0;
    java.lang.String viewModelGetCurrency = null;
    boolean viewModelGetShowTaxUnboxBoolean = false;
    boolean viewModelGetTaxEnabledUnboxBoolean = false;

    // Bits 0x1 to 0x20 each stand for one LiveData, 0x40 for a new view model and 0x80 for a full
    // refresh; each mask below is one LiveData bit plus 0x40 and 0x80, e.g. 0xc1 for the selected
    // tax rate name.
    if ((dirtyFlags & 0xffL) != 0) {


      if ((dirtyFlags & 0xc1L) != 0) {

        NotifyingLiveData<String> getSelectedTaxRateName = viewModel != null ? viewModel.getSelectedTaxRateName() : null;
        // Registering in slot 0 points the observer at the current LiveData, dropping the one from
        // a previous view model; its changes come back through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, getSelectedTaxRateName);

        viewModelGetTaxLabelSelectedTaxRateName = getSelectedTaxRateName != null ? getSelectedTaxRateName.getValue() : null;
      }
      if ((dirtyFlags & 0xc2L) != 0) {

        NotifyingLiveData<Double> getAmount = viewModel != null ? viewModel.getAmount() : null;
        updateLiveDataRegistration(1, getAmount);

        // When the amount LiveData changes, onFieldChange(1, ..., 0) sets 0x2; on the next pass
        // 0x2 & 0xc2 is nonzero, so only this read and amountField.setValue run, while 0x2 misses
        // the other five masks.
        viewModelGetAmountUnboxDouble = UiUtilsKt.unboxDouble(getAmount != null ? getAmount.getValue() : null);
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        NotifyingLiveData<Boolean> getTaxEnabled = viewModel != null ? viewModel.getTaxEnabled() : null;
        updateLiveDataRegistration(2, getTaxEnabled);

        viewModelGetTaxEnabledUnboxBoolean = UiUtilsKt.isTrue(getTaxEnabled != null ? getTaxEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        NotifyingLiveData<Boolean> getShowTax = viewModel != null ? viewModel.getShowTax() : null;
        updateLiveDataRegistration(3, getShowTax);

        viewModelGetShowTaxUnboxBoolean = UiUtilsKt.isTrue(getShowTax != null ? getShowTax.getValue() : null);
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        NotifyingLiveData<String> getCurrency = viewModel != null ? viewModel.getCurrency() : null;
        updateLiveDataRegistration(4, getCurrency);

        viewModelGetCurrency = getCurrency != null ? getCurrency.getValue() : null;
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        NotifyingLiveData<Integer> getTaxLabel = viewModel != null ? viewModel.getTaxLabel() : null;
        updateLiveDataRegistration(5, getTaxLabel);

        // The unboxed int is passed to setLabelFromResource below.
        viewModelGetTaxLabelUnboxInt = UiUtilsKt.unboxInt(getTaxLabel != null ? getTaxLabel.getValue() : null);
      }
    }

    // The apply stage reuses the read-stage masks, so a view is only touched when the value it
    // shows was just re-read; the other locals keep their defaults but are then never used.
    if ((dirtyFlags & 0xd0L) != 0) {

      this.amountField.setCurrency(viewModelGetCurrency);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      this.amountField.setValue(viewModelGetAmountUnboxDouble);
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // Only the full-refresh bit attaches the listener, so a view model swap (0x40) does not
      // re-attach it; the listener reads mViewModel when called and so follows the new model
      // anyway.
      NumberFieldBindings.bindOnChange(this.amountField, amountChangedListener);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      SelectFieldKt.setTextFromString(this.typeSelect, viewModelGetTaxLabelSelectedTaxRateName);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      this.typeSelect.setEnabled(viewModelGetTaxEnabledUnboxBoolean);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      UiUtilsKt.setVisibleIfTrue(this.typeSelect, viewModelGetShowTaxUnboxBoolean);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      SelectFieldKt.setLabelFromResource(this.typeSelect, viewModelGetTaxLabelUnboxInt);
    }
  }

  @Override
  public void setViewModel(com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 sits in every per-value mask, so swapping the model makes the next pass re-read and
      // re-register all six LiveData.
      dirtyFlags |= 0x40L;
    }
    // Property id 1 matches the id setVariable accepts for the view model.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  private boolean onChangeViewModelSelectedTaxRateName(NotifyingLiveData<java.lang.String> ViewModelSelectedTaxRateName, int fieldId) {
    // fieldId 0 is the id that marks the change of this LiveData's value; any other id sets
    // nothing and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAmount(NotifyingLiveData<java.lang.Double> ViewModelAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTaxEnabled(NotifyingLiveData<java.lang.Boolean> ViewModelTaxEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowTax(NotifyingLiveData<java.lang.Boolean> ViewModelShowTax, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrency(NotifyingLiveData<java.lang.String> ViewModelCurrency, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTaxLabel(NotifyingLiveData<java.lang.Integer> ViewModelTaxLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, so case n must stay paired
    // with slot n and bit 1<<n in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedTaxRateName((NotifyingLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelAmount((NotifyingLiveData<java.lang.Double>) object, fieldId);
      case 2 :
        return onChangeViewModelTaxEnabled((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelShowTax((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelCurrency((NotifyingLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelTaxLabel((NotifyingLiveData<java.lang.Integer>) object, fieldId);
      default:
        return false;
    }
  }

  // Writes the amount typed into the field back to the view model.
  public InverseBindingListener amountChangedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The field is read first; if there is no view model or its amount LiveData is null, the
      // typed value is dropped and stored nowhere.
      double amount = amountField.getValue();

      EditDocumentCarriageViewModel viewModel = EditDocumentCarriageBinding.this.mViewModel;
      boolean hasViewModel = viewModel != null;
      if (hasViewModel) {

        NotifyingLiveData<Double> amountData = viewModel.getAmount();
        boolean hasAmountData = amountData != null;

        if (hasAmountData) {

          amountData.setValue(amount);
        }
      }
    };
  };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x80 alone already covers every mask, so other
            // pending bits need not be kept.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the view model, is handled here; any other id returns false so the
        // caller can tell it was not applied.
        if (variableId == 1) {
            setViewModel((com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageViewModel) variable);
            return true;
        }
        return false;
    }
}
