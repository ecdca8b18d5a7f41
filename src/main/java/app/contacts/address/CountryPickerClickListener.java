package app.contacts.address;

import android.view.View;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressActivity;
import com.zenvonor.accounting.screens.picker.PickerActivity;

import java.util.List;

/**
 * Kind 0 and every other kind open the same country picker and differ only in request code.
 */
public final class CountryPickerClickListener implements View.OnClickListener {

    public final int kind;
    public final EditContactAddressActivity activity;

    public final List options;

    public CountryPickerClickListener(EditContactAddressActivity editContactAddressActivity, List list, int i) {
        this.kind = i;
        this.activity = editContactAddressActivity;
        this.options = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditContactAddressActivity host = this.activity;
                List options = this.options;
                // Request code 4000 lets the activity tell this result apart from the 4001 result.
                host.startActivityForResult(PickerActivity.Companion.createIntent(host, R.string.country, options, null), 4000);
                return;
            default:
                EditContactAddressActivity host2 = this.activity;
                List options2 = this.options;
                // Every non-zero kind uses 4001, so the result handler must treat 4000 and 4001 as
                // separate fields.
                host2.startActivityForResult(PickerActivity.Companion.createIntent(host2, R.string.country, options2, null), 4001);
                return;
        }
    }
}
