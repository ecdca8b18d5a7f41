package profileedit

import android.view.View
import app.profile.edit.IntCallback

/**
 * Opens the region picker of the profile form: hands the picker's title to the callback that
 * starts it.
 */
class RegionClickListener(private val listener: IntCallback, private val title: Int) : View.OnClickListener {
    override fun onClick(v: View?) = listener.onSelected(title)
}
