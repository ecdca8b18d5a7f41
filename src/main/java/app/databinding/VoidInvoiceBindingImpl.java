/*
 * Keeps the view model's reason LiveData and the reason text field in step in both directions.
 * dirtyFlags records pending work: bit 1 when reason changes, bit 2 when the view model is
 * replaced, bit 4 for the first bind, and executeBindings consumes them. Model to view runs
 * through executeBindings, which re-observes reason and writes its value into the field; view to
 * model runs through the inverse listener, which pushes the field text into reason.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceViewModel;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

import app.ui.inputfield.TextInputFieldHelper;
import server.NotifyingLiveData;

public class VoidInvoiceBindingImpl extends VoidInvoiceBinding {
    /**
     * Maps the ids of the toolbar, scroll view and title to slots 2 to 4 of the array that
     * mapBindings fills, matching the casts in the private constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    /**
     * Two-way path from the field to the model. It writes the field text into reason, whose
     * listener hands it to the screen state. Nothing is written while viewModel or reason is null.
     */
    public androidx.databinding.InverseBindingListener reasonFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextInputFieldHelper.getText(VoidInvoiceBindingImpl.this.reasonField);
            VoidInvoiceViewModel voidInvoiceViewModel = VoidInvoiceBindingImpl.this.viewModel;
            boolean hasReason = true;
            if (voidInvoiceViewModel != null) {
                NotifyingLiveData<String> reason = voidInvoiceViewModel.getReason();
                if (reason == null) {
                    hasReason = false;
                }
                if (hasReason) {
                    reason.setValue(text);
                }
            }
        }
    };

    static {
        viewIds.put(R.id.toolbar_status_layout, 2);
        viewIds.put(com.zenvonor.accounting.R.id.scrollView, 3);
        viewIds.put(com.zenvonor.accounting.R.id.title, 4);
    }

    public VoidInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The array has 5 slots: 0 holds the LinearLayout and 1 the reason field, while 2 to 4
        // come from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private VoidInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count, for the single observed LiveData registered in slot 0.
        super(bindingComponent, view, 1, (TextInputField) bindings[1], (ScrollView) bindings[3], (TextView) bindings[4], (ToolbarStatusLayout) bindings[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.reasonField.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 marks the first pass, which is when the text listener is normally attached.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String str;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets a bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VoidInvoiceViewModel voidInvoiceViewModel = this.viewModel;
        // 7 covers bits 1, 2 and 4. Example: after setViewModel the flags are 2, so the reason
        // observer is re-registered and its value written, while the listener is left alone.
        if ((flags & 7) != 0) {
            NotifyingLiveData<String> reason = voidInvoiceViewModel != null ? voidInvoiceViewModel.getReason() : null;
            // When there is no model or no reason, passing null drops any earlier registration in
            // slot 0.
            updateLiveDataRegistration(0, (LiveData) reason);
            str = reason != null ? (String) reason.getValue() : null;
        } else {
            str = null;
        }
        if ((flags & 7) != 0) {
            TextInputFieldHelper.setText(this.reasonField, str);
        }
        if ((flags & 4) != 0) {
            // Added when bit 4 is set: on the first pass, or after invalidateAll sets every bit.
            TextInputFieldHelper.addTextChangedCallback(this.reasonField, this.reasonFieldandroidTextAttrChanged);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeReason((NotifyingLiveData) object, fieldId);
    }

    private boolean onChangeReason(NotifyingLiveData<String> reason, int fieldId) {
        // Only fieldId 0 counts; it sets bit 1 and returns true so the base class schedules a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(VoidInvoiceViewModel voidInvoiceViewModel) {
        this.viewModel = voidInvoiceViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0xffffffffffffffffL;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the same variable id that setViewModel reports through notifyPropertyChanged; any
        // other id is refused.
        if (variableId == 2) {
            setViewModel((VoidInvoiceViewModel) variable);
            return true;
        }
        return false;
    }
}
