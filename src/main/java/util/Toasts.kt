package util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows a short toast with the given message. */
fun showToast(context: Context, @StringRes res: Int) = Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
