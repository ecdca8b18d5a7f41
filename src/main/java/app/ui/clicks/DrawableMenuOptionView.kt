/*
 * A row view holding an icon and a label, inflated from a layout. create fills both parts from
 * resource ids and is how a menu option becomes the row that MenuSheetFragment lists.
 */
package app.ui.clicks

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R

class DrawableMenuOptionView(context: android.content.Context, attrs: AttributeSet?, ignoreThis: Int) : LinearLayout(context) {

    val imageView: ImageView
    val titleView: TextView

    /**
     * The layout is inflated into this view itself, so the two children can only be looked up
     * after inflate returns.
     */
    init {
        inflate(context, R.layout.view_drawable_menu_option, this)
        imageView = findViewById(R.id.drawable_menu_option_image_view)
        titleView = findViewById(R.id.drawable_menu_option_text)
    }

    companion object {
        /**
         * Both ids are resolved through the given context, so they must exist in the resources it
         * can reach.
         */
        fun create(context: Context, iconResId: Int, textResId: Int): DrawableMenuOptionView {
            val view = DrawableMenuOptionView(context, null, 2)
            view.titleView.text = context.getString(textResId)
            view.imageView.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
            return view
        }
    }
}
