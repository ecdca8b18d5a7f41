/*
 * Bundles many single-method callbacks into one class that implements several callback interfaces.
 * Each shared instance carries a kind number. a() runs a migration helper and dispatch() a mapping
 * helper, each chosen by kind, and kinds a switch does not list take its default branch. onError,
 * onFetchSuccess and parseItems ignore kind. The instance handed to a slot must therefore have a
 * kind whose branch expects that slot's argument type, or the branch's cast fails.
 */
package com.zenvonor.accounting.database.realm;

import android.util.Log;

import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;
import com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsViewModel;
import com.zenvonor.accounting.onboarding.screens.onboarding.AutoScrollingViewPager;
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel;
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings;
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings;
import com.zenvonor.accounting.settings.screens.businesssettings.BusinessSettingsViewModel;
import com.zenvonor.accounting.settings.screens.invoicessettings.InvoiceSettingsViewModel;

import app.breakdown.LoadedLineItemsWithTotal;

import documents.DocumentCallback;
import documents.DocumentPresenter;
import documents.FilterMenuItem;

import io.realm.g_2;
import io.realm.i0_2;
import io.realm.j0_2;

import java.util.List;

import listeners.ResultListener;

import mapping.Mapper;

import rx.ValueConsumer;

public final class RealmCallbackDispatcher implements i0_2.c_2, Mapper, ValueConsumer, ResultListener, DocumentCallback, FilterMenuItem {
    /**
     * Shared instances for kinds 0 to 24; kind is their only state, so one instance serves every
     * use of its kind.
     */
    public static final RealmCallbackDispatcher CALLBACK_0 = new RealmCallbackDispatcher(0);
    public static final RealmCallbackDispatcher CALLBACK_1 = new RealmCallbackDispatcher(1);
    public static final RealmCallbackDispatcher CALLBACK_2 = new RealmCallbackDispatcher(2);
    public static final RealmCallbackDispatcher CALLBACK_3 = new RealmCallbackDispatcher(3);
    public static final RealmCallbackDispatcher CALLBACK_4 = new RealmCallbackDispatcher(4);
    public static final RealmCallbackDispatcher CALLBACK_5 = new RealmCallbackDispatcher(5);
    public static final RealmCallbackDispatcher CALLBACK_6 = new RealmCallbackDispatcher(6);
    public static final RealmCallbackDispatcher CALLBACK_7 = new RealmCallbackDispatcher(7);
    public static final RealmCallbackDispatcher CALLBACK_8 = new RealmCallbackDispatcher(8);
    public static final RealmCallbackDispatcher CALLBACK_9 = new RealmCallbackDispatcher(9);
    public static final RealmCallbackDispatcher CALLBACK_10 = new RealmCallbackDispatcher(10);
    public static final RealmCallbackDispatcher CALLBACK_11 = new RealmCallbackDispatcher(11);
    public static final RealmCallbackDispatcher CALLBACK_12 = new RealmCallbackDispatcher(12);
    public static final RealmCallbackDispatcher CALLBACK_13 = new RealmCallbackDispatcher(13);
    public static final RealmCallbackDispatcher CALLBACK_14 = new RealmCallbackDispatcher(14);
    public static final RealmCallbackDispatcher CALLBACK_15 = new RealmCallbackDispatcher(15);
    public static final RealmCallbackDispatcher CALLBACK_16 = new RealmCallbackDispatcher(16);
    public static final RealmCallbackDispatcher CALLBACK_17 = new RealmCallbackDispatcher(17);
    public static final RealmCallbackDispatcher CALLBACK_18 = new RealmCallbackDispatcher(18);
    public static final RealmCallbackDispatcher CALLBACK_19 = new RealmCallbackDispatcher(19);
    public static final RealmCallbackDispatcher CALLBACK_20 = new RealmCallbackDispatcher(20);
    public static final RealmCallbackDispatcher CALLBACK_21 = new RealmCallbackDispatcher(21);
    public static final RealmCallbackDispatcher CALLBACK_22 = new RealmCallbackDispatcher(22);
    public static final RealmCallbackDispatcher CALLBACK_23 = new RealmCallbackDispatcher(23);
    public static final RealmCallbackDispatcher CALLBACK_24 = new RealmCallbackDispatcher(24);
    /**
     * Final selector read by a() and dispatch(); the other callback methods ignore it.
     */
    public final int kind;

    public RealmCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    // Runs the migration selected by kind
    @Override
    public void a(g_2 object) {
        // Kinds 0 to 7 each name one helper. Kind 8 and every other value, including mapping kinds
        // such as 9, fall to setDefaultExpiryDays.
        switch (this.kind) {
            case 0:
                RealmAccountingMigration.setServiceDeletableDefault(object);
                return;
            case 1:
                RealmAccountingMigration.setContextTypeIdEmpty(object);
                return;
            case 2:
                RealmAccountingMigration.setCreditLimitDefault(object);
                return;
            case 3:
                RealmAccountingMigration.setTaxTreatmentEmpty(object);
                return;
            case 4:
                RealmAccountingMigration.setVendorDefaultCreditDays(object);
                return;
            case 5:
                RealmAccountingMigration.setCorrectiveTaxCalculationMethodIfNull(object);
                return;
            case 6:
                RealmAccountingMigration.setSalesTaxCalculationMethodIfNull(object);
                return;
            case 7:
                RealmAccountingMigration.setDisputedDefault(object);
                return;
            default:
                RealmAccountingMigration.setDefaultExpiryDays(object);
                return;
        }
    }

    @Override
    public void onError(Object value) {
        // A value that is not a Throwable fails this cast with ClassCastException before anything
        // is logged.
        Throwable throwable = (Throwable) value;
        int state = AutoScrollingViewPager.AUTO_SCROLL_STATE;
        Log.e("AutoScrollingViewPager", "Error in auto-scroll", throwable);
    }

    @Override
    public void onFetchSuccess(Object value) {
        // The cast accepts null, which prints as null; any non-Boolean value throws
        // ClassCastException.
        Log.d("RemoteConfig", "Remote config fetch success = " + ((Boolean) value));
    }

    @Override
    public Object dispatch(Object value) {
        // Each case casts value to the type its helper takes. Kinds below 9, 12, 16 and 22 to 24
        // have no case and take the default, casting value to RealmInvoiceSettings; e.g.
        // CALLBACK_22 turns invoice settings into a prompt payment discount.
        switch (this.kind) {
            case 9:
                return CreateDocumentViewModel.mapTotalData((LoadedLineItemsWithTotal) value);
            case 10:
                return ViewCorrectionsViewModel.mapSales((j0_2) value);
            case 11:
                return ViewCorrectionsViewModel.mapPurchases((j0_2) value);
            case 13:
                return StockAdjustmentViewModel.increaseByStringResOf((Boolean) value);
            case 14:
                return StockAdjustmentViewModel.adjustmentTypeStringResOf((Boolean) value);
            case 15:
                return StockAdjustmentViewModel.mapReason((StockAdjustmentViewModel.StockAdjustmentReason) value);
            case 17:
                return BusinessSettingsViewModel.toBusinessDetails((RealmBusinessSettings) value);
            case 18:
                return BusinessSettingsViewModel.toAddressDetails((RealmBusinessSettings) value);
            case 19:
                return BusinessSettingsViewModel.toContactDetails((RealmBusinessSettings) value);
            case 20:
                return BusinessSettingsViewModel.toTaxDetails((RealmBusinessSettings) value);
            case 21:
                return InvoiceSettingsViewModel.toLatePaymentCharge((RealmInvoiceSettings) value);
            default:
                return InvoiceSettingsViewModel.toPromptPaymentDiscount((RealmInvoiceSettings) value);
        }
    }

    /**
     * Forwards text to DocumentPresenter.parseItems unchanged; kind plays no part.
     */
    public List parseItems(String text) {
        return DocumentPresenter.parseItems(text);
    }
}
