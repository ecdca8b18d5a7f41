/*
 * Routes a click on a QuickEntryView to that view's DocumentPresenter. One listener class serves
 * two buttons, which are told apart by the action code fixed at construction.
 */
package app.documents.presenter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action code 0 means the contact button; any other value is handled as back.
     */
    public final int action;
    public final QuickEntryView owner;

    public ActionClickListener(QuickEntryView quickEntryView, int i) {
        this.action = i;
        this.owner = quickEntryView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                QuickEntryView quickEntryView = this.owner;
                Intrinsics.checkNotNullParameter(quickEntryView, "this$0");
                DocumentPresenter listener = quickEntryView.listener;
                // The presenter is read when the click happens, so a presenter attached after this
                // listener was created still gets the event; with none attached the click is
                // dropped.
                if (listener != null) {
                    listener.onContactClicked(quickEntryView);
                    return;
                }
                return;
            }
            default: {
                QuickEntryView quickEntryView = this.owner;
                Intrinsics.checkNotNullParameter(quickEntryView, "this$0");
                DocumentPresenter listener = quickEntryView.listener;
                if (listener != null) {
                    listener.onBackClicked(quickEntryView);
                    return;
                }
                return;
            }
        }
    }
}
