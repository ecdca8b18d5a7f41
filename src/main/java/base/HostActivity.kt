package base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.util2.setBackNavigation

/** An activity that hosts a screen's views and presenters and lends them its toolbar. */
open class HostActivity : AppCompatActivity() {

    /** Makes the toolbar the screen's action bar, with the up arrow going back. */
    @JvmName("setHostToolbar")
    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setBackNavigation()
    }
}
