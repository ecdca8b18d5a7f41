package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.overview.card.graph.trends.TrendsGraphView;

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

  private RealmTaxAnalysisProxy(@NonNull View rootView, @NonNull TextView incomeTitle, @NonNull TextView expenseTitle, @NonNull TrendsGraphView graphView) {
    this.rootView = rootView;
    this.incomeTitle = incomeTitle;
    this.expenseTitle = expenseTitle;
    this.graphView = graphView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmTaxAnalysisProxy inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmTaxAnalysisProxy inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trends_summary_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmTaxAnalysisProxy bind(@NonNull View rootView) {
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

      return new RealmTaxAnalysisProxy((View) rootView, incomeTitle, expenseTitle, graphView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

