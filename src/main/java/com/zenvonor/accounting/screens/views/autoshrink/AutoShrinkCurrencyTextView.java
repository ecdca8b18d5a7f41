/*
 * Text view that shrinks to fit currency amounts; it creates an AmountTextFormatter bound to
 * itself, held in the public autoSizeHelper field.
 */
package com.zenvonor.accounting.screens.views.autoshrink;

import android.content.Context;
import android.util.AttributeSet;

import app.tax.formatting.AmountTextFormatter;
import app.widget.AutoShrinkTextView;

public class AutoShrinkCurrencyTextView extends AutoShrinkTextView {
    //region Fields

    public final AmountTextFormatter autoSizeHelper;

    //endregion

    //region Constructors

    public AutoShrinkCurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built after super so the formatter receives a fully constructed view.
        autoSizeHelper = new AmountTextFormatter(this);
    }

    //endregion
}
