/*
 * An immutable event record whose timing, state, naming, origin, package, parameter Bundle and tag
 * are written into a Parcel. CREATOR is the Parcelable.Creator that Android uses to rebuild
 * instances from a parcel. writeToParcel opens an object header, writes each field under its own
 * numeric field id in a fixed order, and then closes the header at the recorded start position.
 * Changing a field id or the order changes the layout of the bytes this class produces.
 */
package app.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewbinding.ViewBindings;

public final class EventParcel extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final String name;
    public final String origin;
    public final String packageName;
    public final Bundle params;
    public final String tag;

    public EventParcel(long startTime, long endTime, boolean enabled, String name, String origin, String packageName, Bundle params, String tag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.packageName = packageName;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position must be passed to finishObjectHeader once all fields are written,
        // so the header can cover them.
        int position = ViewBindings.beginObjectHeader(dest, 20293);
        long startTime = this.startTime;
        // The first three fields are written inline as an int header followed by the value.
        dest.writeInt(524289);
        dest.writeLong(startTime);
        long endTime = this.endTime;
        dest.writeInt(524290);
        dest.writeLong(endTime);
        // The boolean is written as an int, 1 or 0.
        int b = enabled ? 1 : 0;
        dest.writeInt(262147);
        dest.writeInt(b);
        // Field ids 4 to 8 identify the string and Bundle fields in the written output.
        ViewBindings.writeString(dest, 4, this.name, false);
        ViewBindings.writeString(dest, 5, origin, false);
        ViewBindings.writeString(dest, 6, packageName, false);
        ViewBindings.writeBundle(dest, 7, params, false);
        ViewBindings.writeString(dest, 8, tag, false);
        ViewBindings.finishObjectHeader(dest, position);
    }
}
