/*
 * Routes view clicks for thirty screens, views, presenters, sheets and snackbars through one
 * View.OnClickListener class. Each constructor accepts one target type and stores it with a fixed
 * kind from 0 to 29, and onClick switches on that kind, casts target back to the matching type and
 * runs that target's close, cancel, navigate or toggle action. Both fields are final and set
 * together only in a constructor, so each cast matches and the default branch is reached only by
 * the Snackbar constructor's kind 29. Every case first checks the target is non-null, and several
 * read late-initialized fields that throw when still unset.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.account.screens.create.CreateAccountActivity;
import com.zenvonor.accounting.account.screens.list.AccountFilterActivity;
import com.zenvonor.accounting.account.screens.list.AccountListViewModel;
import com.zenvonor.accounting.account.screens.list.AccountsListActivity;
import com.zenvonor.accounting.attachments.entities.Attachment;
import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate;
import com.zenvonor.accounting.attachments.screens.edit.EditAttachmentActivity;
import com.zenvonor.accounting.attachments.screens.views.AttachmentsView;
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactBusinessDetailsActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailsViewModel;
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity;
import com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView;
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemActivity;
import com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsActivity;
import com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView;
import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceActivity;
import com.zenvonor.accounting.feedback.SageWebViewActivity;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity;
import com.zenvonor.accounting.overview.card.CardsContainerView;
import com.zenvonor.accounting.productservice.screens.activity.CreateProductServiceActivity;
import com.zenvonor.accounting.productservice.screens.activity.ProductsServicesPickerActivity;
import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel;
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType;
import com.zenvonor.accounting.profile.screens.edit.EditProfileActivity;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import app.account.state.AccountDetailFragment;
import app.attachments.AttachmentSourceSheet;
import app.ui.cards.CardActionListener;
import app.ui.cards.FtuButtonCard;
import app.ui.cards.FtuCardBase;
import app.ui.cards.FtuCardView;
import cardview.CardTitleView;
import app.databinding.AttachmentEditBinding;
import app.databinding.DocumentsScreenBinding;
import app.databinding.DualLayoutBinding;
import app.databinding.SalesQuotesFilterBinding;
import app.documents.filter.DocumentsFilterFragment;
import emailscreen.EmailScreenView;
import app.paymentsections.FinancialItemFadeListener;
import app.paymentsections.FinancialItemView;
import app.lineitem2.LineItemViewImpl;
import profile.detail.ProfileDetailFragment;
import quote.filter.SalesQuotesFilterFragment;
import app.util2.UiUtilsKt;
import app.vat.breakdown.VatBreakdownPresenter;

/**
 * Click listener shared by several screens; the constructor used picks the handler.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and is set only by a constructor, each constructor with its
     * own value from 0 to 29.
     */
    public final int kind;
    /**
     * The object the click acts on; its runtime type always matches the type accepted by the
     * constructor that set kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Each case casts target to the type its constructor took; a case that reads a
        // late-initialized field throws if the click arrives before the screen has set that field.
        switch (kind) {
            case 0:
                CreateAccountActivity account = (CreateAccountActivity) target;
                CreateAccountActivity.Companion companion = CreateAccountActivity.Companion;
                // Fails fast with a null-parameter error if the target is null; every case starts
                // with this same check.
                Intrinsics.checkNotNullParameter(account, "this$0");
                account.closeScreen();
                return;
            case 1:
                AccountDetailFragment fragment = (AccountDetailFragment) target;
                String tag = AccountDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passes false to finishWithResult, unlike the contact detail case, which passes
                // whether the contact was updated.
                fragment.finishWithResult(false);
                return;
            case 2:
                AccountFilterActivity filter = (AccountFilterActivity) target;
                Intrinsics.checkNotNullParameter(filter, "this$0");
                filter.cancelAndFinish();
                return;
            case 3:
                AccountsListActivity accountsList = (AccountsListActivity) target;
                Intrinsics.checkNotNullParameter(accountsList, "this$0");
                AccountListViewModel viewModel = accountsList.viewModel;
                if (viewModel == null) {
                    // The call raises an uninitialized-property exception, so the throw null after
                    // it is never reached; the same pair appears wherever a late-initialized field
                    // is read.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Clearing the filter takes two writes in order: the active flag goes to FALSE
                // first, then the selected filter resets to ALL, and observers of each LiveData
                // see the changes in that order.
                viewModel.isFilterActive().setValue(Boolean.FALSE);
                // The view model is read and checked again rather than reusing the earlier local.
                AccountListViewModel accountViewModel = accountsList.viewModel;
                if (accountViewModel != null) {
                    accountViewModel.getSelectedFilter().setValue(AccountFilterActivity.FilterStatus.ALL);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 4:
                EditAttachmentActivity editAttachment = (EditAttachmentActivity) target;
                Intrinsics.checkNotNullParameter(editAttachment, "this$0");
                AttachmentEditBinding attachmentBinding = editAttachment.binding;
                if (attachmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both the binding and the attachment must be set before the preview opens;
                // checkPermissionsAndShow receives the current attachment.
                AttachmentPreviewDelegate preview = attachmentBinding.attachmentPreview;
                Attachment attachment = editAttachment.attachment;
                if (attachment != null) {
                    preview.checkPermissionsAndShow(attachment);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("attachment");
                    throw null;
                }
            case 5:
                AttachmentsView attachmentsView = (AttachmentsView) target;
                Intrinsics.checkNotNullParameter(attachmentsView, "this$0");
                Context context = attachmentsView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                FragmentManager fragmentManager = UiUtilsKt.getFragmentManager(context);
                // Shows the source sheet only when a fragment manager can be found from the view's
                // context and no fragment tagged add_attachment is already present, so repeated
                // taps don't stack sheets; otherwise the click does nothing.
                if (fragmentManager != null && fragmentManager.findFragmentByTag("add_attachment") == null) {
                    new AttachmentSourceSheet().show(fragmentManager, "add_attachment");
                    return;
                }
                return;
            case 6:
                BottomSheetDialogFragment sheet = (AttachmentSourceSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The sheet closes itself; no result or callback is sent from here.
                sheet.dismiss();
                return;
            case 7:
                CreateContactActivity createContact = (CreateContactActivity) target;
                Intrinsics.checkNotNullParameter(createContact, "this$0");
                createContact.closeScreen();
                return;
            case 8:
                ContactBusinessDetailsActivity contactBiz = (ContactBusinessDetailsActivity) target;
                Intrinsics.checkNotNullParameter(contactBiz, "this$0");
                contactBiz.finish();
                return;
            case 9:
                ContactDetailActivity contactDetail = (ContactDetailActivity) target;
                Intrinsics.checkNotNullParameter(contactDetail, "this$0");
                ContactDetailsViewModel contactViewModel = contactDetail.viewModel;
                if (contactViewModel != null) {
                    // The result passed back is the view model's isContactUpdated flag, so the
                    // caller learns whether anything changed.
                    contactDetail.finishWithResult(contactViewModel.isContactUpdated());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 10:
                ContactPersonalDetailsActivity personal = (ContactPersonalDetailsActivity) target;
                Intrinsics.checkNotNullParameter(personal, "this$0");
                personal.finish();
                return;
            case 11:
                EmailScreenView emailScreen = (EmailScreenView) target;
                Intrinsics.checkNotNullParameter(emailScreen, "this$0");
                // Dismissal goes through the presenter rather than through the view itself.
                emailScreen.getPresenter().dismiss();
                return;
            case 12:
                SalesQuotesFilterFragment quotesFilter = (SalesQuotesFilterFragment) target;
                Intrinsics.checkNotNullParameter(quotesFilter, "this$0");
                // The binding's filterView is cast to SalesQuotesFilterView and its result
                // callback receives onCancel; the documents filter case does the same through
                // cancel().
                SalesQuotesFilterBinding quotesBinding = quotesFilter.binding;
                if (quotesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SalesQuotesFilterView) quotesBinding.filterView).getResultCallback().onCancel();
                return;
            case 13:
                CreateLineItemActivity lineItem = (CreateLineItemActivity) target;
                Intrinsics.checkNotNullParameter(lineItem, "this$0");
                boolean pickerMode = lineItem.pickerMode;
                // Opens the product and service picker and passes the line item's pickerMode as a
                // boolean extra; the picker's result comes back to this activity under request
                // code 600.
                Intent intent = new Intent(lineItem, ProductsServicesPickerActivity.class);
                intent.putExtra(";alksdjf1", pickerMode);
                lineItem.startActivityForResult(intent, 600);
                return;
            case 14:
                ViewCorrectionsActivity corrections = (ViewCorrectionsActivity) target;
                Intrinsics.checkNotNullParameter(corrections, "this$0");
                // Goes through the back-press dispatcher so any registered back callbacks run as
                // they would for a system back press.
                corrections.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 15:
                LineItemViewImpl lineItemView = (LineItemViewImpl) target;
                Intrinsics.checkNotNullParameter(lineItemView, "this$0");
                // The click is handed to the line item's own navigation handler.
                lineItemView.getLineItem().onNavigationClicked();
                return;
            case 16:
                FinancialItemView financialItem = (FinancialItemView) target;
                Comparator comparator = FinancialItemView.dateComparator;
                Intrinsics.checkNotNullParameter(financialItem, "this$0");
                LinearLayout invoicePayments = ((DualLayoutBinding) financialItem.getBinding().content).secondLayout;
                Intrinsics.checkNotNullExpressionValue(invoicePayments, "binding.details.invoicePaymentsList");
                // Toggles the second layout. If it is visible, it fades out with a
                // FinancialItemFadeListener attached; otherwise it is made visible, faded in, and
                // the callback is told loading has started.
                if (UiUtilsKt.isViewVisible(invoicePayments)) {
                    // The listener is set on the shared fade-out animation before starting it,
                    // replacing any listener left from an earlier toggle.
                    financialItem.getFadeOutAnimation().setAnimationListener(new FinancialItemFadeListener(financialItem));
                    ((DualLayoutBinding) financialItem.getBinding().content).secondLayout.startAnimation(financialItem.getFadeOutAnimation());
                    return;
                } else {
                    ((DualLayoutBinding) financialItem.getBinding().content).secondLayout.setVisibility(View.VISIBLE);
                    ((DualLayoutBinding) financialItem.getBinding().content).secondLayout.startAnimation(financialItem.getFadeInAnimation());
                    // Loading is flagged only on the expanding path; the collapsing path leaves it
                    // unchanged.
                    financialItem.getCallback().setLoading(true);
                    return;
                }
            case 17:
                VatBreakdownPresenter vatBreakdown = (VatBreakdownPresenter) target;
                Intrinsics.checkNotNullParameter(vatBreakdown, "this$0");
                // Back navigation is delegated to the presenter's navigation listener.
                vatBreakdown.getNavigationListener().onBackClick();
                return;
            case 18:
                DocumentsFilterFragment docFilter = (DocumentsFilterFragment) target;
                Intrinsics.checkNotNullParameter(docFilter, "this$0");
                DocumentsScreenBinding documentsBinding = docFilter.binding;
                if (documentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Cancels through the filter view's result callback rather than closing the
                // fragment directly.
                documentsBinding.getFilterView().getResultCallback().cancel();
                return;
            case 19:
                VoidInvoiceActivity voidInvoice = (VoidInvoiceActivity) target;
                Intrinsics.checkNotNullParameter(voidInvoice, "this$0");
                // The result must be set before finish so the caller sees the void as cancelled.
                voidInvoice.setResult(Activity.RESULT_CANCELED);
                voidInvoice.finish();
                return;
            case 20:
                SageWebViewActivity webView = (SageWebViewActivity) target;
                SageWebViewActivity.IntentFactory webCompanion = SageWebViewActivity.companion;
                Intrinsics.checkNotNullParameter(webView, "this$0");
                // Uses the back-press dispatcher like the corrections screen, so registered back
                // callbacks run first.
                webView.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 21:
                SelectCountryActivity selectCountry = (SelectCountryActivity) target;
                Intrinsics.checkNotNullParameter(selectCountry, "this$0");
                // Calls the activity's onBackPressed directly instead of the dispatcher.
                selectCountry.onBackPressed();
                return;
            case 22:
                CardsContainerView cardContainer = (CardsContainerView) target;
                Intrinsics.checkNotNullParameter(cardContainer, "this$0");
                CardsContainerView.CardsContainerListener listener = cardContainer.getListener();
                // With no listener attached the click is a no-op.
                if (listener != null) {
                    listener.onEditClick();
                    return;
                }
                return;
            case 23:
                FtuCardBase ftuButton = (FtuButtonCard) target;
                Intrinsics.checkNotNullParameter(ftuButton, "this$0");
                CardActionListener listenerButton = ftuButton.getActionListener();
                if (listenerButton != null) {
                    // Reports the fixed action string ftu_card_button_pressed; with no listener
                    // nothing happens.
                    listenerButton.onCardAction("ftu_card_button_pressed");
                    return;
                }
                return;
            case 24:
                FtuCardView ftuCard = (FtuCardView) target;
                Intrinsics.checkNotNullParameter(ftuCard, "this$0");
                // All cards are marked done in preferences before the stack's root MotionLayout
                // animates to the left-dismiss state over 500 milliseconds.
                ftuCard.getPreferences().markAllDone();
                ((MotionLayout) ftuCard.getStack().getBinding().getRoot()).transitionToState(R.id.card_stack_left_dismiss_animated, 500);
                return;
            case 25:
                CardTitleView cardTitleView = (CardTitleView) target;
                Intrinsics.checkNotNullParameter(cardTitleView, "this$0");
                // The title view resets itself; nothing is reported elsewhere.
                cardTitleView.reset();
                return;
            case 26:
                CreateProductServiceActivity createProduct = (CreateProductServiceActivity) target;
                Intrinsics.checkNotNullParameter(createProduct, "this$0");
                CreateProductServiceViewModel productViewModel = createProduct.viewModel;
                if (productViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The item type comes from the view model and falls back to the activity's
                // intentType when the view model holds none; the not-null check below fails only
                // if both are null.
                ProductServiceType type = (ProductServiceType) productViewModel.getItemType().getValue();
                if (type == null) {
                    type = createProduct.intentType;
                }
                Intrinsics.checkNotNullExpressionValue(type, "viewModel.itemType.value ?: intentType");
                // Ordinal 0 logs non-stock, 1 stock and 2 service cancellation events, and any
                // other ordinal logs nothing but still cancels. Example: itemType value null,
                // intentType ordinal 1 and productId null gives onCreateStockCancelled.
                int ordinal = type.ordinal();
                // A null productId means a new item is being created, otherwise an existing one is edited
                if (ordinal == 0) {
                    if (createProduct.getProductId() == null) {
                        createProduct.getAnalytics().onCreateNonStockCancelled();
                    } else {
                        createProduct.getAnalytics().onEditNonStockCancelled();
                    }
                } else if (ordinal == 1) {
                    if (createProduct.getProductId() == null) {
                        createProduct.getAnalytics().onCreateStockCancelled();
                    } else {
                        createProduct.getAnalytics().onEditStockCancelled();
                    }
                } else if (ordinal == 2) {
                    if (createProduct.getProductId() == null) {
                        createProduct.getAnalytics().onCreateServiceCancelled();
                    } else {
                        createProduct.getAnalytics().onEditServiceCancelled();
                    }
                }
                // Every type path ends here: the result is set to cancelled, then the activity
                // finishes.
                createProduct.setResult(Activity.RESULT_CANCELED);
                createProduct.finish();
                return;
            case 27:
                ProfileDetailFragment profileDetail = (ProfileDetailFragment) target;
                String profileTag = ProfileDetailFragment.Companion.getTAG();
                Intrinsics.checkNotNullParameter(profileDetail, "this$0");
                ProfileDetailFragment.ProfileDetailCallback callback = profileDetail.getCallback();
                // The fragment only notifies its callback; with none attached the click does
                // nothing.
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            case 28:
                EditProfileActivity editProfile = (EditProfileActivity) target;
                Intrinsics.checkNotNullParameter(editProfile, "this$0");
                // Leaving through this button reports no changes.
                editProfile.setResult(Activity.RESULT_CANCELED);
                editProfile.finish();
                return;
            default:
                BaseTransientBottomBar snackbar = (Snackbar) target;
                // Reached only with kind 29; the snackbar dismisses itself.
                Intrinsics.checkNotNullParameter(snackbar, "$this_showStyled");
                snackbar.dismiss();
                return;
        }
    }

    /**
     * Each constructor pairs one target type with a fixed kind; a new target needs a constructor
     * with an unused number and a matching case in onClick.
     */
    public ClickListener(CreateAccountActivity createAccountActivity) {
        this.kind = 0;
        this.target = createAccountActivity;
    }

    public ClickListener(AccountDetailFragment accountDetailFragment) {
        this.kind = 1;
        this.target = accountDetailFragment;
    }

    public ClickListener(AccountFilterActivity accountFilterActivity) {
        this.kind = 2;
        this.target = accountFilterActivity;
    }

    public ClickListener(AccountsListActivity accountsListActivity) {
        this.kind = 3;
        this.target = accountsListActivity;
    }

    public ClickListener(EditAttachmentActivity editAttachmentActivity) {
        this.kind = 4;
        this.target = editAttachmentActivity;
    }

    public ClickListener(AttachmentsView attachmentsView) {
        this.kind = 5;
        this.target = attachmentsView;
    }

    public ClickListener(AttachmentSourceSheet attachmentSourceSheet) {
        this.kind = 6;
        this.target = attachmentSourceSheet;
    }

    public ClickListener(CreateContactActivity createContactActivity) {
        this.kind = 7;
        this.target = createContactActivity;
    }

    public ClickListener(ContactBusinessDetailsActivity contactBusinessDetailsActivity) {
        this.kind = 8;
        this.target = contactBusinessDetailsActivity;
    }

    public ClickListener(ContactDetailActivity contactDetailActivity) {
        this.kind = 9;
        this.target = contactDetailActivity;
    }

    public ClickListener(ContactPersonalDetailsActivity contactPersonalDetailsActivity) {
        this.kind = 10;
        this.target = contactPersonalDetailsActivity;
    }

    public ClickListener(EmailScreenView emailScreenView) {
        this.kind = 11;
        this.target = emailScreenView;
    }

    public ClickListener(SalesQuotesFilterFragment salesQuotesFilterFragment) {
        this.kind = 12;
        this.target = salesQuotesFilterFragment;
    }

    public ClickListener(CreateLineItemActivity createLineItemActivity) {
        this.kind = 13;
        this.target = createLineItemActivity;
    }

    public ClickListener(ViewCorrectionsActivity viewCorrectionsActivity) {
        this.kind = 14;
        this.target = viewCorrectionsActivity;
    }

    public ClickListener(LineItemViewImpl lineItemViewImpl) {
        this.kind = 15;
        this.target = lineItemViewImpl;
    }

    public ClickListener(FinancialItemView financialItemView) {
        this.kind = 16;
        this.target = financialItemView;
    }

    public ClickListener(VatBreakdownPresenter vatBreakdownPresenter) {
        this.kind = 17;
        this.target = vatBreakdownPresenter;
    }

    public ClickListener(DocumentsFilterFragment documentsFilterFragment) {
        this.kind = 18;
        this.target = documentsFilterFragment;
    }

    public ClickListener(VoidInvoiceActivity voidInvoiceActivity) {
        this.kind = 19;
        this.target = voidInvoiceActivity;
    }

    public ClickListener(SageWebViewActivity sageWebViewActivity) {
        this.kind = 20;
        this.target = sageWebViewActivity;
    }

    public ClickListener(SelectCountryActivity selectCountryActivity) {
        this.kind = 21;
        this.target = selectCountryActivity;
    }

    public ClickListener(CardsContainerView cardsContainerView) {
        this.kind = 22;
        this.target = cardsContainerView;
    }

    public ClickListener(FtuButtonCard ftuButtonCard) {
        this.kind = 23;
        this.target = ftuButtonCard;
    }

    public ClickListener(FtuCardView ftuCardView) {
        this.kind = 24;
        this.target = ftuCardView;
    }

    public ClickListener(CardTitleView cardTitleView) {
        this.kind = 25;
        this.target = cardTitleView;
    }

    public ClickListener(CreateProductServiceActivity createProductServiceActivity) {
        this.kind = 26;
        this.target = createProductServiceActivity;
    }

    public ClickListener(ProfileDetailFragment profileDetailFragment) {
        this.kind = 27;
        this.target = profileDetailFragment;
    }

    public ClickListener(EditProfileActivity editProfileActivity) {
        this.kind = 28;
        this.target = editProfileActivity;
    }

    /**
     * Kind 29 has no explicit case and is handled by the default branch.
     */
    public ClickListener(Snackbar snackbar) {
        this.kind = 29;
        this.target = snackbar;
    }
}
