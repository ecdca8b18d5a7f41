/*
 * One checked-change listener class serves four kinds of target. The constructor used fixes both
 * the target and the kind code that onCheckedChanged switches on. Kind 0 drives an FtuCardBase,
 * kind 1 relays for a SwitchField, kind 2 writes into the business settings view model, and kind 3
 * toggles tax collection on a TaxProfileNumberViewCA.
 */
package app.ui.cards;

import android.widget.CompoundButton;

import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.settings.screens.businesssettings.BusinessSettingsViewModel;
import com.zenvonor.accounting.settings.screens.businesssettings.EditBusinessSettingsActivity;
import com.zenvonor.accounting.taxes.screens.view.TaxProfileNumberViewCA;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * The target is held as Object and cast per kind, so the kind code and target type must match.
     * The constructors are the only place that pairs them.
     */
    public final Object target;

    public CheckedChangeListener(SwitchField switchField) {
        this.kind = 1;
        this.target = switchField;
    }

    public CheckedChangeListener(EditBusinessSettingsActivity editBusinessSettingsActivity) {
        this.kind = 2;
        this.target = editBusinessSettingsActivity;
    }

    public CheckedChangeListener(TaxProfileNumberViewCA taxProfileNumberViewCA) {
        this.kind = 3;
        this.target = taxProfileNumberViewCA;
    }

    public CheckedChangeListener(FtuCardBase ftuCardBase) {
        this.kind = 0;
        this.target = ftuCardBase;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                FtuCardBase ftuCardBase = (FtuCardBase) this.target;
                Intrinsics.checkNotNullParameter(ftuCardBase, "this$0");
                // Checking disables the card and reports ftu_mark_as_done; unchecking re-enables
                // it without notifying anyone.
                ftuCardBase.setEnabled(!z);
                if (z) {
                    CardActionListener actionListener = ftuCardBase.getActionListener();
                    if (actionListener != null) {
                        actionListener.onCardAction("ftu_mark_as_done");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SwitchField switchField = (SwitchField) this.target;
                int initialValue = SwitchField.initialValue;
                Intrinsics.checkNotNullParameter(switchField, "this$0");
                // The SwitchField's own listener is looked up on every change, so it can be
                // replaced at any time. The original button and state are passed through
                // unchanged.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = switchField.getOnCheckedChangeListener();
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            case 2:
                EditBusinessSettingsActivity editBusinessSettingsActivity = (EditBusinessSettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(editBusinessSettingsActivity, "this$0");
                BusinessSettingsViewModel businessSettingsViewModel = editBusinessSettingsActivity.viewModel;
                // An unset viewModel throws rather than dropping the value, so this listener must
                // not fire before the activity assigns it.
                if (businessSettingsViewModel != null) {
                    businessSettingsViewModel.getMember().setValue(z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                TaxProfileNumberViewCA taxProfileNumberViewCA = (TaxProfileNumberViewCA) this.target;
                Intrinsics.checkNotNullParameter(taxProfileNumberViewCA, "this$0");
                // The switch is inverted: checked means tax is not collected, and both the view
                // and its listener receive the inverted value.
                boolean collectTax = !z;
                taxProfileNumberViewCA.setCollectTax(collectTax);
                TaxProfileNumberViewCA.CollectTaxListener collectTaxListener = taxProfileNumberViewCA.getCollectTaxListener();
                if (collectTaxListener != null) {
                    collectTaxListener.onCollectTaxChanged(collectTax);
                    return;
                }
                return;
        }
    }
}
