/*
 * Holds a selected date with optional min and max bounds and a mutable current date. maxDate and
 * currentDate default to null.
 */
package datepicker

import org.threeten.bp.LocalDate

data class DatePickerData(val selectedDate: LocalDate,
                                   val minDate: LocalDate?,
                                   val maxDate: LocalDate? = null,
                                   var currentDate: LocalDate? = null)
