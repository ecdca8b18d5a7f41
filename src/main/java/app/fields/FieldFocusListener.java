/*
 * One focus listener serves five input widget types. Each constructor records the target and a
 * kind code, and onFocusChange switches on that code to run the matching widget's focus handling.
 * Discount and number fields restyle only while enabled, and text fields hand off to a static
 * handler. VAT fields switch between an active style and a normal style. The number input view
 * swaps between editing text and display text.
 */
package app.fields;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zenvonor.accounting.screens.views.discountfield.DiscountField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView;
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField;

import app.util2.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FieldFocusListener implements View.OnFocusChangeListener  {
      
    /**
     * Picks the branch in onFocusChange: 0 discount, 1 text input, 2 number field, 3 number input
     * view; 4, the VAT field, reaches the default branch.
     */
    public final int kind;
    public final Object target;
    
    public FieldFocusListener(DiscountField target) {
        this.kind = 0;
        this.target = target;
    }
    
    public FieldFocusListener(NumberField target) {
        this.kind = 2;
        this.target = target;
    }
    
    public FieldFocusListener(NumberInputView target) {
        this.kind = 3;
        this.target = target;
    }
    
    public FieldFocusListener(TextInputField target) {
        this.kind = 1;
        this.target = target;
    }
    
    public FieldFocusListener(VatNumberField target) {
        this.kind = 4;
        this.target = target;
    }
    

    public void onFocusChange(View view, boolean focused) {
        switch (kind)   {
            case 0: {
                DiscountField field = (DiscountField)target;
                int noValue = DiscountField.NO_VALUE;
                // Kotlin null check that fails fast if the stored target is null.
                Intrinsics.checkNotNullParameter(field, "this$0");
                if (field.isEnabled()) {
                    field.updateAppearance(focused);
                }
            } break;
            case 1: {
                TextInputField.handleFocusChange((TextInputField)target, view, focused);
            } break;
            case 2: {
                NumberField field2 = (NumberField)target;
                int noValue = NumberField.NO_VALUE;
                Intrinsics.checkNotNullParameter(field2, "this$0");
                // The enabled state comes from the inner number input view, not from the field
                // itself.
                if (field2.getNumberInputView().isEnabled()) {
                    field2.setState(focused);
                }
            } break;
            case 3: {
                NumberInputView inputView = ((NumberInputView)target);
                int noValue = NumberInputView.NO_VALUE;
                Intrinsics.checkNotNullParameter(inputView, "this$0");
                // The view's own focus listener is told first, whether or not the view is enabled.
                View.OnFocusChangeListener onFocusChangeListener = inputView.getOnFocusChangeListener();
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(inputView, focused);
                }
                if (inputView.isEnabled()) {
                    if (focused) {
                        double value = inputView.getValue();
                        // Zero shows as an empty box, so the user types into a blank field instead
                        // of first deleting a 0.
                        if (value == 0.0d) {
                            inputView.getEditText().setText("");
                        } else {
                            inputView.getEditText().setText(inputView.getEditFormat().format(value));
                        }
                        // The text is set before the watcher is attached, so the watcher never
                        // sees this programmatic change.
                        TextWatcher watcher = inputView.getTextWatcher();
                        inputView.getEditText().addTextChangedListener(watcher);
                        Context context = inputView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "this@NumberInputView.context");
                        UiUtilsKt.showKeyboard(context, inputView.getEditText());
                    } else {
                        // The watcher is removed before the display-format text is written, so
                        // that write is not reported to it; the next focus attaches it again.
                        TextWatcher watcher2 = inputView.getTextWatcher();
                        inputView.getEditText().removeTextChangedListener(watcher2);
                        inputView.getEditText().setText(inputView.getDisplayFormat().format(inputView.getValue()));
                    }
                    CharSequence text = inputView.getEditText().getText();
                    Intrinsics.checkNotNullExpressionValue(text, "numberView.text");
                    // When there is text, the caret moves to the end, e.g. after "12.5" it sits at
                    // index 4.
                    if (!(text.length() <= 0)) {
                        EditText editText = inputView.getEditText();
                        editText.setSelection(editText.getText().length());
                    }
                } 
            } break;
            default: {
                VatNumberField field3 = (VatNumberField) target;
                int noValue = VatNumberField.NO_VALUE;
                Intrinsics.checkNotNullParameter(field3, "this$0");
                if (focused) {
                    field3.showActiveStyle();
                } else {
                    field3.updateStyle();
                }
            } break;
        }
        
    }


}
