package datepicker

import cp.e_2

/**
 * Date range and choice for a picker; maxDate and currentDate are optional.
 */
internal data class DatePickerData(val selectedDate: e_2,
                                   val minDate: e_2?,
                                   val maxDate: e_2? = null,
                                   var currentDate: e_2? = null)
