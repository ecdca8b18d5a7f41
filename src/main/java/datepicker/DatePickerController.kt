/*
 * Opens a CustomDatePickerDialog on the selected date, or on today when none is set, limited by
 * the optional min and max dates. It reports to DatePickerListener as date strings from
 * DateFormatter.format: onDateSelected for every change, onDateAccepted on confirm and
 * onDialogCancelled on cancel. Confirming also stores the date in selectedDate, so the next show
 * opens on it. Each show builds a new dialog and replaces the one kept for dismiss.
 */
package datepicker

import accounts.list.callbacks.DispatchingClickListener
import android.content.Context
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.DatePicker
import app.analytics.DateFormatter
import org.threeten.bp.LocalDate

class DatePickerController(
        private val context: Context,
        private var selectedDate: LocalDate?,
        private val minDate: LocalDate?,
        private val maxDate: LocalDate?,
        private val dateSelectedListener: DatePickerListener?
) {

    /**
     * Builds a controller with no upper date limit, and it needs a non-null start date and
     * listener.
     */
    constructor(context: Context, preSelectedDate: LocalDate, minDate: LocalDate?, dateSelectedListener: DatePickerListener)
        : this(context, preSelectedDate, minDate, null, dateSelectedListener)


    /**
     * This is the dialog from the latest show. It is null before the first show, so dismiss does
     * nothing until then.
     */
    private var dialog: CustomDatePickerDialog? = null

    /** The listener told of the chosen date or of a cancel. */
    val listener: DatePickerListener? get() = dateSelectedListener

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {

        // With no selected date, LocalDate.now() gives the starting date.
        val date = selectedDate ?: LocalDate.now()

        val initialDate = intArrayOf(date.year, date.monthValue, date.dayOfMonth)

        // DatePickerDialog months start at 0 while LocalDate months start at 1, so 1 is taken off here
        // and added back in onDatePicked.
        val d2 = CustomDatePickerDialog(context, DateSetListener(this), initialDate[0], initialDate[1] - 1, initialDate[2])
        dialog = d2

        // The limits are set as epoch milliseconds taken from the Date that DateFormatter.toDate
        // returns.
        minDate?.let {
            d2.datePicker.minDate = DateFormatter.toDate(minDate).time
        }

        maxDate?.let {
            d2.datePicker.maxDate = DateFormatter.toDate(maxDate).time
        }
        d2.setCancelable(true)
        d2.setCanceledOnTouchOutside(true)
        d2.setOnCancelListener(DialogCancelListener(this))
        d2.show()

        // The button is looked up after show(), since the dialog makes its buttons when shown. Its
        // click then goes to a DispatchingClickListener built with this controller and the dialog.
        val cancelButton = d2.getButton(DialogInterface.BUTTON_NEGATIVE)
        cancelButton.setOnClickListener(DispatchingClickListener(this, d2))

        // The listener is attached after show, so only changes from then on reach onDateSelected.
        // The month + 1 turns the picker's 0-based month back to LocalDate's 1-based month. For
        // example, year Y, month 2, day 5 gives LocalDate.of(Y, 3, 5).
        d2.listener = object : CustomDatePickerDialog.OnDatePickedListener {
            override fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
                val newDate = LocalDate.of(year, month + 1, dayOfMonth)
                this@DatePickerController.dateSelectedListener?.onDateSelected(DateFormatter.format(newDate))
            }

        }
    }

    /** Confirming the dialog accepts the picked date. */
    private class DateSetListener(private val controller: DatePickerController) : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // The date is stored before it is reported, so the !! on the next line reads the value
            // just set.
            controller.selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
            controller.dateSelectedListener?.onDateAccepted(DateFormatter.format(controller.selectedDate!!))
        }
    }

    /**
     * This fires for cancels by the back key or a touch outside, which show enables with
     * setCancelable and setCanceledOnTouchOutside.
     */
    private class DialogCancelListener(private val controller: DatePickerController) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            controller.dateSelectedListener?.onDialogCancelled()
        }
    }
}
