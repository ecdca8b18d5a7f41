/*
 * Inflates a layout holding one title view into this LinearLayout and offers setters for its text
 * and top padding. The three pixel sizes are read once from dimension resources when the view is
 * built.
 */
package datedsections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.SimpleViewBinding
import com.zenvonor.accounting.R

/**
 * Section header showing a single line of text.
 */
class SectionHeaderView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding: SimpleViewBinding
    private val verticalMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
    private val verticalSpacingSmall = context.resources.getDimensionPixelSize(R.dimen.vertical_spacing_small)
    private val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated root the
        // only child, and the binding is taken from that root.
        val rootView = LayoutInflater.from(context).inflate(R.layout.section_header_view, this, false)
        addView(rootView)

        binding = SimpleViewBinding.bind(rootView)
    }

    fun setCompactTop(compact: Boolean) {
        if (compact) {
            // In compact mode only the top padding drops to zero; horizontal and bottom padding
            // stay the same as in the normal case, which uses the activity vertical margin on top.
            binding.titleView.setPadding(horizontalMargin, 0, horizontalMargin, verticalSpacingSmall)
        } else {
            binding.titleView.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalSpacingSmall)
        }
    }

    fun setText(value: String?) {
        // Null becomes an empty string, so a reused header never keeps the previous item's text.
        binding.titleView.text = value ?: ""
    }
}
