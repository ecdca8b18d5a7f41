/*
 * Forwards a click to the stored callback's onSelected with the position fixed at construction, so
 * one callback can serve many rows.
 */
package app.profile.edit;

import android.view.View;

public final class AddressRegionClickListener implements View.OnClickListener {

    public final IntCallback listener;

    public final int position;

    public AddressRegionClickListener(IntCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.onSelected(position);
    }
}
