/*
 * A DatePickerDialog with the DatePickerTheme style that passes each date change on to an optional
 * OnDatePickedListener and restyles its confirm and cancel buttons when the dialog starts. The
 * listener is a plain var set after construction, so changes made before it is set are not passed
 * on.
 */
package datepicker

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import app.analytics.DateFormatter
import com.zenvonor.accounting.R

class CustomDatePickerDialog(context: Context, onDateSetListener: DatePickerDialog.OnDateSetListener, year: Int, month: Int, day: Int)
    : DatePickerDialog(context, R.style.DatePickerTheme, onDateSetListener, year, month, day) {


    interface OnDatePickedListener {
        fun onDatePicked(year: Int, month: Int, dayOfMonth: Int)
    }

    var listener: OnDatePickedListener? = null

    /**
     * Super runs first so the dialog keeps its own date handling. The month passed on is 0-based,
     * as DatePicker gives it.
     */
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {

        super.onDateChanged(view, year, month, day)

        listener?.onDatePicked(year, month, day)
    }

    override fun onSaveInstanceState(): Bundle {
        return super.onSaveInstanceState()
    }

    /**
     * The buttons are looked up only after super.onStart. getButton can return null, so each
     * button is styled only if it exists.
     */
    override fun onStart() {
        super.onStart()

        this.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
            DateFormatter.styleButton(it, R.style.Alert_Button)
        }
        this.getButton(DialogInterface.BUTTON_NEGATIVE)?.let {
            DateFormatter.styleButton(it, R.style.Alert_Button)
        }
    }
}
