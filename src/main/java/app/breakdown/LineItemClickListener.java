/*
 * Forwards each click on a LoadedLineItemDataView to the line item click callback that the view
 * holds, passing along the clicked view.
 */
package app.breakdown;

import android.view.View;

import com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Both ids behave the same. The callback is read from the data view at click time, not when the
 * listener is built, so a callback set or replaced later is the one called. A null callback makes
 * the click do nothing.
 */
public final class LineItemClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; any other value runs the default branch, which does the same thing.
     */
    public final int classId;
    public final LoadedLineItemDataView dataView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                LoadedLineItemDataView loadedLineItemDataView = this.dataView;
                int i = LoadedLineItemDataView.initialValue;
                Intrinsics.checkNotNullParameter(loadedLineItemDataView, "this$0");
                Function1<View, Unit> lineItemClickListener = loadedLineItemDataView.getLineItemClickListener();
                if (lineItemClickListener != null) {
                    // The clicked view is checked non-null before the callback runs, so a null
                    // view throws and the callback is not called.
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    lineItemClickListener.invoke(view);
                    return;
                }
                return;
            default:
                LoadedLineItemDataView loadedLineItemDataView2 = this.dataView;
                Intrinsics.checkNotNullParameter(loadedLineItemDataView2, "this$0");
                Function1<View, Unit> lineItemClickListener2 = loadedLineItemDataView2.getLineItemClickListener();
                if (lineItemClickListener2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    lineItemClickListener2.invoke(view);
                    return;
                }
                return;
        }
    }

    public LineItemClickListener(LoadedLineItemDataView loadedLineItemDataView, int i) {
        this.classId = i;
        this.dataView = loadedLineItemDataView;
    }
}
