package api.impl

import android.content.Context
import android.widget.Toast

/**
 * Tells the user that an action needs a connection.
 */
object OfflineMessageHelper {

    fun showOfflineMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
