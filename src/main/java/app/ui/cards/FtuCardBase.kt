/*
 * Base for first-time-use cards: a rounded CardView whose header supplies the title, subtitle and
 * a check box. The header is bound around the body that each subclass inflates. Enabling changes
 * propagate to the header and then to the subclass through onEnabledChanged.
 */
package app.ui.cards

import android.content.Context
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.databinding.FragmentDocumentsBinding
import androidx.viewbinding.ViewBinding
import com.zenvonor.accounting.R

abstract class FtuCardBase(
    context: Context, @StringRes title: Int, @StringRes subtitle: Int
) :
    CardView(context, null) {
    lateinit var headerBinding: FragmentDocumentsBinding
    var actionListener: CardActionListener? = null

    abstract fun getBodyBinding(): ViewBinding


    fun setCheckClickable(clickable: Boolean) {
        headerBinding.checkBox.isClickable = clickable
    }

    /**
     * getBodyBinding is called here, while the subclass is still uninitialised. Subclasses must
     * therefore create their body lazily inside that method.
     */
    init {
        headerBinding = FragmentDocumentsBinding.bindFtuCardLayout(getBodyBinding().root)
        headerBinding.titleView.setText(title)
        headerBinding.subtitleView.setText(subtitle)
        headerBinding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this))
        radius =
            resources.getDimensionPixelSize(R.dimen.edit_fields_background_radius).toFloat()
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        headerBinding.subtitleView.isEnabled = enabled
        // Only disabling touches the check box. Enabling the card leaves it as it was.
        if (!enabled)
            headerBinding.checkBox.isEnabled = false
        onEnabledChanged(enabled)
    }

    abstract fun onEnabledChanged(enabled: Boolean)


}
