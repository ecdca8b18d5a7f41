package app.contacts.address;

import androidx.lifecycle.Observer;

import app.databinding.ContactAddressBindingBase;

import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressActivity;

import java.util.List;

/**
 * Kind selects which picker fields the observed data wires up; the payload type must match the
 * kind.
 */
public final class EditContactAddressCallback implements Observer {

    public final int kind;
    public final EditContactAddressActivity activity;

    public EditContactAddressCallback(EditContactAddressActivity editContactAddressActivity, int i) {
        this.kind = i;
        this.activity = editContactAddressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EditContactAddressActivity editContactAddressActivity = this.activity;
                // Both fields share one options list but get different kinds, so their results
                // arrive under 4000 and 4001.
                List options = (List) obj;
                ContactAddressBindingBase contactAddressBindingBase = editContactAddressActivity.binding;
                // Listeners are replaced on each emission, so a click always uses the latest list.
                contactAddressBindingBase.countryField.setOnClickListener(new CountryPickerClickListener(editContactAddressActivity, options, 0));
                ContactAddressBindingBase contactAddressBindingBase2 = editContactAddressActivity.binding;
                contactAddressBindingBase2.typeSelectField.setOnClickListener(new CountryPickerClickListener(editContactAddressActivity, options, 1));
                return;
            case 1:
                EditContactAddressActivity host = this.activity;
                // Kind 1 wires only the province field, which reports under request code 4002.
                RegionsPickerData regionsPickerData = (RegionsPickerData) obj;
                ContactAddressBindingBase contactAddressBindingBase3 = host.binding;
                contactAddressBindingBase3.provinceField.setOnClickListener(new AddressPickerClickListener(host, regionsPickerData, 0));
                return;
            default:
                EditContactAddressActivity host2 = this.activity;
                // Any kind above 1 wires the region field, which reports under request code 4003.
                RegionsPickerData regionsPickerData2 = (RegionsPickerData) obj;
                ContactAddressBindingBase contactAddressBindingBase4 = host2.binding;
                contactAddressBindingBase4.regionSelectField.setOnClickListener(new AddressPickerClickListener(host2, regionsPickerData2, 1));
                return;
        }
    }
}
