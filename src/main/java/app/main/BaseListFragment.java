package app.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonor.accounting.AccountingApplication;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.country.entities.Country;

import app.contacts.list.SearchLaunchListener;
import fragments.CoroutineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout and country position. The hosting context must implement Callback.
 */
public abstract class BaseListFragment extends CoroutineFragment {
    public static final int DEFAULT_CODE = 0;
    /** receives the action items of this Fragment **/
    public BaseListFragment.Callback listener;

    /**
     * Collects the action items and passes them to {@link Callback#onItemsChanged}.
     */
    public void updateItems() {
        // A new list is built on every call. The search item is always present, even when
        // isSearchEnabled is false.
        ArrayList<SelectionState> list = new ArrayList<SelectionState>();
        addSearchItem(list);
        // Requires onAttach to have run first. Otherwise listener is null and this throws
        // NullPointerException.
        listener.onItemsChanged(list);
    }

    public abstract int getCountryPosition(Country.Code code);

    public abstract int getLayoutRes();

    /** @return the Application of this Fragment as an AccountingApplication**/
    public AccountingApplication getAccountingApplication() {
        return (AccountingApplication) requireActivity().getApplication();
    }

    /**
     * @return whether this list's search-state is enabled. false by default
     */
    public Boolean isSearchEnabled() {
        return Boolean.FALSE;
    }

    /**
     * Adds a search action-item to the list.
     * Adds the {@link SearchLaunchListener} as the SearchItem's listener.
     */
    public void addSearchItem(ArrayList<SelectionState> list) {
        // The trailing 0 is passed to the SelectionState constructor as given.
        SelectionState selectionState = new SelectionState(R.id.action_search, R.string.search, R.drawable.ic_search, 0);
        selectionState.listener = new SearchLaunchListener(this);
        list.add(selectionState);
    }

    /**
     * Obtain the Callback listener to the activity containing this Fragment.
     *
     * @param context the Context used to obtain the listener
     * @throws ClassCastException if the Context does not implement {@link BaseListFragment.Callback}.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (BaseListFragment.Callback) context;
        } catch (ClassCastException e) {
            // The original exception is replaced by one that names the offending context class.
            throw new ClassCastException(context.getClass().getName() + " must implement " + BaseListFragment.Callback.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // false keeps the view unattached, as Fragment.onCreateView requires. The container is
        // used only for layout parameters.
        return layoutInflater.inflate(this.getLayoutRes(), container, false);
    }

    /** update SelectionState items list **/
    @Override
    public void onResume() {
        // The base class's resume comes first, so the host receives a fresh list.
        super.onResume();
        this.updateItems();
    }

    public interface Callback {
        void onItemsChanged(List<SelectionState> items);
    }
}
