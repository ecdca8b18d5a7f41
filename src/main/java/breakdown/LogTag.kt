package breakdown

import android.graphics.Point
import android.view.View
import com.zenvonor.accounting.transactions.screens.views.EditPaymentLinesView
import com.zenvonor.accounting.transactions.screens.views.PaymentLinesView
import com.zenvonor.accounting.transactions.screens.views.PaymentListItemView

/**
 * The options button of one payment line row: tells the lines view's listener which line it is
 * and where on the screen the button stands, so the options menu opens beside it.
 */
class LogTag private constructor(
    private val row: PaymentListItemView,
    private val onOptions: (Int, Point) -> Unit,
    private val position: Int
) : View.OnClickListener {

    constructor(row: PaymentListItemView, linesView: PaymentLinesView, position: Int) :
        this(row, { p, point -> linesView.listener?.onOptionsClick(p, point) }, position)

    constructor(row: PaymentListItemView, linesView: EditPaymentLinesView, position: Int) :
        this(row, { p, point -> linesView.listener?.onOptionsClick(p, point) }, position)

    override fun onClick(view: View) {
        val location = IntArray(2)
        row.optionsButton.getLocationOnScreen(location)
        onOptions(position, Point(location[0], location[1]))
    }
}
