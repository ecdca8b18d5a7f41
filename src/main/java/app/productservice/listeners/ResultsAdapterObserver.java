/*
 * Updates one of three list sections whenever its query results change, then installs a new
 * adapter over those results. Depending on the results, it shows a search helper, an empty-state
 * view or the list itself. The kind set at construction picks the section. Kind 0 uses
 * serviceContent with a ServiceItemAdapter, kind 1 uses productContent with a ProductItemAdapter,
 * and any other value uses otherContent with a ProductItemAdapter. Every branch reads the
 * fragment's search query and binding at call time, so the fragment must set both before results
 * arrive. A null binding throws UninitializedPropertyAccessException.
 */
package app.productservice.listeners;

import android.view.View;
import androidx.lifecycle.Observer;

import io.realm.RealmResults;

import app.databinding.ProductServiceListBinding;
import app.databinding.ScreenLayoutBinding;

import contextual.ui.ProductItemAdapter;
import contextual.ui.ServiceItemAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by the three list sections. Each instance must be attached to a stream of RealmResults
 * for the section its kind selects.
 */
public final class ResultsAdapterObserver implements Observer {
    /**
     * 0 selects the service section, 1 the product section and any other value the third section.
     */
    public final int kind;
    /**
     * Read on every emission for its binding, search query, financial settings, country code and
     * click listeners.
     */
    public final ProductServiceListFragment fragment;

    public ResultsAdapterObserver(ProductServiceListFragment productServiceListFragment, int i) {
        this.kind = i;
        this.fragment = productServiceListFragment;
    }

    /**
     * All three branches follow the same rules. No results with a non-empty query shows the helper
     * and hides the empty state. No results with an empty query shows the empty state and hides
     * the helper. Any results hide both and show the list, which is otherwise hidden.
     */
    @Override
    public final void onChanged(Object obj) {
        // Used by the service branch: 1 when the query has text, 0 when it is empty.
        int hasQuery;
        int kind = this.kind;
        // Used by the product branch. It starts at 0 and is set to 1 only when the query has text.
        int hasQuery2 = 0;
        // Used by the third branch. It starts at 8 and is cleared to 0 only when the query is
        // empty. Since it is only compared with 0, a value of 8 means a query is present.
        int hasQuery3 = 8;
        ProductServiceListFragment productServiceListFragment = this.fragment;
        // The cast fails with ClassCastException if this observer is attached to a LiveData whose
        // value is not a RealmResults.
        RealmResults realmResults = (RealmResults) obj;
        // Each case sets visibility first and then replaces the adapter. The list therefore ends
        // up with an adapter over the latest results even when it is hidden.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(productServiceListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(realmResults, "results");
                // The current search query decides which empty view to show. A query "ab" with
                // zero results shows the helper, while an empty query with zero results shows the
                // empty state.
                String str = productServiceListFragment.searchQuery;
                // A size of zero takes the empty path; any positive size shows the list.
                if (realmResults.size() == 0) {
                    if (str.length() <= 0) {
                        hasQuery = 0;
                    } else {
                        hasQuery = 1;
                    }
                    if (hasQuery != 0) {
                        // The binding is re-read and null-checked before each write. A null
                        // binding throws partway through, leaving earlier visibility changes
                        // applied and later ones not.
                        ScreenLayoutBinding screenLayoutBinding = productServiceListFragment.binding;
                        if (screenLayoutBinding != null) {
                            ((ProductServiceListBinding) screenLayoutBinding.serviceContent).helper.getRoot().setVisibility(View.VISIBLE);
                            ScreenLayoutBinding screenLayoutBinding2 = productServiceListFragment.binding;
                            if (screenLayoutBinding2 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding2.serviceContent).emptyStateView.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ScreenLayoutBinding screenLayoutBinding3 = productServiceListFragment.binding;
                        if (screenLayoutBinding3 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding3.serviceContent).helper.getRoot().setVisibility(View.GONE);
                            ScreenLayoutBinding screenLayoutBinding4 = productServiceListFragment.binding;
                            if (screenLayoutBinding4 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding4.serviceContent).emptyStateView.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Shared tail of the empty path: the list is hidden in both empty cases.
                    ScreenLayoutBinding screenLayoutBinding5 = productServiceListFragment.binding;
                    if (screenLayoutBinding5 != null) {
                        ((ProductServiceListBinding) screenLayoutBinding5.serviceContent).recyclerView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // With results present, both empty views are hidden before the list is made
                    // visible.
                    ScreenLayoutBinding screenLayoutBinding6 = productServiceListFragment.binding;
                    if (screenLayoutBinding6 != null) {
                        ((ProductServiceListBinding) screenLayoutBinding6.serviceContent).emptyStateView.setVisibility(View.GONE);
                        ScreenLayoutBinding screenLayoutBinding7 = productServiceListFragment.binding;
                        if (screenLayoutBinding7 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding7.serviceContent).helper.getRoot().setVisibility(View.GONE);
                            ScreenLayoutBinding screenLayoutBinding8 = productServiceListFragment.binding;
                            if (screenLayoutBinding8 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding8.serviceContent).recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // A new ServiceItemAdapter is built on every emission and replaces the previous
                // one. It takes the base currency, country code, tax-registered flag, the item and
                // service click listeners, and the results.
                ScreenLayoutBinding screenLayoutBinding9 = productServiceListFragment.binding;
                if (screenLayoutBinding9 != null) {
                    ((ProductServiceListBinding) screenLayoutBinding9.serviceContent).recyclerView
                            .setAdapter(new ServiceItemAdapter(productServiceListFragment.getFinancialSettings().getBaseCurrency(),
                            productServiceListFragment.getCountryCode(),
                            productServiceListFragment.getFinancialSettings().getTaxRegistered(),
                            productServiceListFragment.itemClickListener,
                            productServiceListFragment.serviceClickListener, realmResults));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Product branch: the same visibility rules, applied to productContent.
            case 1:
                Intrinsics.checkNotNullParameter(productServiceListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(realmResults, "results");
                String str2 = productServiceListFragment.searchQuery;
                if (realmResults.size() == 0) {
                    // A query with text sets the flag to 1; an empty query leaves it at its
                    // initial 0.
                    if (str2.length() > 0) {
                        hasQuery2 = 1;
                    }
                    if (hasQuery2 != 0) {
                        ScreenLayoutBinding screenLayoutBinding10 = productServiceListFragment.binding;
                        if (screenLayoutBinding10 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding10.productContent).helper.getRoot().setVisibility(View.VISIBLE);
                            ScreenLayoutBinding screenLayoutBinding11 = productServiceListFragment.binding;
                            if (screenLayoutBinding11 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding11.productContent).emptyStateView.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ScreenLayoutBinding screenLayoutBinding12 = productServiceListFragment.binding;
                        if (screenLayoutBinding12 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding12.productContent).helper.getRoot().setVisibility(View.GONE);
                            ScreenLayoutBinding screenLayoutBinding13 = productServiceListFragment.binding;
                            if (screenLayoutBinding13 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding13.productContent).emptyStateView.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ScreenLayoutBinding screenLayoutBinding14 = productServiceListFragment.binding;
                    if (screenLayoutBinding14 != null) {
                        ((ProductServiceListBinding) screenLayoutBinding14.productContent).recyclerView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ScreenLayoutBinding screenLayoutBinding15 = productServiceListFragment.binding;
                    if (screenLayoutBinding15 != null) {
                        ((ProductServiceListBinding) screenLayoutBinding15.productContent).emptyStateView.setVisibility(View.GONE);
                        ScreenLayoutBinding screenLayoutBinding16 = productServiceListFragment.binding;
                        if (screenLayoutBinding16 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding16.productContent).helper.getRoot().setVisibility(View.GONE);
                            ScreenLayoutBinding screenLayoutBinding17 = productServiceListFragment.binding;
                            if (screenLayoutBinding17 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding17.productContent).recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The product adapter takes the product listener first and the shared item
                // listener second. The service adapter receives the item listener first.
                ScreenLayoutBinding screenLayoutBinding18 = productServiceListFragment.binding;
                if (screenLayoutBinding18 != null) {
                    ((ProductServiceListBinding) screenLayoutBinding18.productContent).recyclerView
                            .setAdapter(new ProductItemAdapter(productServiceListFragment.getFinancialSettings().getBaseCurrency(),
                            productServiceListFragment.getCountryCode(),
                            productServiceListFragment.getFinancialSettings().getTaxRegistered(),
                            productServiceListFragment.productClickListener,
                            productServiceListFragment.itemClickListener, realmResults));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Any kind other than 0 or 1 lands here. It drives otherContent with the same adapter
            // type and listeners as kind 1.
            default:
                Intrinsics.checkNotNullParameter(productServiceListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(realmResults, "results");
                String str3 = productServiceListFragment.searchQuery;
                if (realmResults.size() == 0) {
                    // An empty query clears the flag to 0; a query of any length keeps the initial
                    // 8.
                    if (!(str3.length() > 0)) {
                        hasQuery3 = 0;
                    }
                    if (hasQuery3 != 0) {
                        ScreenLayoutBinding screenLayoutBinding19 = productServiceListFragment.binding;
                        if (screenLayoutBinding19 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding19.otherContent).helper.getRoot().setVisibility(View.VISIBLE);
                            ScreenLayoutBinding screenLayoutBinding20 = productServiceListFragment.binding;
                            if (screenLayoutBinding20 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding20.otherContent).emptyStateView.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ScreenLayoutBinding screenLayoutBinding21 = productServiceListFragment.binding;
                        if (screenLayoutBinding21 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding21.otherContent).helper.getRoot().setVisibility(View.GONE);
                            ScreenLayoutBinding screenLayoutBinding22 = productServiceListFragment.binding;
                            if (screenLayoutBinding22 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding22.otherContent).emptyStateView.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ScreenLayoutBinding screenLayoutBinding23 = productServiceListFragment.binding;
                    if (screenLayoutBinding23 != null) {
                        ((ProductServiceListBinding) screenLayoutBinding23.otherContent).recyclerView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ScreenLayoutBinding screenLayoutBinding24 = productServiceListFragment.binding;
                    if (screenLayoutBinding24 != null) {
                        ((ProductServiceListBinding) screenLayoutBinding24.otherContent).emptyStateView.setVisibility(View.GONE);
                        ScreenLayoutBinding screenLayoutBinding25 = productServiceListFragment.binding;
                        if (screenLayoutBinding25 != null) {
                            ((ProductServiceListBinding) screenLayoutBinding25.otherContent).helper.getRoot().setVisibility(View.GONE);
                            ScreenLayoutBinding screenLayoutBinding26 = productServiceListFragment.binding;
                            if (screenLayoutBinding26 != null) {
                                ((ProductServiceListBinding) screenLayoutBinding26.otherContent).recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Builds the same adapter as the product branch, bound to the third section's
                // list.
                ScreenLayoutBinding screenLayoutBinding27 = productServiceListFragment.binding;
                if (screenLayoutBinding27 != null) {
                    ((ProductServiceListBinding) screenLayoutBinding27.otherContent).recyclerView
                            .setAdapter(new ProductItemAdapter(productServiceListFragment.getFinancialSettings().getBaseCurrency(),
                            productServiceListFragment.getCountryCode(),
                            productServiceListFragment.getFinancialSettings().getTaxRegistered(),
                            productServiceListFragment.productClickListener,
                            productServiceListFragment.itemClickListener, realmResults));
                    return;
                }
                // Reached only when the binding is null at this final step.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
