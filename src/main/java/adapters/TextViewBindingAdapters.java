package adapters;

import androidx.databinding.BindingAdapter;

import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;

/**
 * Binding adapter of a read-only field's value text (the account detail screen's fields): a null
 * value shows as empty.
 */
public final class TextViewBindingAdapters {

    private TextViewBindingAdapters() {
    }

    @BindingAdapter("android:text")
    public static void setText(ReadOnlyField field, String text) {
        field.setText(text != null ? text : "");
    }
}
