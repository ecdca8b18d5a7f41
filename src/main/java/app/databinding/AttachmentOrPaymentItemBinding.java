/*
 * One view-binding type is shared by attachment rows, payment rows and a scrolling text layout.
 * They are told apart by the variant number each constructor sets: 0, 4 or 3. Because root and
 * boundView are stored as Object, getRoot casts root back according to that variant. inflate
 * builds the payment variant from the payment row layout, while bind wraps an existing root as the
 * attachment variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.attachments.screens.views.AttachmentListItemView;
import com.zenvonor.accounting.screens.views.listitem.ListItemView;
import com.zenvonor.accounting.transactions.screens.views.DocumentItemView;
import com.zenvonor.accounting.transactions.screens.views.PaymentListItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttachmentOrPaymentItemBinding implements ViewBinding {

    /**
     * Decides how getRoot casts root; it is set once per constructor and never changed.
     */
    public final int variant;

    public final Object root;

    /**
     * The one child looked up by id; callers cast it to the type matching the variant.
     */
    public final Object boundView;

    public AttachmentOrPaymentItemBinding(LinearLayout root
        , AttachmentListItemView boundView) {
        this.variant = 0;
        this.root = root;
        this.boundView = boundView;
    }

    public AttachmentOrPaymentItemBinding(LinearLayout root
        , PaymentListItemView boundView) {
        this.variant = 4;
        this.root = root;
        this.boundView = boundView;
    }

    public AttachmentOrPaymentItemBinding(NestedScrollView root
        , TextView boundView) {
        this.variant = 3;
        this.root = root;
        this.boundView = boundView;
    }

    @Override
    public View getRoot() {
        // Variant 3 has a NestedScrollView root; variants 0 and 4 fall through to the default
        // LinearLayout cast.
        switch (variant) {
            case 1:
                return (DocumentItemView) root;
            case 2:
                return (ListItemView) root;
            case 3:
                return (NestedScrollView) root;
            default:
                return getRootLayout();
        }
    }

    public LinearLayout getRootLayout() {
        return (LinearLayout) root;
    }

    public static AttachmentOrPaymentItemBinding inflate(LayoutInflater inflater
        , ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent so its layout params are applied, then attached if asked.
        View root = inflater.inflate(R.layout.payment_list_item_view, parent, false);
        // Attaching to the parent adds the inflated root to it.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A labeled block: a failed lookup breaks out past the return to the exception, with id
        // still holding the resource that was missing.
        missingId: {
            id = R.id.paymentListItemView;
            PaymentListItemView boundView = (PaymentListItemView) ViewBindings.findChildViewById(root, id);
            if (boundView == null) {
                break missingId;
            }

            return new AttachmentOrPaymentItemBinding((LinearLayout) root, boundView);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AttachmentOrPaymentItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Unlike inflate, this looks for the attachment row id, so the result is variant 0
            // with a LinearLayout root.
            id = R.id.attachmentListItemView;
            AttachmentListItemView boundView = (AttachmentListItemView) ViewBindings.findChildViewById(rootView, id);
            if (boundView == null) {
                break missingId;
            }

            return new AttachmentOrPaymentItemBinding((LinearLayout) rootView, boundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
