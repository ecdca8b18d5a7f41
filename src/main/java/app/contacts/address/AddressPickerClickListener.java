package app.contacts.address;

import android.view.View;

import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressActivity;
import com.zenvonor.accounting.screens.picker.PickerActivity;

/**
 * Region picker launcher; title and options come from the RegionsPickerData captured when the
 * listener was built.
 */
public final class AddressPickerClickListener implements View.OnClickListener {

    public final int kind;
    public final EditContactAddressActivity activity;
    public final RegionsPickerData selection;

    public AddressPickerClickListener(EditContactAddressActivity editContactAddressActivity, RegionsPickerData regionsPickerData, int i) {
        this.kind = i;
        this.activity = editContactAddressActivity;
        this.selection = regionsPickerData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditContactAddressActivity host = this.activity;
                RegionsPickerData selection = this.selection;
                // Request code 4002 marks the province result; the other kind uses 4003.
                host.startActivityForResult(PickerActivity.Companion.createIntent(host, selection.title, selection.options, null), 4002);
                return;
            default:
                EditContactAddressActivity host2 = this.activity;
                RegionsPickerData selection2 = this.selection;
                // Every non-zero kind reports under 4003, so the result handler must map each code
                // back to its field.
                host2.startActivityForResult(PickerActivity.Companion.createIntent(host2, selection2.title, selection2.options, null), 4003);
                return;
        }
    }
}
