/*
 * One view-binding class covers ten variants. Nine generic slots typed Object hold each layout's
 * views, and the variant number set by each constructor says what those slots contain. Which
 * constructor runs, and so which variant, is chosen at compile time from the static types of the
 * arguments, so the casts in the factories decide the result. getRoot and getConstraintLayout cast
 * back by variant, and the typed getters at the end name the slots of variants 3, 4 and 5. The
 * factories find each child through required, which throws on a missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvonor.accounting.contacts.screens.views.NameInitialsView;
import com.zenvonor.accounting.onboarding.screens.onboarding.AutoScrollingViewPager;
import com.zenvonor.accounting.profile.screens.details.BusinessDetailView;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.sectionfield.SectionField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenLayoutBinding implements ViewBinding {

    /**
     * Numbered 0 to 9 by the constructors; getRoot, getConstraintLayout and getToolbarStatusLayout
     * switch on it, and each typed getter assumes its matching value.
     */
    public final int variant;

    /**
     * Holds a LinearLayout in most variants but a CoordinatorLayout in 9. In variants 2 and 6 it
     * is an inner LinearLayout, while contentLayout is the real root.
     */
    public final Object root;

    /**
     * Its type changes with the variant: a LinearLayout, an EditText, a CoordinatorLayout (the
     * root for 6), a ConstraintLayout (the root for 2), a BusinessDetailView or a FabSheetGroup.
     */
    public final Object contentLayout;

    public final Object detailView;

    public final Object actionView;

    public final Object headerView;

    public final Object footerView;

    public final Object extraView;

    public final Object tertiaryView;

    public final Object secondaryView;

    /** The products and services page's three list pages (variant 9; null in the others). */
    public Object serviceContent;
    /**
     * Not final, unlike the other slots, so constructors other than variant 9's leave them at
     * their default of null.
     */
    public Object productContent;
    public Object otherContent;

    /**
     * Variant 0: five text views, a LinearLayout content area, a generic View and one more text
     * view, each stored in the slot named after its parameter.
     */
    public ScreenLayoutBinding(LinearLayout root
        , TextView headerView, TextView detailView, TextView actionView
        , TextView footerView, TextView extraView, LinearLayout contentLayout
        , View secondaryView, TextView tertiaryView) {
        this.variant = 0;
        this.root = root;
        this.headerView = headerView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.contentLayout = contentLayout;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    @Override
    public View getRoot() {
        // Variants whose root slot holds a LinearLayout go to getRootLayout; 2 and any unlisted
        // value go through getConstraintLayout; 6 and 9 return the CoordinatorLayout from
        // contentLayout and root respectively.
        switch (variant) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                return getRootLayout();
            case 2:
                return getConstraintLayout();
            case 6:
                return (CoordinatorLayout) contentLayout;
            case 9:
                return (CoordinatorLayout) root;
            default:
                return getConstraintLayout();
        }
    }

    public LinearLayout getRootLayout() {
        return (LinearLayout) root;
    }

    public ConstraintLayout getConstraintLayout() {
        // Variant 2 keeps its ConstraintLayout in contentLayout; every other variant casts the
        // root slot.
        switch (variant) {
            case 2:
                return (ConstraintLayout) contentLayout;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Field names do not describe content here: contentLayout is an EditText and tertiaryView a
     * plain View, so readers must cast by variant.
     */
    public ScreenLayoutBinding(LinearLayout root
        , EditText contentLayout, EditText detailView, EditText actionView
        , TextView headerView, Button footerView, EditText extraView, View tertiaryView
        , View secondaryView) {
        // Variant 1 is the only one whose footerView holds a Button.
        this.variant = 1;
        this.root = root;
        this.contentLayout = contentLayout;
        this.detailView = detailView;
        this.actionView = actionView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 7: the toolbar sits in tertiaryView, which getToolbarStatusLayout reads for this
     * variant, and secondaryView holds a ViewFlipper.
     */
    public ScreenLayoutBinding(LinearLayout root
        , LinearLayout contentLayout, TextView headerView, LinearLayout footerView
        , LinearLayout extraView, ToolbarStatusLayout tertiaryView, TextView detailView
        , TextView actionView, ViewFlipper secondaryView) {
        this.variant = 7;
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 5, built by bind for the line item row; the typed getters under the variant 5
     * heading read these slots.
     */
    public ScreenLayoutBinding(LinearLayout root
        , CurrencyTextView extraView, ImageButton tertiaryView, TextView headerView
        , TextView detailView, ImageButton secondaryView, TextView actionView
        , LinearLayout contentLayout, TextView footerView) {
        this.variant = 5;
        this.root = root;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.headerView = headerView;
        this.detailView = detailView;
        this.secondaryView = secondaryView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    /**
     * Variant 6: the CoordinatorLayout in contentLayout is the root view, and three slots hold
     * nested ViewBinding objects rather than views.
     */
    public ScreenLayoutBinding(CoordinatorLayout contentLayout
        , FabSheetGroup headerView, LinearLayout root, androidx.viewbinding.ViewBinding detailView
        , ViewPager actionView, CoordinatorLayout footerView, androidx.viewbinding.ViewBinding extraView
        , androidx.viewbinding.ViewBinding tertiaryView, TabLayout secondaryView) {
        this.variant = 6;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.root = root;
        this.detailView = detailView;
        this.actionView = actionView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 4, built by inflateBusinessSettings: six read-only fields, plus the toolbar in
     * headerView, where getToolbarStatusLayout's fallback looks.
     */
    public ScreenLayoutBinding(LinearLayout root
        , LinearLayout contentLayout, ToolbarStatusLayout headerView, ReadOnlyField detailView
        , ReadOnlyField actionView, ReadOnlyField footerView, ReadOnlyField extraView
        , ReadOnlyField tertiaryView, ReadOnlyField secondaryView) {
        this.variant = 4;
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 3, built by inflate: the toolbar goes in secondaryView, the slot
     * getToolbarStatusLayout picks for this variant.
     */
    public ScreenLayoutBinding(LinearLayout root
        , ScrollView detailView, TextInputField actionView, TextInputField footerView
        , LinearLayout contentLayout, TextView headerView, SwitchCompat extraView
        , TextInputField tertiaryView, ToolbarStatusLayout secondaryView) {
        this.variant = 3;
        this.root = root;
        this.detailView = detailView;
        this.actionView = actionView;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 8: a business detail view in contentLayout, a section field, a name-initials view
     * and a select field beside plain text views.
     */
    public ScreenLayoutBinding(LinearLayout root
        , BusinessDetailView contentLayout, TextView headerView, SectionField extraView
        , TextView detailView, TextView actionView, TextView footerView
        , NameInitialsView tertiaryView, SelectField secondaryView) {
        this.variant = 8;
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.extraView = extraView;
        this.detailView = detailView;
        this.actionView = actionView;
        this.footerView = footerView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 2: the ConstraintLayout passed as contentLayout is the root view, root holds an
     * inner LinearLayout, and secondaryView holds an AutoScrollingViewPager.
     */
    public ScreenLayoutBinding(ConstraintLayout contentLayout
        , ImageButton actionView, TabLayout footerView, ImageView extraView
        , LinearLayout root, ImageView tertiaryView, TextView headerView
        , TextView detailView, AutoScrollingViewPager secondaryView) {
        this.variant = 2;
        this.contentLayout = contentLayout;
        this.actionView = actionView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.root = root;
        this.tertiaryView = tertiaryView;
        this.headerView = headerView;
        this.detailView = detailView;
        this.secondaryView = secondaryView;
    }

    /**
     * Throws NullPointerException naming the resource when the id is absent. A view that exists
     * but has another type passes this check and fails at the caller's cast as a
     * ClassCastException.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Variant 3, layout activity_send_email (the send-email screen). */
    public static ScreenLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        View root = inflater.inflate(R.layout.activity_send_email, null, false);
        // Argument order decides the slot: the scroll view goes to detailView, the message to
        // actionView and the subject to footerView. The remaining arguments follow the same
        // pattern, matching the variant 3 getters.
        return new ScreenLayoutBinding((LinearLayout) root, (ScrollView) required(root, R.id.emailScrollView),
            (TextInputField) required(root, R.id.messageField), (TextInputField) required(root, R.id.subjectField),
            (LinearLayout) required(root, R.id.emailContent), (TextView) required(root, R.id.fromAddress),
            (SwitchCompat) required(root, R.id.sendMeCopySwitch), (TextInputField) required(root, R.id.toField),
            (ToolbarStatusLayout) required(root, R.id.toolbar_status_layout));
    }

    /** Variant 4, layout activity_view_business_settings (the business settings view). */
    public static ScreenLayoutBinding inflateBusinessSettings(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_view_business_settings, null, false);
        return new ScreenLayoutBinding((LinearLayout) root, (LinearLayout) required(root, R.id.businessSettingsContent),
            (ToolbarStatusLayout) required(root, R.id.toolbar_status_layout), (ReadOnlyField) required(root, R.id.businessActivityType),
            (ReadOnlyField) required(root, R.id.legalFormType), (ReadOnlyField) required(root, R.id.managementCentreMember),
            (ReadOnlyField) required(root, R.id.rcsNumber), (ReadOnlyField) required(root, R.id.shareCapital),
            (ReadOnlyField) required(root, R.id.siretNumber));
    }

    /**
     * Variant 9, layout fragment_products_services (the products and services page: a
     * CoordinatorLayout with the three list pages and the create button).
     */
    public ScreenLayoutBinding(CoordinatorLayout root, FabSheetGroup contentLayout, ProductServiceListBinding serviceContent,
        ProductServiceListBinding productContent, ProductServiceListBinding otherContent) {
        this.variant = 9;
        this.root = root;
        this.contentLayout = contentLayout;
        this.serviceContent = serviceContent;
        this.productContent = productContent;
        this.otherContent = otherContent;
        // Every final slot must be assigned in each constructor, so the seven unused ones are set
        // to null here.
        this.headerView = null;
        this.detailView = null;
        this.actionView = null;
        this.footerView = null;
        this.extraView = null;
        this.tertiaryView = null;
        this.secondaryView = null;
    }

    /** Variant 5, layout create_document_line_item_view (a line item row of the document form). */
    public static ScreenLayoutBinding bind(View root) {
        // The products page is the one bound layout with a CoordinatorLayout root.
        if (root instanceof CoordinatorLayout) {
            // Each list page is found with required and passed to ProductServiceListBinding.bind;
            // the three results fill the list slots.
            return new ScreenLayoutBinding((CoordinatorLayout) root, (FabSheetGroup) required(root, R.id.fab_sheet_group),
                ProductServiceListBinding.bind(required(root, R.id.serviceContent)),
                ProductServiceListBinding.bind(required(root, R.id.productContent)),
                ProductServiceListBinding.bind(required(root, R.id.otherContent)));
        }
        // Any other root is taken as the line item row and cast to LinearLayout. The lookups run
        // in argument order, so the first missing id is the one reported.
        return new ScreenLayoutBinding((LinearLayout) root, (CurrencyTextView) required(root, R.id.lineAmount),
            (ImageButton) required(root, R.id.lineArrowButton), (TextView) required(root, R.id.lineItemQuantity),
            (TextView) required(root, R.id.lineTaxRate), (ImageButton) required(root, R.id.lineOptionsButton),
            (TextView) required(root, R.id.lineTitle), (LinearLayout) required(root, R.id.lineTaxSection),
            (TextView) required(root, R.id.missingStock));
    }

    /**
     * Picks the slot the toolbar was stored in: secondaryView for variant 3, tertiaryView for 7,
     * and headerView otherwise, which holds a ToolbarStatusLayout in variant 4.
     */
    public ToolbarStatusLayout getToolbarStatusLayout() {
        return (ToolbarStatusLayout) (variant == 3 ? secondaryView : variant == 7 ? tertiaryView : headerView);
    }

    // Variant 3 (send email)
    public TextView getFromAddress() { return (TextView) headerView; }
    /**
     * These are valid only on a variant 3 binding; each getter does nothing but cast its slot.
     */
    public TextInputField getToField() { return (TextInputField) tertiaryView; }
    public TextInputField getSubjectField() { return (TextInputField) footerView; }
    public TextInputField getMessageField() { return (TextInputField) actionView; }
    public SwitchCompat getSendMeCopySwitch() { return (SwitchCompat) extraView; }
    public ScrollView getEmailScrollView() { return (ScrollView) detailView; }

    // Variant 4 (business settings)
    public ReadOnlyField getBusinessActivityType() { return (ReadOnlyField) detailView; }
    /**
     * The slots follow inflateBusinessSettings' arguments: detailView through secondaryView hold
     * the six fields in the order the factory looks them up.
     */
    public ReadOnlyField getLegalFormType() { return (ReadOnlyField) actionView; }
    public ReadOnlyField getManagementCentreMember() { return (ReadOnlyField) footerView; }
    public ReadOnlyField getRcsNumber() { return (ReadOnlyField) extraView; }
    public ReadOnlyField getShareCapital() { return (ReadOnlyField) tertiaryView; }
    public ReadOnlyField getSiretNumber() { return (ReadOnlyField) secondaryView; }

    // Variant 5 (line item row)
    public CurrencyTextView getLineAmount() { return (CurrencyTextView) extraView; }
    /**
     * Both buttons are ImageButtons, told apart only by slot: tertiaryView holds the arrow and
     * secondaryView the options button.
     */
    public ImageButton getLineArrowButton() { return (ImageButton) tertiaryView; }
    public ImageButton getLineOptionsButton() { return (ImageButton) secondaryView; }
    public TextView getLineItemQuantity() { return (TextView) headerView; }
    public TextView getLineTaxRate() { return (TextView) detailView; }
    public TextView getLineTitle() { return (TextView) actionView; }
    public LinearLayout getLineTaxSection() { return (LinearLayout) contentLayout; }
    public TextView getMissingStock() { return (TextView) footerView; }
}
