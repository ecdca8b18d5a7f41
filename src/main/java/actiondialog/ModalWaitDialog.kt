package actiondialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A modal "please wait" dialog shown while a request runs: a spinner and an optional message,
 * not cancellable by the user. [setIcon] with [Icons.success] swaps the spinner for a tick, and
 * [autoDismissBy] closes it after the given time (in milliseconds).
 */
class ModalWaitDialog(private val context: Context) {

    enum class Icons { wait, success }

    private val spinner = ProgressBar(context)
    private val tick = ImageView(context).apply {
        setImageResource(android.R.drawable.checkbox_on_background)
        visibility = View.GONE
    }
    private val message = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    private val dialog: Dialog by lazy {
        Dialog(context).apply {
            setCancelable(false)
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                val padding = (24 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                addView(spinner)
                addView(tick)
                addView(message)
            })
        }
    }

    val isShowing: Boolean get() = dialog.isShowing

    fun setText(text: CharSequence?) {
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setIcon(icon: Icons) {
        spinner.visibility = if (icon == Icons.wait) View.VISIBLE else View.GONE
        tick.visibility = if (icon == Icons.success) View.VISIBLE else View.GONE
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    /** Shows [text] under the spinner; a cancellable dialog closes on back. */
    fun show(text: CharSequence?, cancellable: Boolean) {
        setText(text)
        dialog.setCancelable(cancellable)
        show()
    }

    fun hide() = dismiss()

    fun cancel() = dismiss()

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun autoDismissBy(delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, delayMillis)
    }
}
