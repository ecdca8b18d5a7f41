/*
 * Binds a line-item form's views to a CreateLineItemViewModel in both directions. Each of 25 view
 * model LiveData values is observed under a local field id from 0 to 24. When one changes,
 * onFieldChange sets the matching bit in dirtyFlags, and the next executeBindings pass re-reads
 * only the values whose bits are set and pushes them into their views. Four InverseBindingListener
 * fields work the other way, copying the discount, details text, quantity and unit price from
 * their views into the view model's LiveData. setViewModel and invalidateAll set wider bits that
 * make a pass refresh everything, and the first pass also attaches those four listeners.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemViewModel;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.discountfield.DiscountField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import app.fields.NumberInputListener;
import app.fields.numberfield.NumberFieldKt;
import app.ui.binding.NumberFieldBindings;
import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import ui.text.ResourceText;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;

/**
 * Extends CreateLineItemBinding, which receives the mapped views through its constructor and holds
 * the viewModel field that the listeners and executeBindings read.
 */
public class CreateLineItemBinding2 extends CreateLineItemBinding {

    /**
     * Puts the toolbar status layout and the scroll view into binding-array slots 12 and 13 when
     * mapBindings runs; executeBindings never writes to either view.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.toolbar_status_layout, 12);
        sViewIds.put(com.zenvonor.accounting.R.id.scrollView, 13);
    }

    /**
     * Copies the discount field's current discount into the view model's discount LiveData and
     * does nothing while no view model is set or the getter returns null. Setting that LiveData
     * notifies this binding under local id 3 (bit 0x8), so a later pass writes the value back with
     * setDiscount.
     */
    public InverseBindingListener discountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final double value = discountField.getDiscount();
            // viewModel is read once into a local, so the null check and the getter call below
            // both see the same object even if setViewModel runs meanwhile.
            final CreateLineItemViewModel vm = viewModel;
            if ((vm != null)) {
                final NotifyingLiveData<Double> liveData = vm.getDiscount();
                if ((liveData != null)) {
                    liveData.setValue(value);
                }
            }
        }

    };

    /**
     * Same pattern for the description field: its text, read through TextInputFieldHelper, goes
     * into the details LiveData, which this binding observes under local id 13 (bit 0x2000).
     */
    public InverseBindingListener detailsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = TextInputFieldHelper.getText(descriptionField);
            final CreateLineItemViewModel vm = viewModel;
            if ((vm != null)) {
                final NotifyingLiveData<String> liveData = vm.getDetails();
                if ((liveData != null)) {
                    liveData.setValue(value);
                }
            }
        }

    };

    /**
     * Copies the quantity field's numeric value into the quantity LiveData (local id 11). A
     * primitive double is boxed here, so this listener never stores null, although executeBindings
     * does accept a null quantity when reading it back.
     */
    public InverseBindingListener quantityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final double value = quantityField.getValue();
            final CreateLineItemViewModel vm = viewModel;
            if ((vm != null)) {
                final NotifyingLiveData<Double> liveData = vm.getQuantity();
                if ((liveData != null)) {
                    liveData.setValue(value);
                }
            }
        }

    };

    /**
     * Copies currencyField's value into the unit price LiveData (local id 15). The currency string
     * itself comes only from the currency LiveData and is never written from a view.
     */
    public InverseBindingListener unitPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final double value = currencyField.getValue();
            final CreateLineItemViewModel vm = viewModel;
            if ((vm != null)) {
                final NotifyingLiveData<Double> liveData = vm.getUnitPrice();
                if ((liveData != null)) {
                    liveData.setValue(value);
                }
            }
        }

    };

    // Bits 0-24 mark the view model's observed fields, bit 25 the view model itself, bit 26 the first binding.
    public long dirtyFlags = -1L;

    /**
     * The one view field declared in this class rather than in CreateLineItemBinding. It is taken
     * from slot 3, and setVisibleIfTrue always receives the opposite of the footer's flag for it.
     */
    public final View spacer;

    /**
     * Has mapBindings collect the 14 views of the inflated layout into an array, using sViewIds
     * for slots 12 and 13, and passes that array to the private constructor.
     */
    public CreateLineItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewIds));
    }

    /**
     * Passes 25 to the superclass as the number of observable local fields, matching ids 0 to 24
     * in onFieldChange. Each slot is cast to the view type it must hold, so a layout whose view at
     * that slot has another type fails here with ClassCastException.
     */
    private CreateLineItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 25
                , (com.zenvonor.accounting.screens.views.selectfield.SelectField) bindings[10]
                , (LinearLayout) bindings[0]
                , (com.zenvonor.accounting.screens.views.discountfield.DiscountField) bindings[9]
                , (LinearLayout) bindings[4]
                , (com.zenvonor.accounting.screens.views.selectfield.SelectField) bindings[5]
                , (com.zenvonor.accounting.screens.views.selectfield.SelectField) bindings[6]
                , (TextInputField) bindings[2]
                , (DetailsButton) bindings[1]
                , (NumberField) bindings[7]
                , (ScrollView) bindings[13]
                , (com.zenvonor.accounting.screens.views.selectfield.SelectField) bindings[11]
                , (ToolbarStatusLayout) bindings[12]
                , (CurrencyField) bindings[8]
        );
        // Clears the tag on each bound view once mapBindings has located it.
        this.itemSelectField.setTag(null);
        this.contentLayout.setTag(null);
        this.discountField.setTag(null);
        this.footerLayout.setTag(null);
        this.taxSelectField.setTag(null);
        this.accountSelectField.setTag(null);
        // Assigned here, not through the superclass constructor, because the field belongs to this
        // class.
        this.spacer = (View) bindings[3];
        this.spacer.setTag(null);
        this.descriptionField.setTag(null);
        this.detailsButton.setTag(null);
        this.quantityField.setTag(null);
        this.unitSelectField.setTag(null);
        this.currencyField.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched back
        // from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Overwrites the -1 from the field initializer with only the first-binding bit. Every
            // mask in executeBindings includes that bit, so the first pass reads every value (as
            // defaults if no view model is set yet), runs every setter and attaches the input
            // listeners.
            this.dirtyFlags = 0x4000000L;
        }
        // Schedules the first executeBindings pass instead of running it inside the constructor.
        requestRebind();
    }

    /**
     * Reports whether any bit, from a LiveData, the view model or the first binding, is still
     * waiting for executeBindings. It reads under the same lock that executeBindings uses to clear
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Called when a LiveData registered under localFieldId changes. Each id from 0 to 24 goes to a
     * helper that sets bit 1 << id; for example, id 11 (quantity) sets 0x800 and id 24 (currency)
     * sets 0x1000000. Any other id returns false. The casts only give the object a type, because
     * the helpers never use it, so localFieldId alone decides which bit is set.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return changeViewModelSelectedEuSalesDescription((NotifyingLiveData<?>) object, fieldId);
            case 1:
                return changeViewModelShowProductServicePicker((NotifyingLiveData<?>) object, fieldId);
            case 2:
                return changeViewModelShowDiscount((NotifyingLiveData<Boolean>) object, fieldId);
            case 3:
                return changeViewModelDiscount((NotifyingLiveData<?>) object, fieldId);
            case 4:
                return changeViewModelTaxLabel((NotifyingLiveData<Integer>) object, fieldId);
            case 5:
                return changeViewModelEuGoodsServicesTypeRequired((LiveData<?>) object, fieldId);
            case 6:
                return changeViewModelSelectedLedgerAccountName((NotifyingLiveData<?>) object, fieldId);
            case 7:
                return changeViewModelSelectedEuGoodsServicesType((NotifyingLiveData<?>) object, fieldId);
            case 8:
                return changeViewModelShowEuGoodsServicesType((NotifyingLiveData<?>) object, fieldId);
            case 9:
                return changeViewModelTaxRateEditable((NotifyingLiveData<Boolean>) object, fieldId);
            case 10:
                return changeViewModelDiscountError((NotifyingLiveData<Boolean>) object, fieldId);
            case 11:
                return changeViewModelQuantity((NotifyingLiveData<?>) object, fieldId);
            case 12:
                return changeViewModelDiscountEditable((NotifyingLiveData<?>) object, fieldId);
            case 13:
                return changeViewModelDetails((NotifyingLiveData<String>) object, fieldId);
            case 14:
                return changeViewModelUnitPriceLabel((NotifyingLiveData<Integer>) object, fieldId);
            case 15:
                return changeViewModelUnitPrice((NotifyingLiveData<Double>) object, fieldId);
            case 16:
                return changeViewModelTotal((NotifyingLiveData<?>) object, fieldId);
            case 17:
                return changeViewModelUnitPriceInputType((NotifyingLiveData<?>) object, fieldId);
            case 18:
                return changeViewModelShowEuGoodsServicesDescription((NotifyingLiveData<?>) object, fieldId);
            case 19:
                return changeViewModelShowEuGoodsServices((NotifyingLiveData<?>) object, fieldId);
            case 20:
                return changeViewModelSelectedTaxRateName((NotifyingLiveData<?>) object, fieldId);
            case 21:
                return changeViewModelQuantityInputType((NotifyingLiveData<?>) object, fieldId);
            case 22:
                return changeViewModelShowQuantity((NotifyingLiveData<?>) object, fieldId);
            case 23:
                return changeViewModelShowTax((NotifyingLiveData<?>) object, fieldId);
            case 24:
                return changeViewModelCurrency((NotifyingLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every helper below has this shape: only fieldId 0 marks the bit, under the lock, and returns
     * true; any other fieldId changes nothing and returns false. Here id 0 marks bit 0x1 for the
     * EU sales description.
     */
    private boolean changeViewModelSelectedEuSalesDescription(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1, bit 0x2, drives the details button's visibility.
     */
    private boolean changeViewModelShowProductServicePicker(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelShowDiscount(final NotifyingLiveData<Boolean> viewModelShowDiscount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelDiscount(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelTaxLabel(final NotifyingLiveData<Integer> viewModelTaxLabel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 is typed as a plain LiveData rather than NotifyingLiveData, but it marks its bit 0x20
     * in exactly the same way.
     */
    private boolean changeViewModelEuGoodsServicesTypeRequired(final LiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelSelectedLedgerAccountName(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is also the only field bit in euGoodsServicesTypeFlags, the one value whose binding
     * needs Resources.
     */
    private boolean changeViewModelSelectedEuGoodsServicesType(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelShowEuGoodsServicesType(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelTaxRateEditable(final NotifyingLiveData<Boolean> viewModelTaxRateEditable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelDiscountError(final NotifyingLiveData<Boolean> viewModelDiscountError, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 is set both by outside changes and by quantityListener storing the field's own
     * value.
     */
    private boolean changeViewModelQuantity(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelDiscountEditable(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelDetails(final NotifyingLiveData<String> viewModelDetails, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelUnitPriceLabel(final NotifyingLiveData<Integer> viewModelUnitPriceLabel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 is also set when unitPriceListener copies currencyField's value into the
     * LiveData.
     */
    private boolean changeViewModelUnitPrice(final NotifyingLiveData<Double> viewModelUnitPrice, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000: the total is only read back into the discount field; no listener writes it.
     */
    private boolean changeViewModelTotal(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelUnitPriceInputType(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelShowEuGoodsServicesDescription(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelShowEuGoodsServices(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelSelectedTaxRateName(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelQuantityInputType(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelShowQuantity(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean changeViewModelShowTax(final NotifyingLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 24 is the highest observed field. Its bit 0x1000000 lies next to the view model bit
     * 0x2000000, which is why the currency mask in executeBindings reads 0x7000000 rather than
     * looking like the other 0x6000000-based masks.
     */
    private boolean changeViewModelCurrency(final NotifyingLiveData<String> viewModelCurrency, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final CreateLineItemViewModel viewModel) {
        // Null is accepted; every value then falls back to its default on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 25 makes the next pass re-read all 25 values from the new view model and
            // re-register each observer, which replaces the registrations on the old view model's
            // LiveData.
            this.dirtyFlags |= 0x2000000L;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Runs one binding pass in two phases: read each LiveData whose mask matches the dirty bits,
     * re-registering its observer, then call each view setter whose mask matches. Each read and
     * its setter use the same mask, so a default left by a skipped read is never written to a
     * view. Example: after only the discount changes, dirtyFlags is 0x8; 0x8 & 0x6000008 is
     * non-zero, so the discount is read and setDiscount runs, while every other block and setter
     * is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a change that arrives during the
            // rest of this pass sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CreateLineItemViewModel viewModel = this.viewModel;
        // Bit 7 plus the view model and first-binding bits; kept in a local because the Resources
        // lookup, the read block and the setter all test it.
        long euGoodsServicesTypeFlags = dirtyFlags & 0x6000080L;
        // Resources are only needed to resolve the EU goods/services type name.
        Resources resources = euGoodsServicesTypeFlags != 0L ? getRoot().getContext().getResources() : null;
        // Given a default here because its read block below has no else branch.
        double totalValue = 0.0;
        boolean showDiscountValue;
        boolean showEuGoodsServicesTypeValue;
        boolean taxRateEditableValue;
        boolean showEuGoodsServicesDescriptionValue;
        boolean hideEuGoodsServicesValue;
        boolean showEuGoodsServicesValue;
        boolean showQuantityValue;
        int taxLabelValue;
        double discountValue;
        String ledgerAccountNameValue;
        Double quantityValue;
        String detailsValue;
        double unitPriceValue;
        String taxRateNameValue;
        String currencyValue;
        String euSalesDescriptionValue;
        boolean showTaxValue;
        boolean discountErrorValue;
        int unitPriceLabelValue;
        int unitPriceInputTypeValue;
        int quantityInputTypeValue;
        boolean showProductServicePickerValue;
        boolean discountEditableValue;
        String euGoodsServicesTypeNameValue;
        boolean euGoodsServicesTypeRequiredValue;
        // 0x7ffffff covers bits 0 to 26, every bit this class sets. With none set, every value
        // takes a default in the else branch and no setter runs.
        if ((dirtyFlags & 0x7ffffffL) != 0L) {
            // Each block has the same shape: get the LiveData from the view model (null without
            // one), register it under its local id so onFieldChange hears of later changes, then
            // read its current value.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                LiveData selectedEuSalesDescription;
                if (viewModel != null) {
                    selectedEuSalesDescription = viewModel.getSelectedEuSalesDescription();
                } else {
                    selectedEuSalesDescription = null;
                }
                // Registering null for id 0 when there is no view model removes any observer still
                // attached for that id.
                updateLiveDataRegistration(0, selectedEuSalesDescription);
                if (selectedEuSalesDescription != null) {
                    euSalesDescriptionValue = (String) selectedEuSalesDescription.getValue();
                } else {
                    euSalesDescriptionValue = null;
                }
            } else {
                euSalesDescriptionValue = null;
            }
            if ((dirtyFlags & 0x6000002L) != 0L) {
                LiveData showProductServicePicker;
                if (viewModel != null) {
                    showProductServicePicker = viewModel.getShowProductServicePicker();
                } else {
                    showProductServicePicker = null;
                }
                updateLiveDataRegistration(1, showProductServicePicker);
                // The possibly null Boolean is handed to UiUtilsKt.safeUnbox rather than unboxed
                // here, so a LiveData with no value or a missing view model does not reach a
                // direct unboxing.
                showProductServicePickerValue = UiUtilsKt.safeUnbox(showProductServicePicker != null ? (Boolean) showProductServicePicker.getValue() : null);
            } else {
                showProductServicePickerValue = false;
            }
            if ((dirtyFlags & 0x6000004L) != 0L) {
                LiveData showDiscount;
                if (viewModel != null) {
                    showDiscount = viewModel.getShowDiscount();
                } else {
                    showDiscount = null;
                }
                updateLiveDataRegistration(2, showDiscount);
                showDiscountValue = UiUtilsKt.safeUnbox(showDiscount != null ? (Boolean) showDiscount.getValue() : null);
            } else {
                showDiscountValue = false;
            }
            if ((dirtyFlags & 0x6000008L) != 0L) {
                LiveData discount;
                if (viewModel != null) {
                    discount = viewModel.getDiscount();
                } else {
                    discount = null;
                }
                updateLiveDataRegistration(3, discount);
                discountValue = UiUtilsKt.safeUnbox(discount != null ? (Double) discount.getValue() : null);
            } else {
                discountValue = 0.0;
            }
            if ((dirtyFlags & 0x6000010L) != 0L) {
                LiveData taxLabel;
                if (viewModel != null) {
                    taxLabel = viewModel.getTaxLabel();
                } else {
                    taxLabel = null;
                }
                updateLiveDataRegistration(4, taxLabel);
                taxLabelValue = UiUtilsKt.safeUnbox(taxLabel != null ? (Integer) taxLabel.getValue() : null);
            } else {
                taxLabelValue = 0;
            }
            if ((dirtyFlags & 0x6000020L) != 0L) {
                // Declared LiveData<Boolean>, so, unlike the other Boolean reads, its value needs
                // no cast before safeUnbox.
                LiveData<Boolean> euGoodsServicesTypeRequired;
                if (viewModel != null) {
                    euGoodsServicesTypeRequired = viewModel.getEuGoodsServicesTypeRequired();
                } else {
                    euGoodsServicesTypeRequired = null;
                }
                updateLiveDataRegistration(5, euGoodsServicesTypeRequired);
                euGoodsServicesTypeRequiredValue = UiUtilsKt.safeUnbox(euGoodsServicesTypeRequired != null ? euGoodsServicesTypeRequired.getValue() : null);
            } else {
                euGoodsServicesTypeRequiredValue = false;
            }
            if ((dirtyFlags & 0x6000040L) != 0L) {
                LiveData selectedLedgerAccountName;
                if (viewModel != null) {
                    selectedLedgerAccountName = viewModel.getSelectedLedgerAccountName();
                } else {
                    selectedLedgerAccountName = null;
                }
                updateLiveDataRegistration(6, selectedLedgerAccountName);
                if (selectedLedgerAccountName != null) {
                    ledgerAccountNameValue = (String) selectedLedgerAccountName.getValue();
                } else {
                    ledgerAccountNameValue = null;
                }
            } else {
                ledgerAccountNameValue = null;
            }
            // Tests the same flags as the Resources lookup, so resources is non-null whenever this
            // block runs.
            if (euGoodsServicesTypeFlags != 0L) {
                LiveData selectedEuGoodsServicesType;
                if (viewModel != null) {
                    selectedEuGoodsServicesType = viewModel.getSelectedEuGoodsServicesType();
                } else {
                    selectedEuGoodsServicesType = null;
                }
                updateLiveDataRegistration(7, selectedEuGoodsServicesType);
                ResourceText euGoodsServicesType;
                if (selectedEuGoodsServicesType != null) {
                    euGoodsServicesType = (ResourceText) selectedEuGoodsServicesType.getValue();
                } else {
                    euGoodsServicesType = null;
                }
                if (euGoodsServicesType != null) {
                    // The selected type is a ResourceText, not a String, and becomes display text
                    // only through resolve with the context's Resources.
                    euGoodsServicesTypeNameValue = euGoodsServicesType.resolve(resources);
                } else {
                    euGoodsServicesTypeNameValue = null;
                }
            } else {
                euGoodsServicesTypeNameValue = null;
            }
            if ((dirtyFlags & 0x6000100L) != 0L) {
                LiveData showEuGoodsServicesType;
                if (viewModel != null) {
                    showEuGoodsServicesType = viewModel.getShowEuGoodsServicesType();
                } else {
                    showEuGoodsServicesType = null;
                }
                updateLiveDataRegistration(8, showEuGoodsServicesType);
                showEuGoodsServicesTypeValue = UiUtilsKt.safeUnbox(showEuGoodsServicesType != null ? (Boolean) showEuGoodsServicesType.getValue() : null);
            } else {
                showEuGoodsServicesTypeValue = false;
            }
            if ((dirtyFlags & 0x6000200L) != 0L) {
                LiveData taxRateEditable;
                if (viewModel != null) {
                    taxRateEditable = viewModel.getTaxRateEditable();
                } else {
                    taxRateEditable = null;
                }
                updateLiveDataRegistration(9, taxRateEditable);
                taxRateEditableValue = UiUtilsKt.safeUnbox(taxRateEditable != null ? (Boolean) taxRateEditable.getValue() : null);
            } else {
                taxRateEditableValue = false;
            }
            if ((dirtyFlags & 0x6000400L) != 0L) {
                LiveData discountError;
                if (viewModel != null) {
                    discountError = viewModel.getDiscountError();
                } else {
                    discountError = null;
                }
                updateLiveDataRegistration(10, discountError);
                discountErrorValue = UiUtilsKt.safeUnbox(discountError != null ? (Boolean) discountError.getValue() : null);
            } else {
                discountErrorValue = false;
            }
            if ((dirtyFlags & 0x6000800L) != 0L) {
                LiveData quantity;
                if (viewModel != null) {
                    quantity = viewModel.getQuantity();
                } else {
                    quantity = null;
                }
                updateLiveDataRegistration(11, quantity);
                if (quantity != null) {
                    // Quantity stays a boxed Double and goes to NumberFieldBindings.setValue as
                    // such, so a missing quantity reaches the field as null, whereas the discount
                    // and unit price are unboxed to doubles first.
                    quantityValue = (Double) quantity.getValue();
                } else {
                    quantityValue = null;
                }
            } else {
                quantityValue = null;
            }
            if ((dirtyFlags & 0x6001000L) != 0L) {
                LiveData discountEditable;
                if (viewModel != null) {
                    discountEditable = viewModel.getDiscountEditable();
                } else {
                    discountEditable = null;
                }
                updateLiveDataRegistration(12, discountEditable);
                discountEditableValue = UiUtilsKt.safeUnbox(discountEditable != null ? (Boolean) discountEditable.getValue() : null);
            } else {
                discountEditableValue = false;
            }
            if ((dirtyFlags & 0x6002000L) != 0L) {
                LiveData details;
                if (viewModel != null) {
                    details = viewModel.getDetails();
                } else {
                    details = null;
                }
                updateLiveDataRegistration(13, details);
                if (details != null) {
                    detailsValue = (String) details.getValue();
                } else {
                    detailsValue = null;
                }
            } else {
                detailsValue = null;
            }
            if ((dirtyFlags & 0x6004000L) != 0L) {
                LiveData unitPriceLabel;
                if (viewModel != null) {
                    unitPriceLabel = viewModel.getUnitPriceLabel();
                } else {
                    unitPriceLabel = null;
                }
                updateLiveDataRegistration(14, unitPriceLabel);
                unitPriceLabelValue = UiUtilsKt.safeUnbox(unitPriceLabel != null ? (Integer) unitPriceLabel.getValue() : null);
            } else {
                unitPriceLabelValue = 0;
            }
            if ((dirtyFlags & 0x6008000L) != 0L) {
                LiveData unitPrice;
                if (viewModel != null) {
                    unitPrice = viewModel.getUnitPrice();
                } else {
                    unitPrice = null;
                }
                updateLiveDataRegistration(15, unitPrice);
                unitPriceValue = UiUtilsKt.safeUnbox(unitPrice != null ? (Double) unitPrice.getValue() : null);
            } else {
                unitPriceValue = 0.0;
            }
            if ((dirtyFlags & 0x6010000L) != 0L) {
                LiveData total;
                if (viewModel != null) {
                    total = viewModel.getTotal();
                } else {
                    total = null;
                }
                updateLiveDataRegistration(16, total);
                // The only read whose skipped case keeps the 0.0 set when it was declared.
                totalValue = UiUtilsKt.safeUnbox(total != null ? (Double) total.getValue() : null);
            }
            if ((dirtyFlags & 0x6020000L) != 0L) {
                LiveData unitPriceInputType;
                if (viewModel != null) {
                    unitPriceInputType = viewModel.getUnitPriceInputType();
                } else {
                    unitPriceInputType = null;
                }
                updateLiveDataRegistration(17, unitPriceInputType);
                unitPriceInputTypeValue = UiUtilsKt.safeUnbox(unitPriceInputType != null ? (Integer) unitPriceInputType.getValue() : null);
            } else {
                unitPriceInputTypeValue = 0;
            }
            if ((dirtyFlags & 0x6040000L) != 0L) {
                LiveData showEuGoodsServicesDescription;
                if (viewModel != null) {
                    showEuGoodsServicesDescription = viewModel.getShowEuGoodsServicesDescription();
                } else {
                    showEuGoodsServicesDescription = null;
                }
                updateLiveDataRegistration(18, showEuGoodsServicesDescription);
                showEuGoodsServicesDescriptionValue = UiUtilsKt.safeUnbox(showEuGoodsServicesDescription != null
                        ? (Boolean) showEuGoodsServicesDescription.getValue() : null);
            } else {
                showEuGoodsServicesDescriptionValue = false;
            }
            if ((dirtyFlags & 0x6080000L) != 0L) {
                LiveData showEuGoodsServices;
                if (viewModel != null) {
                    showEuGoodsServices = viewModel.getShowEuGoodsServices();
                } else {
                    showEuGoodsServices = null;
                }
                updateLiveDataRegistration(19, showEuGoodsServices);
                showEuGoodsServicesValue = UiUtilsKt.safeUnbox(showEuGoodsServices != null ? (Boolean) showEuGoodsServices.getValue() : null);
                // The spacer uses the inverse of this flag. When the block is skipped both flags
                // are false, but their setters test the same mask, so neither false is written.
                hideEuGoodsServicesValue = !showEuGoodsServicesValue;
            } else {
                showEuGoodsServicesValue = false;
                hideEuGoodsServicesValue = false;
            }
            if ((dirtyFlags & 0x6100000L) != 0L) {
                LiveData selectedTaxRateName;
                if (viewModel != null) {
                    selectedTaxRateName = viewModel.getSelectedTaxRateName();
                } else {
                    selectedTaxRateName = null;
                }
                updateLiveDataRegistration(20, selectedTaxRateName);
                if (selectedTaxRateName != null) {
                    taxRateNameValue = (String) selectedTaxRateName.getValue();
                } else {
                    taxRateNameValue = null;
                }
            } else {
                taxRateNameValue = null;
            }
            if ((dirtyFlags & 0x6200000L) != 0L) {
                LiveData quantityInputType;
                if (viewModel != null) {
                    quantityInputType = viewModel.getQuantityInputType();
                } else {
                    quantityInputType = null;
                }
                updateLiveDataRegistration(21, quantityInputType);
                quantityInputTypeValue = UiUtilsKt.safeUnbox(quantityInputType != null ? (Integer) quantityInputType.getValue() : null);
            } else {
                quantityInputTypeValue = 0;
            }
            if ((dirtyFlags & 0x6400000L) != 0L) {
                LiveData showQuantity;
                if (viewModel != null) {
                    showQuantity = viewModel.getShowQuantity();
                } else {
                    showQuantity = null;
                }
                updateLiveDataRegistration(22, showQuantity);
                showQuantityValue = UiUtilsKt.safeUnbox(showQuantity != null ? (Boolean) showQuantity.getValue() : null);
            } else {
                showQuantityValue = false;
            }
            if ((dirtyFlags & 0x6800000L) != 0L) {
                LiveData showTax;
                if (viewModel != null) {
                    showTax = viewModel.getShowTax();
                } else {
                    showTax = null;
                }
                updateLiveDataRegistration(23, showTax);
                showTaxValue = UiUtilsKt.safeUnbox(showTax != null ? (Boolean) showTax.getValue() : null);
            } else {
                showTaxValue = false;
            }
            // Bit 24 plus bits 25 and 26 give 0x7000000.
            if ((dirtyFlags & 0x7000000L) != 0L) {
                LiveData currency;
                if (viewModel != null) {
                    currency = viewModel.getCurrency();
                } else {
                    currency = null;
                }
                updateLiveDataRegistration(24, currency);
                if (currency != null) {
                    currencyValue = (String) currency.getValue();
                } else {
                    currencyValue = null;
                }
            } else {
                currencyValue = null;
            }
        } else {
            // With no bits set, every value gets a default, and since every setter below needs a
            // bit, none of them is applied.
            discountValue = 0.0;
            totalValue = 0.0;
            unitPriceValue = 0.0;
            discountErrorValue = false;
            showEuGoodsServicesTypeValue = false;
            discountEditableValue = false;
            showDiscountValue = false;
            euGoodsServicesTypeRequiredValue = false;
            hideEuGoodsServicesValue = false;
            currencyValue = null;
            ledgerAccountNameValue = null;
            unitPriceLabelValue = 0;
            unitPriceInputTypeValue = 0;
            showProductServicePickerValue = false;
            taxLabelValue = 0;
            showTaxValue = false;
            taxRateEditableValue = false;
            quantityInputTypeValue = 0;
            detailsValue = null;
            euGoodsServicesTypeNameValue = null;
            euSalesDescriptionValue = null;
            showEuGoodsServicesDescriptionValue = false;
            showEuGoodsServicesValue = false;
            showQuantityValue = false;
            quantityValue = null;
            taxRateNameValue = null;
        }

        // property setters
        if ((dirtyFlags & 0x6000040L) != 0L) {
            // Setters run in an order of their own, not by field id; this one runs when bit 6
            // (ledger account name), 25 or 26 is set.
            SelectFieldKt.setTextFromString(itemSelectField, ledgerAccountNameValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0L) {
            discountField.setEnabled(discountEditableValue);
        }
        if ((dirtyFlags & 0x7000000L) != 0L) {
            // One currency value feeds both the discount field and currencyField under the same
            // mask, so the two are always updated together.
            discountField.setCurrency(currencyValue);
            currencyField.setCurrency(currencyValue);
        }
        if ((dirtyFlags & 0x6000008L) != 0L) {
            // A change made through discountListener also marks bit 3, so the field is given its
            // own value back on the next pass.
            discountField.setDiscount(discountValue);
        }
        // event property setters, only attached on the first binding
        if ((dirtyFlags & 0x4000000L) != 0L) {
            // This block tests only bit 26, so setViewModel alone does not attach listeners;
            // invalidateAll and the constructor set bit 26 and so reach this block.
            InverseBindingListener listener = discountListener;
            // The NumberInputListener wraps discountListener and is added to the discount field's value
            // listeners. The other three fields are hooked up through helper calls.
            if (listener != null) {
                NumberInputListener inputListener = new NumberInputListener(listener);
                discountField.addValueListener(inputListener);
            }
            TextInputFieldHelper.addTextChangedCallback(descriptionField, detailsListener);
            NumberFieldBindings.bindOnChange(quantityField, quantityListener);
            NumberFieldBindings.bindOnChange(currencyField, unitPriceListener);
        }
        if ((dirtyFlags & 0x6000400L) != 0L) {
            // Bit 10 sets the discount field's error state.
            discountField.setError(discountErrorValue);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            // setVisibleIfTrue drives the visibility of the discount field, footer, spacer,
            // details button, quantity field and three select fields, each from its own Boolean.
            UiUtilsKt.setVisibleIfTrue(discountField, showDiscountValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0L) {
            // The total is shown only through the discount field, driven by bit 16.
            discountField.setTotal(totalValue);
        }
        if ((dirtyFlags & 0x6080000L) != 0L) {
            // Footer and spacer share bit 19 and always get opposite flags; on a first pass
            // without a view model the footer gets false and the spacer true.
            UiUtilsKt.setVisibleIfTrue(footerLayout, showEuGoodsServicesValue);
            UiUtilsKt.setVisibleIfTrue(spacer, hideEuGoodsServicesValue);
        }
        if (euGoodsServicesTypeFlags != 0L) {
            // taxSelectField shows the resolved EU goods/services type name; the next two setters
            // set its visibility from bit 8 and its required state from bit 5.
            SelectFieldKt.setTextFromString(taxSelectField, euGoodsServicesTypeNameValue);
        }
        if ((dirtyFlags & 0x6000100L) != 0L) {
            UiUtilsKt.setVisibleIfTrue(taxSelectField, showEuGoodsServicesTypeValue);
        }
        if ((dirtyFlags & 0x6000020L) != 0L) {
            taxSelectField.setRequired(euGoodsServicesTypeRequiredValue);
        }
        if ((dirtyFlags & 0x6000001L) != 0L) {
            // accountSelectField takes the EU sales description text from bit 0 and its visibility
            // from bit 18.
            SelectFieldKt.setTextFromString(accountSelectField, euSalesDescriptionValue);
        }
        if ((dirtyFlags & 0x6040000L) != 0L) {
            UiUtilsKt.setVisibleIfTrue(accountSelectField, showEuGoodsServicesDescriptionValue);
        }
        if ((dirtyFlags & 0x6002000L) != 0L) {
            // Details text from bit 13; detailsListener carries user edits the opposite way into
            // the same LiveData.
            TextInputFieldHelper.setText(descriptionField, detailsValue);
        }
        if ((dirtyFlags & 0x6000002L) != 0L) {
            // The details button follows the product/service picker flag, bit 1.
            UiUtilsKt.setVisibleIfTrue(detailsButton, showProductServicePickerValue);
        }
        if ((dirtyFlags & 0x6200000L) != 0L) {
            // Input type and visibility of the quantity field are separate bits, 21 and 22, so one
            // can change without reapplying the other.
            quantityField.setInputType(quantityInputTypeValue);
        }
        if ((dirtyFlags & 0x6400000L) != 0L) {
            UiUtilsKt.setVisibleIfTrue(quantityField, showQuantityValue);
        }
        if ((dirtyFlags & 0x6000800L) != 0L) {
            // A null quantity is passed on as null; how the field shows it is decided by
            // NumberFieldBindings.setValue.
            NumberFieldBindings.setValue(quantityField, quantityValue);
        }
        if ((dirtyFlags & 0x6100000L) != 0L) {
            // unitSelectField carries the tax rate: its text from bit 20, enabled state from bit
            // 9, visibility from bit 23 and label resource from bit 4.
            SelectFieldKt.setTextFromString(unitSelectField, taxRateNameValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0L) {
            unitSelectField.setEnabled(taxRateEditableValue);
        }
        if ((dirtyFlags & 0x6800000L) != 0L) {
            UiUtilsKt.setVisibleIfTrue(unitSelectField, showTaxValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0L) {
            // taxLabelValue is a resource id that is 0 whenever its read block was skipped, but in
            // that case this setter is skipped too.
            SelectFieldKt.setLabelFromResource(unitSelectField, taxLabelValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0L) {
            // currencyField takes the unit price: input type from bit 17, label resource from bit
            // 14 and value from bit 15.
            currencyField.setInputType(unitPriceInputTypeValue);
        }
        if ((dirtyFlags & 0x6004000L) != 0L) {
            NumberFieldKt.setLabelFromResource(currencyField, unitPriceLabelValue);
        }
        if ((dirtyFlags & 0x6008000L) != 0L) {
            // The unit price arrives unboxed, so a LiveData with no value reaches the field as
            // whatever safeUnbox gives for null.
            currencyField.setValue(unitPriceValue);
        }
    }

    /**
     * Overwrites rather than ORs: pending bits are replaced by bit 26 alone, which every mask
     * includes, so the next pass refreshes every value and setter and runs the listener block
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 1, as the view model; a non-null value of another type throws
     * ClassCastException at the cast, and any other id returns false to show it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CreateLineItemViewModel) variable);
            return true;
        }
        return false;
    }
}
