/*
 * A parcelable menu option that carries label and icon resource ids and a key. Parcelize lets a
 * list of options travel in a Bundle, as MenuSheetFragment.instance does, and createView turns the
 * option into a DrawableMenuOptionView row.
 */
package app.ui.clicks

import android.content.Context
import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

@Parcelize
data class FabGroupMenuOption(
    override val textResId: Int,
    override val fabGroupTextResId: Int?,
    override val drawableResId: Int,
    override val fabGroupDrawableResId: Int?,
    override val key: String
) : FabOption, Parcelable {

    /**
     * Only drawableResId and textResId go into the row; the fabGroup pair is not used here.
     */
    override fun createView(context: Context): View {
        return DrawableMenuOptionView.create(
            context,
            drawableResId,
            textResId
        )
    }

}
