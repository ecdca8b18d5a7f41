/*
 * Shows one importable contact row (name, phone and a check box) and reports selection to a
 * ContactCheckListener keyed by the view's id. Toggling the box reports through onCheckedChanged.
 * Tapping the row layout reports the box's current state through ImportContactClickListener.
 * setCheckChangedListener must be called before either path can fire, or the call on the null
 * listener throws.
 */
package app.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonor.accounting.R;

import androidx.core.content.ContextCompat;

public class ImportContactView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
    public TextView contactPhoneView;
    public TextView contactNameView;
    public CheckBox tickBox;
    public int textColor;

    public ContactCheckListener checkChangedListener;

    public ImportContactView(Context context, AttributeSet attrs) {
        super(context, null);
        View.inflate(context, R.layout.import_contact_view_content, this);
        contactNameView = findViewById(R.id.contact_name);
        contactPhoneView = findViewById(R.id.contact_phone_data);
        tickBox = findViewById(R.id.tick);
        textColor = ContextCompat.getColor(context, R.color.on_surface_65_text);

        LinearLayout importLayout = findViewById(R.id.import_contact_layout);

        ImportContactClickListener clickListener = new ImportContactClickListener(ImportContactView.this);
        importLayout.setOnClickListener(clickListener);
        tickBox.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // getId() is the only key passed on, so each row's id must identify its contact.
        checkChangedListener.onContactChecked(getId(), b);
    }

    public void setCheckChangedListener(ContactCheckListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public void setChecked(boolean checked) {
        // The listener is detached during the programmatic change so that binding a row does not
        // report back as a user selection.
        tickBox.setOnCheckedChangeListener(null);
        tickBox.setChecked(checked);
        tickBox.setOnCheckedChangeListener(ImportContactView.this);
    }

    public interface ContactCheckListener {
        void onContactChecked(int id, boolean checked);
    }
}
