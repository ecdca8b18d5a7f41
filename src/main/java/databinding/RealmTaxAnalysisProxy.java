/*
 * Binds the views of layout trends_summary_view_content. inflate creates the layout and hands its
 * root to bind, which looks up each required child by id in a fixed order and stops at the first
 * one not found. The two totals are included rows that totalRow wraps as CurrencyTextBinding. The
 * empty-graph child is wrapped by TrendsEmptyGraphBinding.bind. A missing child, or a total row
 * that is not a LinearLayout holding both amountView and labelView, makes bind throw
 * NullPointerException with the resource name of the id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import app.databinding.CurrencyTextBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.overview.card.graph.trends.TrendsGraphView;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;

/**
 * View binding of layout trends_summary_view_content (a trends card's money in and out totals over its graph), in the form the Android build generates it.
 */
public final class RealmTaxAnalysisProxy implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final TextView expenseTitle;

  @NonNull
  public final TrendsGraphView graphView;

  @NonNull
  public final CurrencyTextBinding moneyInTotal;

  @NonNull
  public final CurrencyTextBinding moneyOutTotal;

  /** Shows graphView, or emptyGraph's root when the period has no data. */
  @NonNull
  public final ViewFlipper trendsGraphContainer;

  @NonNull
  public final TrendsEmptyGraphBinding emptyGraph;

  private RealmTaxAnalysisProxy(@NonNull View rootView, @NonNull TextView incomeTitle, @NonNull TextView expenseTitle, @NonNull TrendsGraphView graphView,
      @NonNull CurrencyTextBinding moneyInTotal, @NonNull CurrencyTextBinding moneyOutTotal, @NonNull ViewFlipper trendsGraphContainer, @NonNull TrendsEmptyGraphBinding emptyGraph) {
    this.rootView = rootView;
    this.incomeTitle = incomeTitle;
    this.expenseTitle = expenseTitle;
    this.graphView = graphView;
    this.moneyInTotal = moneyInTotal;
    this.moneyOutTotal = moneyOutTotal;
    this.trendsGraphContainer = trendsGraphContainer;
    this.emptyGraph = emptyGraph;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmTaxAnalysisProxy inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmTaxAnalysisProxy inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the parent supply layout params, while
    // adding happens only below, so the root is added at most once.
    View root = inflater.inflate(R.layout.trends_summary_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmTaxAnalysisProxy bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break out of the labelled block
    // the message names exactly the view that failed.
    int id;
    missingId: {
      id = R.id.incomeTitle;
      TextView incomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeTitle == null) {
        break missingId;
      }

      id = R.id.expenseTitle;
      TextView expenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (expenseTitle == null) {
        break missingId;
      }

      id = R.id.graphView;
      TrendsGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.moneyInTotal;
      // totalRow gives null both when the id is absent and when the found view is not a complete
      // total row; either way moneyInTotal is reported as missing.
      CurrencyTextBinding moneyInTotal = totalRow(ViewBindings.findChildViewById(rootView, id));
      if (moneyInTotal == null) {
        break missingId;
      }

      id = R.id.moneyOutTotal;
      CurrencyTextBinding moneyOutTotal = totalRow(ViewBindings.findChildViewById(rootView, id));
      if (moneyOutTotal == null) {
        break missingId;
      }

      id = R.id.trendsGraphContainer;
      ViewFlipper trendsGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendsGraphContainer == null) {
        break missingId;
      }

      id = R.id.emptyGraph;
      // Kept as a plain View because TrendsEmptyGraphBinding.bind takes a View and casts it to
      // LinearLayout itself.
      View emptyGraph = ViewBindings.findChildViewById(rootView, id);
      if (emptyGraph == null) {
        break missingId;
      }

      return new RealmTaxAnalysisProxy((View) rootView, incomeTitle, expenseTitle, graphView, moneyInTotal, moneyOutTotal, trendsGraphContainer, TrendsEmptyGraphBinding.bind(emptyGraph));
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The binding of an included trends_total_row (amountView over labelView), or null if absent. */
  private static CurrencyTextBinding totalRow(View row) {
    // instanceof is also false for null, so an absent row returns null here without a separate
    // null check.
    if (!(row instanceof LinearLayout)) {
      return null;
    }
    // The search runs inside this row only, so the in and out rows can reuse the same amountView
    // and labelView ids without picking up each other's views.
    CurrencyTextView amountView = row.findViewById(R.id.amountView);
    TextView labelView = row.findViewById(R.id.labelView);
    if (amountView == null || labelView == null) {
      return null;
    }
    return new CurrencyTextBinding((LinearLayout) row, amountView, labelView);
  }
}
