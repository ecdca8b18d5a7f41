/*
 * Maps this app's data-binding layouts to their generated binding classes. A static table turns
 * each R.layout id into an internal index from 1 to 19. getDataBinder switches on that index and
 * checks the root view's tag before it constructs the binding. getLayoutId goes the other way,
 * from a tag string back to the layout id, through the parallel LAYOUT_NAMES array. The table, the
 * switch cases, the expected tag strings and LAYOUT_NAMES must stay in step: a layout added to one
 * but not the others yields null, an exception or a failed lookup.
 */
package com.zenvonor.accounting.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountDetailsBindingImpl;
import app.databinding.AccountListBindingImpl;
import app.databinding.AttachmentEditBindingImpl;
import app.databinding.BusinessSettingsBinding2;
import app.databinding.ContactAddressBindingImpl;
import app.databinding.CreateAccountBinding2;
import app.databinding.CreateContactBinding;
import app.databinding.CreateDocumentBinding2;
import app.databinding.CreateLineItemBinding2;
import app.databinding.CreateMoneyBinding2;
import app.databinding.CreatePaymentBinding2;
import app.databinding.EditContactBusinessBindingImpl;
import app.databinding.EditDocumentAddressBinding2;
import app.databinding.EditDocumentCarriageBinding;
import app.databinding.InvoiceSettingsBindingImpl;
import app.databinding.PaymentLineBinding2;
import app.databinding.ProductServiceBindingImpl;
import app.databinding.StockAdjustmentBinding2;
import app.databinding.VoidInvoiceBindingImpl;

import com.zenvonor.accounting.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the internal indices 1 to 19. SparseIntArray.get
     * returns 0 for an absent key, so 0 means not found and no layout uses it as an index.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // The index given here sets the case number below and the position in LAYOUT_NAMES, which
        // is the index minus one; e.g. activity_void_invoice is 18, so its name sits at
        // LAYOUT_NAMES[17].
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts_list, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_contact, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_document, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_document_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_money, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_payment_line, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_product_service, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_sales_invoice_payment, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_attachment, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_business_settings, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contact_address, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contact_business, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_document_address, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_document_carriage, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_invoice_settings, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_adjustment, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_void_invoice, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_detail, 19);
    }

    /**
     * Returns a one-element list holding the base adapters library's mapper, so the data-binding
     * framework also consults that library's bindings.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for a single root view. An unmapped layout gives null, and an untagged
     * view throws RuntimeException. A tag other than layout/<name>_0 for that layout throws
     * IllegalArgumentException quoting the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // e.g. R.layout.activity_create_money maps to 6 and reaches the case that builds
        // CreateMoneyBinding2.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the layout is known to be mapped, so an untagged view of a
        // layout not in the table returns null instead of throwing.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                // Only the _0 form of each tag matches; a tag that is not a String never equals
                // the literal and so ends in the exception below.
                if ("layout/activity_accounts_list_0".equals(tag)) {
                    return new AccountListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_accounts_list is invalid. Received: ", tag));
            case 2:
                if ("layout/activity_create_account_0".equals(tag)) {
                    return new CreateAccountBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_account is invalid. Received: ", tag));
            case 3:
                if ("layout/activity_create_contact_0".equals(tag)) {
                    return new CreateContactBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_contact is invalid. Received: ", tag));
            case 4:
                if ("layout/activity_create_document_0".equals(tag)) {
                    return new CreateDocumentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_document is invalid. Received: ", tag));
            case 5:
                if ("layout/activity_create_document_item_0".equals(tag)) {
                    return new CreateLineItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_document_item is invalid. Received: ", tag));
            case 6:
                if ("layout/activity_create_money_0".equals(tag)) {
                    return new CreateMoneyBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_money is invalid. Received: ", tag));
            case 7:
                if ("layout/activity_create_payment_line_0".equals(tag)) {
                    return new PaymentLineBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_payment_line is invalid. Received: ", tag));
            case 8:
                if ("layout/activity_create_product_service_0".equals(tag)) {
                    return new ProductServiceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_product_service is invalid. Received: ", tag));
            case 9:
                if ("layout/activity_create_sales_invoice_payment_0".equals(tag)) {
                    return new CreatePaymentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_create_sales_invoice_payment is invalid. Received: ", tag));
            case 10:
                if ("layout/activity_edit_attachment_0".equals(tag)) {
                    return new AttachmentEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_edit_attachment is invalid. Received: ", tag));
            case 11:
                if ("layout/activity_edit_business_settings_0".equals(tag)) {
                    return new BusinessSettingsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_edit_business_settings is invalid. Received: ", tag));
            case 12:
                if ("layout/activity_edit_contact_address_0".equals(tag)) {
                    return new ContactAddressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_edit_contact_address is invalid. Received: ", tag));
            case 13:
                if ("layout/activity_edit_contact_business_0".equals(tag)) {
                    return new EditContactBusinessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_edit_contact_business is invalid. Received: ", tag));
            case 14:
                if ("layout/activity_edit_document_address_0".equals(tag)) {
                    return new EditDocumentAddressBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_edit_document_address is invalid. Received: ", tag));
            case 15:
                if ("layout/activity_edit_document_carriage_0".equals(tag)) {
                    return new EditDocumentCarriageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_edit_document_carriage is invalid. Received: ", tag));
            case 16:
                if ("layout/activity_edit_invoice_settings_0".equals(tag)) {
                    return new InvoiceSettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_edit_invoice_settings is invalid. Received: ", tag));
            case 17:
                if ("layout/activity_stock_adjustment_0".equals(tag)) {
                    return new StockAdjustmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_stock_adjustment is invalid. Received: ", tag));
            case 18:
                if ("layout/activity_void_invoice_0".equals(tag)) {
                    return new VoidInvoiceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_void_invoice is invalid. Received: ", tag));
            case 19:
                if ("layout/fragment_account_detail_0".equals(tag)) {
                    return new AccountDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_account_detail is invalid. Received: ", tag));
            // Reached only by an index that no case lists; every index stored by the static block,
            // 1 to 19, has its own case.
            default:
                return null;
        }
    }

    /**
     * This multi-view variant never returns a binding. It returns null for a null or empty array,
     * an unmapped layout or a tagged first view. It throws only when the layout is mapped and
     * views[0] has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a tag to an R.layout id. It returns 0 for a null tag, for a tag without
     * the layout/ prefix and for a name not found in LAYOUT_NAMES.
     */
    @Override
    public int getLayoutId(String tag) {
        // Tags read "layout/<name>_0"; the layout's id is found from its name.
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        // The prefix layout/ holds no underscore, so any match lies after it and end > 0 only
        // rules out the not-found value -1.
        int end = tag.lastIndexOf('_');
        // e.g. layout/activity_void_invoice_0 gives activity_void_invoice. Without an underscore
        // the whole remainder is the name, and layout/a_b gives a, since the last segment is
        // dropped.
        String name = tag.substring("layout/".length(), end > 0 ? end : tag.length());
        // Linear scan over the table; keyAt and valueAt read the same key and value pair at
        // position i.
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            // valueAt(i) - 1 turns the internal index into the array position, e.g. 18 becomes 17
            // for activity_void_invoice, and the matching keyAt(i) is returned.
            if (LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1].equals(name)) {
                return layoutId;
            }
        }
        return 0;
    }

    /**
     * Layout names by internal index minus one, in the order of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static final String[] LAYOUT_NAMES = {
            "activity_accounts_list", "activity_create_account", "activity_create_contact",
            "activity_create_document", "activity_create_document_item", "activity_create_money",
            "activity_create_payment_line", "activity_create_product_service",
            "activity_create_sales_invoice_payment", "activity_edit_attachment",
            "activity_edit_business_settings", "activity_edit_contact_address",
            "activity_edit_contact_business", "activity_edit_document_address",
            "activity_edit_document_carriage", "activity_edit_invoice_settings",
            "activity_stock_adjustment", "activity_void_invoice", "fragment_account_detail"
    };

    /**
     * Any non-zero id, including one that no binding uses, gives viewModel; only 0 gives _all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The bindings notify 0 for every property and their view model under 1 or 2.
        return localId == 0 ? "_all" : "viewModel";
    }
}
