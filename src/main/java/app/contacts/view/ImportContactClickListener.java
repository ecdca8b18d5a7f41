/*
 * Reports a tap on a contact row to the row's check listener with the row's id and the check box's
 * current state, leaving the box unchanged.
 */
package app.contacts.view;

import android.util.Log;
import android.view.View;

public class ImportContactClickListener implements View.OnClickListener {
    public final ImportContactView view;

    public ImportContactClickListener(ImportContactView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        Log.d("ImportContactView", "onClick: view= " + view);
        this.view.checkChangedListener.onContactChecked(this.view.getId(), this.view.tickBox.isChecked());
    }
}
