package app.contacts.card;

import android.view.View;

import app.documents.summary.OverviewFragment;

/**
 * Kind 0 reports that no contact is selected; every other kind opens the filters.
 */
public final class OverviewSectionClickListener implements View.OnClickListener {

    public final int kind;
    public final OverviewFragment.OverviewCallbacks listener;

    public OverviewSectionClickListener(OverviewFragment.OverviewCallbacks overviewCallbacks, int i) {
        this.kind = i;
        this.listener = overviewCallbacks;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call into the listener without a null check, so it must be set.
        switch (this.kind) {
            case 0:
                OverviewFragment.OverviewCallbacks overviewSectionsClickListener = this.listener;
                overviewSectionsClickListener.onNoContactSelected();
                return;
            default:
                OverviewFragment.OverviewCallbacks overviewSectionsClickListener2 = this.listener;
                overviewSectionsClickListener2.openFilters();
                return;
        }
    }
}
