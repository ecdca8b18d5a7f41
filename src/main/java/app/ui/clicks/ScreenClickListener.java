/*
 * Turns a View click into one of fourteen actions that each need only one target object: sheet and
 * menu handling, input focus, a callback, closing settings and subscription screens, a reload
 * confirmation and tax screen navigation. Each constructor stores its single argument in target
 * and fixes a mode number. onClick switches on mode and casts target back to the type that mode
 * was built with. Five modes finish an activity with RESULT_CANCELED and no data, three forward to
 * listeners fetched at click time and skip the action when the listener is null, and the last case
 * ends the money view through its own finishWithResult.
 */
package app.ui.clicks;

import android.app.Activity;
import android.view.View;

import businessprofile.TaxProfileGermanyView;
import businessprofile.TaxProfileView;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView;
import com.zenvonor.accounting.settings.screens.SubscriptionActivity;
import com.zenvonor.accounting.settings.screens.businesssettings.EditBusinessSettingsActivity;
import com.zenvonor.accounting.settings.screens.businesssettings.ViewBusinessSettingsActivity;
import com.zenvonor.accounting.settings.screens.invoicessettings.EditInvoiceSettingsActivity;
import com.zenvonor.accounting.settings.screens.invoicessettings.ViewInvoiceSettingsActivity;
import com.zenvonor.accounting.synchronization.screens.DataSyncActivity;
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyActivity;

import app.taxes.presenter.SimpleTaxSchemePresenter;
import app.profile.GermanTaxValidator;
import app.util2.UiUtilsKt;
import taxrateedit.TaxDetailFragment;
import taxrateedit.TaxEditFragment;

import kotlin.jvm.functions.Function1;

public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Single object acted on; its type is fixed by the constructor and matched by mode in onClick.
     */
    public final Object target;
    // Selects which click handler runs; set by the constructor used
    public final int mode;

    public ScreenClickListener(FabSheetGroup group) {
        this.target = group;
        this.mode = 0;
    }

    public ScreenClickListener(MenuSheetFragment fragment) {
        this.target = fragment;
        this.mode = 1;
    }

    public ScreenClickListener(NumberInputView inputView) {
        this.target = inputView;
        this.mode = 2;
    }

    /**
     * Mode 3 hands the clicked View itself to the callback rather than any stored value.
     */
    public ScreenClickListener(Function1 callback) {
        this.target = callback;
        this.mode = 3;
    }

    public ScreenClickListener(SubscriptionActivity activity) {
        this.target = activity;
        this.mode = 4;
    }

    public ScreenClickListener(EditBusinessSettingsActivity activity) {
        this.target = activity;
        this.mode = 5;
    }

    public ScreenClickListener(ViewBusinessSettingsActivity activity) {
        this.target = activity;
        this.mode = 6;
    }

    public ScreenClickListener(EditInvoiceSettingsActivity activity) {
        this.target = activity;
        this.mode = 7;
    }

    public ScreenClickListener(ViewInvoiceSettingsActivity activity) {
        this.target = activity;
        this.mode = 8;
    }

    public ScreenClickListener(DataSyncActivity activity) {
        this.target = activity;
        this.mode = 9;
    }

    public ScreenClickListener(TaxEditFragment fragment) {
        this.target = fragment;
        this.mode = 10;
    }

    public ScreenClickListener(TaxDetailFragment fragment) {
        this.target = fragment;
        this.mode = 11;
    }

    public ScreenClickListener(TaxProfileGermanyView profileView) {
        this.target = profileView;
        this.mode = 12;
    }

    public ScreenClickListener(ViewMoneyActivity activity) {
        this.target = activity;
        this.mode = 13;
    }

    @Override
    public final void onClick(View view) {
        // The casts rely on each constructor pairing one mode with one target type; mode is final,
        // so the pairing cannot change after construction.
        switch(this.mode){
            case 0:
                ((FabSheetGroup)this.target).onFabClick(view);
            break;
            case 1:
                ((MenuSheetFragment)this.target).dismiss();
            break;
            case 2:
                focusInput((NumberInputView)this.target, view);
            break;
            case 3:
                invokeCallback((Function1)this.target, view);
            break;
            // Modes 4 to 8 all close their screen the same way: an activity started for a result
            // receives RESULT_CANCELED and a null data Intent in onActivityResult.
            case 4: {
                SubscriptionActivity activity = (SubscriptionActivity)this.target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
            break;
            case 5: {
                EditBusinessSettingsActivity activity = (EditBusinessSettingsActivity)this.target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
            break;
            case 6: {
                ViewBusinessSettingsActivity activity = (ViewBusinessSettingsActivity)this.target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
            break;
            case 7: {
                EditInvoiceSettingsActivity activity = (EditInvoiceSettingsActivity)this.target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
            break;
            case 8: {
                ViewInvoiceSettingsActivity activity = (ViewInvoiceSettingsActivity)this.target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
            break;
            // Shows a confirm dialog tagged "dataSyncReloadDataDialog" instead of acting at once;
            // its title, message and both button labels all come from string resources.
            case 9: {
                DataSyncActivity activity = (DataSyncActivity)this.target;
                CharSequence text = activity.getText(R.string.message_data_will_be_reloaded);
                String string = activity.getString(R.string.message_reload_all_data);
                UiUtilsKt.showConfirmDialog(activity, "dataSyncReloadDataDialog", string, "", R.string.message_reload_option,
                        R.string.cancel, false, text);
            }
            break;
            case 10:
                cancelTaxEdit((TaxEditFragment)this.target, view);
            break;
            case 11:
                closeTaxDetail((TaxDetailFragment)this.target, view);
            break;
            case 12:
                openTaxSchemePicker((TaxProfileGermanyView)this.target, view);
            break;
            // Catches mode 13, set only by the ViewMoneyActivity constructor, since no constructor
            // sets a value above 13.
            default:
                finishMoneyView((ViewMoneyActivity)this.target, view);
            break;
        }

    }

    /**
     * The click moves focus to the inner EditText only while the input view is enabled, so a
     * disabled input never takes focus this way.
     */
    public static void focusInput(NumberInputView inputView, View view) {
        if (inputView.isEnabled()) {
            inputView.getEditText().requestFocus();
        }

    }

    public static void invokeCallback(Function1 callback, View view) {
        callback.invoke(view);
    }

    /**
     * Tells the edit fragment's result listener the edit was cancelled; with no listener set the
     * click has no effect.
     */
    public static void cancelTaxEdit(TaxEditFragment fragment, View view) {
        TaxEditFragment.TaxEditListener resultListener = fragment.getResultListener();
        if (resultListener != null) {
            resultListener.onCancel();
        }

    }

    /**
     * Forwards a back action to the detail fragment's listener, looked up at click time; a null
     * listener leaves the fragment as is.
     */
    public static void closeTaxDetail(TaxDetailFragment fragment, View view) {
        TaxDetailFragment.TaxDetailListener listener = fragment.getListener();
        if (listener != null) {
            listener.onBack();
        }

    }

    /**
     * Only the listener is null-checked; the presenter and its state are used directly, and both
     * the selected tax scheme and the full list of schemes are read at click time.
     */
    public static void openTaxSchemePicker(TaxProfileGermanyView profileView, View view) {
        SimpleTaxSchemePresenter presenter = profileView.getPresenter();
        TaxProfileView listener = presenter.getListener();
        if (listener != null) {
            GermanTaxValidator state = presenter.getState();
            listener.openTaxSchemePicker(state.getTaxScheme(), state.getTaxSchemes());
        }

    }

    /**
     * Uses the activity's own finishWithResult instead of the plain RESULT_CANCELED finish used
     * for the settings screens.
     */
    public static void finishMoneyView(ViewMoneyActivity activity, View view) {
        activity.finishWithResult();
    }
}
