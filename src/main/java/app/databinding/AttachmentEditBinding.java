/*
 * Declares the attachment edit screen's binding contract. The title, preview delegate, attachment
 * row, visibility switch and toolbar are fixed at construction. The view model is set through the
 * abstract setViewModel, which the concrete subclass implements to mark it dirty and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate;
import com.zenvonor.accounting.attachments.screens.edit.EditAttachmentViewModel;
import com.zenvonor.accounting.attachments.screens.views.AttachmentListItemView;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

public abstract class AttachmentEditBinding extends ViewDataBinding {

    public final TextView titleView;

    /**
     * Typed as AttachmentPreviewDelegate rather than a standard widget; the subclass casts its
     * bindings entry to this type.
     */
    public final AttachmentPreviewDelegate attachmentPreview;

    public final AttachmentListItemView attachmentView;

    /**
     * The switch whose checked state the subclass keeps in two-way sync with the view model's
     * visible value.
     */
    public final SwitchField switchField;

    public final ToolbarStatusLayout toolbarStatusLayout;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until set.
     */
    protected EditAttachmentViewModel viewModel;

    public AttachmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, AttachmentPreviewDelegate attachmentPreview, AttachmentListItemView attachmentView
        , SwitchField switchField, DeleteButton deleteButton, ScrollView scrollView
        , ToolbarStatusLayout toolbarStatusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.attachmentPreview = attachmentPreview;
        this.attachmentView = attachmentView;
        this.switchField = switchField;
        this.toolbarStatusLayout = toolbarStatusLayout;
    }

    public abstract void setViewModel(EditAttachmentViewModel viewModel);


    /** The bound view model; Kotlin's `binding.viewModel = x` goes through setViewModel. */
    public EditAttachmentViewModel getViewModel() {
        return viewModel;
    }
}
