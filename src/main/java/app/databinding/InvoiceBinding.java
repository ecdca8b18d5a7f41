package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.overview.card.CardsContainerView;
import com.zenvonor.accounting.overview.card.ftu.FtuCardStack;
import com.zenvonor.accounting.overview.card.graph.pager.ViewPagerDotsView;
import com.zenvonor.accounting.overview.card.graph.trends.TrendsSummaryView;
import com.zenvonor.accounting.profile.screens.details.ProfileDetailView;
import com.zenvonor.accounting.screens.views.CenteredLinkFieldView;
import com.zenvonor.accounting.screens.views.recyclerviews.CustomRecyclerView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A two-view binding whose kind comes from the constructor used. Kinds 0, 6, 8 and 16 have no
 * constructor here, and the default branch of getRoot handles kind 19.
 */
public final class InvoiceBinding implements ViewBinding {
  public final Object content;
  public final int kind;
  public final Object extra;
  public final Object root;

  @Override
  public View getRoot() {
    switch (kind) {
      default:
        return getContainer();
      case 18:
        // Kind 18 keeps the root view in extra, because its constructor rotates the three
        // arguments.
        return (View) extra;
      case 16:
        return getContainer();
      case 7:
        return getFrame();
      case 10:
        return getFrame();
      case 9:
        return getContainer();
      case 8:
        return getContainer();
      case 6:
        return getContainer();
      case 5:
        return getContainer();
      case 4:
        return getContainer();
      case 17:
        return getContainer();
      case 2:
        return getContainer();
      case 15:
    return (ConstraintLayout) root;
      case 1:
        return getContainer();
      case 3:
        return (CoordinatorLayout) root;
      case 0:
        return getContainer();
      case 14:
    return getFrame();
      case 13:
    return getContainer();
      case 12:
        return getContainer();
      case 11:
        return (RelativeLayout) root;
    }
  }

  public FrameLayout getFrame() {
    switch (kind) {
        // Only valid for kinds whose root is a FrameLayout (7, 10 and 14); any other kind throws
        // ClassCastException.
        default: return (FrameLayout) root;
      case 7:
        return (FrameLayout) root;
      case 10:
        return (FrameLayout) root;
    }
  }

  public LinearLayout getContainer() {
    switch (kind) {
        // Only valid for kinds whose root is a LinearLayout. getRoot sends kind 19 here through
        // its default branch.
        default: return (LinearLayout) root;
      case 9:
        return (LinearLayout) root;
      case 8:
        return (LinearLayout) root;
      case 6:
        return (LinearLayout) root;
      case 5:
        return (LinearLayout) root;
      case 4:
        return (LinearLayout) root;
      case 17:
        return (LinearLayout) root;
      case 2:
        return (LinearLayout) root;
      case 1:
        return (LinearLayout) root;
      case 16:
        return (LinearLayout) root;
      case 13:
        return (LinearLayout) root;
      case 0:
        return (LinearLayout) root;
      case 12:
        return (LinearLayout) root;
    }
  }

  public static InvoiceBinding bind(View rootView) {
    // The layouts bound here: the overview page (kind 10: the cards under the pull to refresh),
    // the graphs pager (its pages and dots), else the payments section below.
    CardsContainerView cards = ViewBindings.findChildViewById(rootView, R.id.overviewCardsContainer);
    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.overviewSwipeRefresh);
    if (cards != null && swipeRefresh != null) {
      return new InvoiceBinding((FrameLayout) rootView, cards, swipeRefresh);
    }
    TrendsSummaryView trendsSummary = ViewBindings.findChildViewById(rootView, R.id.trendsSummary);
    TextView trendsPeriodTitle = ViewBindings.findChildViewById(rootView, R.id.trendsPeriodTitle);
    if (trendsSummary != null && trendsPeriodTitle != null) {
      return new InvoiceBinding(rootView, trendsSummary, trendsPeriodTitle);
    }
    ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.graphsViewPager);
    ViewPagerDotsView dots = ViewBindings.findChildViewById(rootView, R.id.graphsPagerDots);
    if (pager != null && dots != null) {
      return new InvoiceBinding((LinearLayout) rootView, pager, dots);
    }
    int id;
    // id always holds the view that was last looked up. That way the exception names the first
    // required view that is missing.
    id = R.id.details;
    View details = ViewBindings.findChildViewById(rootView, R.id.details);
    if (details != null) {
      // The details view serves as both the root and the content of its nested binding.
      DualLayoutBinding detailsBinding = new DualLayoutBinding((LinearLayout) details, (LinearLayout) details, 1);
      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, R.id.summary);
      if (summary != null) {
        CenteredLinkFieldView invoicePaymentsSummary = (CenteredLinkFieldView) ViewBindings.findChildViewById(summary, R.id.invoicePaymentsSummary);
        if (invoicePaymentsSummary == null) {
          // A missing child inside summary is reported by its own id, not the summary's id.
          String missingId = summary.getResources().getResourceName(R.id.invoicePaymentsSummary);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        InvoiceBinding summaryBinding = new InvoiceBinding((FrameLayout) summary, invoicePaymentsSummary, (FrameLayout) summary);
        return new InvoiceBinding((LinearLayout) rootView, detailsBinding, summaryBinding);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InvoiceBinding bindInvoiceDate(View rootView) {
    int id = R.id.invoiceDateSectionTitle;
    TextView invoiceDateSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.invoiceDateSectionTitle);
    if (invoiceDateSectionTitle != null) {
      id = R.id.invoiceDateValue;
      TextView invoiceDateValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.invoiceDateValue);
      if (invoiceDateValue != null) {
        return new InvoiceBinding((FrameLayout) rootView, invoiceDateSectionTitle, invoiceDateValue);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public InvoiceBinding(LinearLayout root, InvoiceDateSectionBinding content, LinearLayout extra2) {
    this.kind=19;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, DualLayoutBinding content, InvoiceBinding extra2) {
    this.kind=13;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(FrameLayout root, TextView content, TextView extra2) {
    this.kind=7;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, View content, ToolbarBindingHolder extra2) {
    this.kind=2;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(FrameLayout root, CardsContainerView content, SwipeRefreshLayout extra2) {
    this.kind=10;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(FrameLayout root, CenteredLinkFieldView content, FrameLayout extra2) {
    this.kind=14;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, ImageView content, TextView extra2) {
    this.kind=17;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, LinearLayout content, ToolbarStatusLayout extra2) {
    this.kind=5;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, TextView content, FtuCardStack extra2) {
    this.kind=12;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, Toolbar content, WebView extra2) {
    this.kind=4;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, ViewPager content, ViewPagerDotsView extra2) {
    this.kind=9;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(RelativeLayout root, AppCompatCheckBox content, TextView extra2) {
    this.kind=11;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(ConstraintLayout root, TextView content, ImageView extra2) {
    this.kind=15;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(CoordinatorLayout root, CustomRecyclerView content, ToolbarStatusLayout extra2) {
    this.kind=3;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  public InvoiceBinding(LinearLayout root, ProfileDetailView content, ToolbarStatusLayout extra2) {
    this.kind=1;
    this.content = content;
    this.root = root;
    this.extra = extra2;
  }

  /**
   * The arguments are stored in a different order: root goes to extra, content to root, and extra2
   * to content. getRoot returns extra for this kind for that reason.
   */
  public InvoiceBinding(View root, TrendsSummaryView content, TextView extra2) {
    this.kind=18;
    this.extra = root;
    this.root = content;
    this.content = extra2;
  }

  /** Kind 5, layout activity_view_corrections (a document's corrections). */
  public static InvoiceBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_view_corrections, null, false);
    int id = R.id.documentsList;
    LinearLayout documentsList = ViewBindings.findChildViewById(root, id);
    if (documentsList != null) {
      id = R.id.toolbar_status_layout;
      ToolbarStatusLayout toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar != null) {
        return new InvoiceBinding((LinearLayout) root, documentsList, toolbar);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /** The screen's toolbar, for the kinds that hold one in extra. */
  public ToolbarStatusLayout getToolbarStatusLayout() {
    return extra instanceof ToolbarStatusLayout ? (ToolbarStatusLayout) extra : null;
  }

  /** Kind 5: the section that holds the corrections list. */
  public LinearLayout getDocumentCorrectionsContainer() {
    return ViewBindings.findChildViewById(getRoot(), R.id.documentCorrectionsContainer);
  }

  /** Kind 5: the rows of the corrections. */
  public LinearLayout getDocumentsList() {
    return (LinearLayout) content;
  }

  /** Kind 18 (a trends graph, trends_graph_view): the graph with its summary. */
  public TrendsSummaryView getSummary() {
    return (TrendsSummaryView) root;
  }

  /** Kind 18: the title naming the period (this week, month or year). */
  public TextView getTrendsPeriodTitle() {
    return (TextView) content;
  }
}
