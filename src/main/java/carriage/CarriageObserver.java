/*
 * A single Observer type serves several LiveData streams of EditDocumentCarriageActivity, and kind
 * selects how each emission is handled. Kinds 0 and 1 show a TaxUtils error only when the emitted
 * flag is true. Kind 2 stores whether saving is allowed and, once that is true, subscribes five of
 * the activity's observers to view model streams, so those streams are watched only after
 * initialization has been reported. Kind 3 returns the emitted CarriageData as the activity result
 * and finishes. Any other kind wires the type selector's click listener to the emitted list.
 */
package carriage;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import accounts.list.callbacks.DispatchingClickListener;
import app.breakdown.CarriageData;
import app.databinding.CarriageBinding;
import app.tax.model.TaxUtils;

import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageActivity;
import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarriageObserver implements Observer {
    /** selects which observed value this instance handles **/
    public final int kind;
    /** the wrapped EditDocumentCarriageActivity **/
    public final EditDocumentCarriageActivity activity;

    /**
     * The kind is fixed per instance, so each stream the activity observes gets its own instance
     * with the matching code.
     */
    public CarriageObserver(EditDocumentCarriageActivity editDocumentCarriageActivity, int kind) {
        this.kind = kind;
        activity = editDocumentCarriageActivity;
    }

    @Override
    public final void onChanged(Object o) {
        // Codes 0 to 3 have their own cases; any other value falls to the default branch.
        switch (this.kind) {
            case 0:
                EditDocumentCarriageActivity editDocumentCarriageActivity = activity;
                Boolean bool = (Boolean) o;
                Intrinsics.checkNotNullParameter(editDocumentCarriageActivity, "this$0");
                // A null emission throws NullPointerException here. A false value passes the check
                // and does nothing.
                Intrinsics.checkNotNullExpressionValue(bool, "error");
                if (bool.booleanValue()) {
                    // Cases 0 and 1 differ only in which TaxUtils method they call and the tag
                    // string they pass.
                    TaxUtils.INSTANCE.showGenericTdeError(editDocumentCarriageActivity, "tde_error_generic");
                    return;
                }
                return;
            case 1:
                EditDocumentCarriageActivity editDocumentCarriageActivity2 = activity;
                Boolean bool2 = (Boolean) o;
                Intrinsics.checkNotNullParameter(editDocumentCarriageActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "error");
                if (bool2.booleanValue()) {
                    TaxUtils.INSTANCE.showItemsTdeError(editDocumentCarriageActivity2, "tde_error_items");
                    return;
                }
                return;
            case 2:
                EditDocumentCarriageActivity editDocumentCarriageActivity3 = activity;
                Boolean bool3 = (Boolean) o;
                Intrinsics.checkNotNullParameter(editDocumentCarriageActivity3, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool3, "isInitialized");
                // canSave takes every emission, false included. A later false clears the flag but
                // leaves already added observers in place.
                editDocumentCarriageActivity3.canSave = bool3.booleanValue();
                if (editDocumentCarriageActivity3.canSave) {
                    EditDocumentCarriageViewModel editDocumentCarriageViewModel = editDocumentCarriageActivity3.viewModel;
                    if (editDocumentCarriageViewModel != null) {
                        // Each registration uses the activity as lifecycle owner. LiveData ignores
                        // a repeat observe of the same observer with the same owner, so a second
                        // true emission adds no duplicates.
                        editDocumentCarriageViewModel.getSaveData().observe(editDocumentCarriageActivity3, editDocumentCarriageActivity3.carriageObserver);
                        EditDocumentCarriageViewModel editDocumentCarriageViewModel2 = editDocumentCarriageActivity3.viewModel;
                        if (editDocumentCarriageViewModel2 != null) {
                            editDocumentCarriageViewModel2.getTaxRatePickerValues().observe(editDocumentCarriageActivity3, editDocumentCarriageActivity3.taxRatesObserver);
                            EditDocumentCarriageViewModel editDocumentCarriageViewModel3 = editDocumentCarriageActivity3.viewModel;
                            if (editDocumentCarriageViewModel3 != null) {
                                editDocumentCarriageViewModel3.getShowErrors().observe(editDocumentCarriageActivity3, editDocumentCarriageActivity3.showErrorsObserver);
                                EditDocumentCarriageViewModel editDocumentCarriageViewModel4 = editDocumentCarriageActivity3.viewModel;
                                if (editDocumentCarriageViewModel4 != null) {
                                    editDocumentCarriageViewModel4.getTdeError().observe(editDocumentCarriageActivity3, editDocumentCarriageActivity3.isSavingObserver);
                                    EditDocumentCarriageViewModel editDocumentCarriageViewModel5 = editDocumentCarriageActivity3.viewModel;
                                    if (editDocumentCarriageViewModel5 != null) {
                                        editDocumentCarriageViewModel5.getSaveWithoutTaxesError().observe(editDocumentCarriageActivity3, editDocumentCarriageActivity3.saveWithoutTaxesObserver);
                                    } else {
                                        // The view model is re-checked before each registration.
                                        // If it is unassigned, this throws, and the registrations
                                        // after it are not made.
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 3:
                Activity activity2 = activity;
                CarriageData carriageData = (CarriageData) o;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null value is ignored and the screen stays open.
                if (carriageData != null) {
                    Intent intent = new Intent();
                    intent.putExtra("CARRIAGE_DATA", carriageData);
                    // The carriage data is returned under the
                    // "CARRIAGE_DATA" extra and the screen closes.
                    activity2.setResult(Activity.RESULT_OK, intent);
                    activity2.finish();
                    return;
                }
                return;
            default:
                EditDocumentCarriageActivity activity3 = activity;
                // The list is passed on untyped; DispatchingClickListener receives it as is.
                List list = (List) o;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                CarriageBinding binding = activity3.binding;
                if (binding != null) {
                    // Each emission replaces the previous listener, so clicks always use the
                    // newest list.
                    binding.typeSelect.setOnClickListener(new DispatchingClickListener(activity3, list));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
