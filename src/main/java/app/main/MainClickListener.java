/*
 * Turns a view click into one of three MainActivity actions, chosen by the action code given at
 * construction. Code 0 shows sync progress and then opens the tab for the ALL sync scope. Code 1
 * closes the navigation drawer and signs out. Any other code closes the drawer and shows
 * transactions. Both drawer paths need the activity's drawerLayout to be assigned; otherwise they
 * throw UninitializedPropertyAccessException before doing anything.
 */
package app.main;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvonor.accounting.api.service.DocumentApiService;
import com.zenvonor.accounting.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handlers acting on the MainActivity.
 */
public final class MainClickListener implements View.OnClickListener {
    /** onClick case code of this MainClickListener **/
    public final int action;
    /** the MainActivity the clicks act on **/
    public final MainActivity activity;

    /**
     * One instance is made per button, with the code that picks its branch in onClick.
     */
    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DocumentApiService.SyncScope syncScope = DocumentApiService.SyncScope.ALL;
                // The progress indicator is shown before openTab starts.
                mainActivity.showSyncProgress();
                mainActivity.openTab(syncScope);
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                DrawerLayout drawerLayout = mainActivity2.drawerLayout;
                // The null check stands for an unassigned drawerLayout. It throws below instead of
                // skipping the action.
                if (drawerLayout != null) {
                    // GravityCompat.START follows the layout direction, so this closes the drawer
                    // on the leading edge in both left-to-right and right-to-left layouts.
                    drawerLayout.closeDrawer(GravityCompat.START);
                    mainActivity2.onSignOut();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            // Every code other than 0 and 1 lands here.
            default:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                DrawerLayout drawerLayout2 = mainActivity3.drawerLayout;
                if (drawerLayout2 != null) {
                    drawerLayout2.closeDrawer(GravityCompat.START);
                    mainActivity3.showTransactions();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
        }
    }
}
