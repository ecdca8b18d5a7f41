/*
 * Fills the product-or-service detail screen from one emission of view-model data, writing
 * straight into the views held by the activity's binding. The kind chosen at construction sets
 * which data type arrives. Kind 0 casts the value to ProductData and fills the product layout.
 * Every other kind casts it to ServiceData and fills the service layout, hiding the purchase-side
 * fields. Before each view write, both branches read the activity's binding again and throw
 * UninitializedPropertyAccessException if it is still null, so values must only arrive after the
 * binding is set. A null product or service inside the data leaves every view untouched.
 */
package app.productservice.listeners;

import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.productservice.entities.RealmProduct;
import com.zenvonor.accounting.productservice.entities.RealmProductKt;
import com.zenvonor.accounting.productservice.entities.RealmService;
import com.zenvonor.accounting.productservice.screens.activity.ProductsServicesDetailActivity;
import com.zenvonor.accounting.productservice.screens.model.ProductServiceDetailViewModel;
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;

import app.databinding.ProductServicesDetailBinding;

import app.util2.UiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Observer class serves both detail streams, and the kind value routes each emission to the
 * matching branch. An instance must therefore be registered on the stream whose value type matches
 * its kind.
 */
public final class ProductServiceDetailObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 expects ProductData and any other value expects
     * ServiceData. A mismatch fails at the cast with ClassCastException.
     */
    public final int kind;
    /**
     * The screen whose binding, settings and helper methods are read on every emission.
     */
    public final ProductsServicesDetailActivity activity;

    public ProductServiceDetailObserver(ProductsServicesDetailActivity productsServicesDetailActivity, int i) {
        this.kind = i;
        this.activity = productsServicesDetailActivity;
    }

    /**
     * Runs on every emission and rewrites each field from scratch. A later emission therefore
     * replaces what an earlier one showed, including the visibility of the notes field and the
     * banner.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Product branch. Each view write is preceded by its own binding check, and the first
            // failing check throws before any later view is touched.
            case 0:
                ProductsServicesDetailActivity productsServicesDetailActivity = this.activity;
                ProductServiceDetailViewModel.ProductData productData = (ProductServiceDetailViewModel.ProductData) obj;
                // Checks the captured activity and then the emitted data for null, throwing before
                // either is used.
                Intrinsics.checkNotNullParameter(productsServicesDetailActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(productData, "data");
                RealmProduct realmProduct = productData.product;
                // A ProductData without a product skips to the final return, so the screen keeps
                // its previous content.
                if (realmProduct != null) {
                    // The binding is checked here even though setTitle does not use it, so a
                    // missing binding throws before the title changes.
                    ProductServicesDetailBinding productServicesDetailBinding = productsServicesDetailActivity.binding;
                    if (productServicesDetailBinding != null) {
                        // The product code is used both as the screen title and as the text of the
                        // code field.
                        productsServicesDetailActivity.setTitle(realmProduct.getCode());
                        ProductServicesDetailBinding productServicesDetailBinding2 = productsServicesDetailActivity.binding;
                        if (productServicesDetailBinding2 != null) {
                            productServicesDetailBinding2.codeView.setText(realmProduct.getCode());
                            ProductServicesDetailBinding productServicesDetailBinding3 = productsServicesDetailActivity.binding;
                            if (productServicesDetailBinding3 != null) {
                                productServicesDetailBinding3.descriptionView.setText(realmProduct.getDescription());
                                // The stock quantity is written only for the STOCK type. For other
                                // types the view keeps whatever text it already had.
                                if (productsServicesDetailActivity.type == ProductServiceType.STOCK) {
                                    ProductServicesDetailBinding productServicesDetailBinding4 = productsServicesDetailActivity.binding;
                                    if (productServicesDetailBinding4 != null) {
                                        // The quantity text is built from the product, with the
                                        // activity passed as the context for formatting.
                                        productServicesDetailBinding4.stockQuantityView.setText(RealmProductKt.stockQuantityText(realmProduct, productsServicesDetailActivity));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                ProductServicesDetailBinding productServicesDetailBinding5 = productsServicesDetailActivity.binding;
                                if (productServicesDetailBinding5 != null) {
                                    ReadOnlyField readOnlyField = productServicesDetailBinding5.notesField;
                                    // A null note becomes an empty string, and the field is hidden
                                    // when its text is empty, so null and "" both hide it. For
                                    // example, the notes "Fragile" have length 7 and leave the
                                    // field visible.
                                    String notes = realmProduct.getNotes();
                                    if (notes == null) {
                                        notes = "";
                                    }
                                    readOnlyField.setText(notes);
                                    UiUtilsKt.setVisible(readOnlyField, notes.length() > 0);
                                    ProductServicesDetailBinding productServicesDetailBinding6 = productsServicesDetailActivity.binding;
                                    if (productServicesDetailBinding6 != null) {
                                        // The sales price and its tax-included flag come from the
                                        // view-model data rather than the entity. Currency and
                                        // country come from the activity's settings.
                                        productServicesDetailBinding6.salesPriceField.setAmount(productData.price, productsServicesDetailActivity.getFinancialSettings().getBaseCurrency(), productsServicesDetailActivity.getCountryCode(), productData.taxIncluded);
                                        ProductServicesDetailBinding productServicesDetailBinding7 = productsServicesDetailActivity.binding;
                                        if (productServicesDetailBinding7 != null) {
                                            // taxRateText turns a stored rate into display text;
                                            // the sales rate and the purchase rate both go through
                                            // it.
                                            productServicesDetailBinding7.salesTaxRateView.setText(productsServicesDetailActivity.taxRateText(realmProduct.getSalesTaxRate()));
                                            ProductServicesDetailBinding productServicesDetailBinding8 = productsServicesDetailActivity.binding;
                                            if (productServicesDetailBinding8 != null) {
                                                productServicesDetailBinding8.purchaseTaxRateView.setText(productsServicesDetailActivity.taxRateText(realmProduct.getPurchaseTaxRate()));
                                                ProductServicesDetailBinding productServicesDetailBinding9 = productsServicesDetailActivity.binding;
                                                if (productServicesDetailBinding9 != null) {
                                                    // Ledger account names are taken already resolved
                                                    // from the data object, not looked up from the
                                                    // product.
                                                    productServicesDetailBinding9.salesLedgerView.setText(productData.salesLedgerAccountName);
                                                    ProductServicesDetailBinding productServicesDetailBinding10 = productsServicesDetailActivity.binding;
                                                    if (productServicesDetailBinding10 != null) {
                                                        productServicesDetailBinding10.purchaseLedgerView.setText(productData.purchaseLedgerAccountName);
                                                        ProductServicesDetailBinding productServicesDetailBinding11 = productsServicesDetailActivity.binding;
                                                        if (productServicesDetailBinding11 != null) {
                                                            // The cost price is always shown with a tax-included
                                                            // flag of false, unlike the sales price, whose flag
                                                            // comes from the data.
                                                            productServicesDetailBinding11.costPriceField.setAmount(realmProduct.getCostPrice(), productsServicesDetailActivity.getFinancialSettings().getBaseCurrency(), productsServicesDetailActivity.getCountryCode(), false);
                                                            ProductServicesDetailBinding productServicesDetailBinding12 = productsServicesDetailActivity.binding;
                                                            if (productServicesDetailBinding12 != null) {
                                                                ContextualBanner contextualBanner = productServicesDetailBinding12.contextualMessage;
                                                                Intrinsics.checkNotNullExpressionValue(contextualBanner, "binding.contextualMessage");
                                                                // The contextual banner is visible only while the
                                                                // product is used on a recurring invoice, and hidden
                                                                // otherwise.
                                                                UiUtilsKt.setVisible(contextualBanner, realmProduct.getUsedOnRecurringInvoice());
                                                                // The product branch always hides the OSS field,
                                                                // which only the service branch fills.
                                                                UiUtilsKt.setVisible(productServicesDetailBinding12.ossServiceField, false);
                                                                return;
                                                            }
                                                            // Each of these calls throws
                                                            // UninitializedPropertyAccessException for
                                                            // "binding". Because the call already throws, the
                                                            // following throw null is never reached.
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the product is null.
                return;
            // Service branch, taken for any kind other than 0. It fills the same shared fields as
            // the product branch but has no stock quantity, cost price, purchase tax rate or
            // purchase ledger.
            default:
                ProductsServicesDetailActivity productsServicesDetailActivity2 = this.activity;
                ProductServiceDetailViewModel.ServiceData serviceData = (ProductServiceDetailViewModel.ServiceData) obj;
                Intrinsics.checkNotNullParameter(productsServicesDetailActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(serviceData, "data");
                RealmService realmService = serviceData.service;
                // A null service leaves the screen unchanged.
                if (realmService != null) {
                    ProductServicesDetailBinding productServicesDetailBinding13 = productsServicesDetailActivity2.binding;
                    if (productServicesDetailBinding13 != null) {
                        productsServicesDetailActivity2.setTitle(realmService.getCode());
                        ProductServicesDetailBinding productServicesDetailBinding14 = productsServicesDetailActivity2.binding;
                        if (productServicesDetailBinding14 != null) {
                            productServicesDetailBinding14.codeView.setText(realmService.getCode());
                            ProductServicesDetailBinding productServicesDetailBinding15 = productsServicesDetailActivity2.binding;
                            if (productServicesDetailBinding15 != null) {
                                productServicesDetailBinding15.descriptionView.setText(realmService.getDescription());
                                ProductServicesDetailBinding productServicesDetailBinding16 = productsServicesDetailActivity2.binding;
                                if (productServicesDetailBinding16 != null) {
                                    ReadOnlyField readOnlyField2 = productServicesDetailBinding16.notesField;
                                    String notes2 = realmService.getNotes();
                                    // Same rule as for products: a null note becomes empty text
                                    // and hides the field.
                                    if (notes2 == null) {
                                        notes2 = "";
                                    }
                                    readOnlyField2.setText(notes2);
                                    UiUtilsKt.setVisible(readOnlyField2, notes2.length() > 0);
                                    ProductServicesDetailBinding productServicesDetailBinding17 = productsServicesDetailActivity2.binding;
                                    if (productServicesDetailBinding17 != null) {
                                        // The service's rate fills the sales price field, with the
                                        // tax-included flag taken from the data.
                                        productServicesDetailBinding17.salesPriceField.setAmount(serviceData.rate, productsServicesDetailActivity2.getFinancialSettings().getBaseCurrency(), productsServicesDetailActivity2.getCountryCode(), serviceData.taxIncluded);
                                        ProductServicesDetailBinding productServicesDetailBinding18 = productsServicesDetailActivity2.binding;
                                        if (productServicesDetailBinding18 != null) {
                                            productServicesDetailBinding18.salesTaxRateView.setText(productsServicesDetailActivity2.taxRateText(realmService.getSalesTaxRate()));
                                            ProductServicesDetailBinding productServicesDetailBinding19 = productsServicesDetailActivity2.binding;
                                            if (productServicesDetailBinding19 != null) {
                                                // The service branch writes only the sales ledger.
                                                productServicesDetailBinding19.salesLedgerView.setText(serviceData.salesLedgerAccountName);
                                                ProductServicesDetailBinding productServicesDetailBinding20 = productsServicesDetailActivity2.binding;
                                                if (productServicesDetailBinding20 != null) {
                                                    ContextualBanner contextualBanner2 = productServicesDetailBinding20.contextualMessage;
                                                    Intrinsics.checkNotNullExpressionValue(contextualBanner2, "binding.contextualMessage");
                                                    UiUtilsKt.setVisible(contextualBanner2, realmService.getUsedOnRecurringInvoice());
                                                    // The cost price, purchase tax rate section and
                                                    // purchase ledger section are hidden on every
                                                    // service emission. They are never made visible
                                                    // again in this branch.
                                                    UiUtilsKt.setVisible(productServicesDetailBinding20.costPriceField, false);
                                                    UiUtilsKt.setVisible(productServicesDetailBinding20.purchaseTaxRateSection, false);
                                                    UiUtilsKt.setVisible(productServicesDetailBinding20.purchaseLedgerSection, false);
                                                    ProductServicesDetailBinding productServicesDetailBinding21 = productsServicesDetailActivity2.binding;
                                                    if (productServicesDetailBinding21 != null) {
                                                        ReadOnlyField readOnlyField3 = productServicesDetailBinding21.ossServiceField;
                                                        // The OSS field shows the localized yes or no string
                                                        // for the service's flag; a true flag picks
                                                        // R.string.yes.
                                                        String string = productsServicesDetailActivity2.getString(realmService.getOssService() ? R.string.yes : R.string.no);
                                                        Intrinsics.checkNotNullExpressionValue(string, "getString(if (service.os\u2026ing.yes else R.string.no)");
                                                        readOnlyField3.setText(string);
                                                        // Ends the service branch after its last view write.
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Reached when the binding is null at the first check of the service branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
