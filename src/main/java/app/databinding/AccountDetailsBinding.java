/*
 * Declares the binding type for the account detail screen. It holds the view model, the detail
 * page, and final references to the read-only fields, the balance field, the label and the toolbar
 * status view, all of which a subclass passes in. The subclass supplies setViewModel and fills the
 * views from the view model. The two getters hand the toolbar status layout and the label to
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.account.screens.details.AccountsViewModel;
import com.zenvonor.accounting.screens.views.TotalBalanceField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class AccountDetailsBinding extends ViewDataBinding {

    public AccountsViewModel mViewModel;
    /** The layout variable "fragment": the account detail page that shows this binding. */
    public app.account.state.AccountDetailFragment mFragment;
    public final TotalBalanceField balanceField;
    public final ReadOnlyField bicField;
    public final ReadOnlyField defaultValueField;
    public final ReadOnlyField ibanField;
    public final ReadOnlyField numberField;
    public final ReadOnlyField typeField;
    public final ReadOnlyField accountStatusField;
    public final TextView notEditableLabel;
    public final ToolbarStatusLayout toolbarStatus;

    /**
     * The int goes straight to ViewDataBinding as the count of observable slots the subclass
     * watches. The views arrive already found in the inflated layout, and only the ones declared
     * as fields here are stored.
     */
    public AccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TotalBalanceField balanceField, ReadOnlyField bicField,
                                    ReadOnlyField defaultValueField, ReadOnlyField ibanField,
                                    ReadOnlyField numberField, ReadOnlyField typeField,
                                    ReadOnlyField accountStatusField, LinearLayout detailFields,
                                    TextView notEditableLabel, ScrollView scrollView,
                                    ToolbarStatusLayout toolbarStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceField = balanceField;
        this.bicField = bicField;
        this.defaultValueField = defaultValueField;
        this.ibanField = ibanField;
        this.numberField = numberField;
        this.typeField = typeField;
        this.accountStatusField = accountStatusField;
        this.notEditableLabel = notEditableLabel;
        this.toolbarStatus = toolbarStatus;
    }

    public abstract void setViewModel(AccountsViewModel viewModel);

    /**
     * Only stores the page. Unlike setViewModel it marks nothing dirty and requests no rebind, so
     * assigning it never updates any view by itself.
     */
    public void setFragment(app.account.state.AccountDetailFragment fragment) {
        mFragment = fragment;
    }

    public ToolbarStatusLayout getToolbarStatusLayout() {
        return toolbarStatus;
    }

    public TextView getNotEditable() {
        return notEditableLabel;
    }
}
