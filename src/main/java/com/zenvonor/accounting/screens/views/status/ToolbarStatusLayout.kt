/*
 * An app bar that inflates a toolbar together with an offline status bar and a download status
 * bar, and exposes properties that forward to them. The offline text and visibility are passed
 * straight to the offline bar, whose own setters decide when the text appears. The colour is kept
 * here and pushed to both bars. When styled attributes are present, init sets the colour,
 * visibility and text from them.
 */
package com.zenvonor.accounting.screens.views.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.databinding.ViewToolbarStatusLayoutBinding
import app.ui.styleables.StyleableIds
import app.util2.isViewVisible
import app.util2.setVisible
import com.google.android.material.appbar.AppBarLayout
import com.zenvonor.accounting.R

class ToolbarStatusLayout
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : AppBarLayout(context, attrs) {
        // Declared before the init block, so the binding exists by the time init runs the setters
        // that use it.
        private val binding =
            ViewToolbarStatusLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
            )

        var offlineBarText: String?
            get() = binding.offlineStatusBar.statusBarText
            set(value) {
                binding.offlineStatusBar.statusBarText = value
            }

        var offlineBarVisible: Boolean
            get() = binding.offlineStatusBar.isViewVisible()
            // The JvmName gives this setter a different JVM name so it does not clash with the
            // explicit setOfflineBarVisible function; the colour and isOfflineBarVisible setters
            // are renamed for the same reason.
            @JvmName("assignOfflineBarVisible")
            set(value) {
                binding.offlineStatusBar.setVisible(value)
            }

        // This initial value reaches the bars only through the setter, which init runs only when
        // attrs are given.
        var offlineBarColor: Int = ContextCompat.getColor(context, R.color.status_bar_primary_accent)
            @JvmName("assignOfflineBarColor")
            set(value) {
                field = value
                binding.offlineStatusBar.setBackgroundColor(field)
                binding.downloadStatusBar.setBackgroundColor(field)
            }

        /** The same flag under the name some screens read. */
        var isOfflineBarVisible: Boolean
            get() = offlineBarVisible
            @JvmName("assignIsOfflineBarVisible")
            set(value) {
                offlineBarVisible = value
            }

        // The screens show and colour the offline bar through these calls.
        fun setOfflineBarVisible(visible: Boolean) {
            offlineBarVisible = visible
        }

        fun setOfflineBarColor(color: Int) {
            offlineBarColor = color
        }

        // Each lazy lookup searches this view's hierarchy on first access and reuses the found
        // view afterwards.
        private val toolbarLazy = lazy { findViewById<Toolbar>(R.id.toolbar) }
        val toolbar: Toolbar get() = toolbarLazy.value

        private val offlineBarLazy = lazy { findViewById<OfflineStatusBar>(R.id.offline_status_bar) }
        val offlineBar: OfflineStatusBar get() = offlineBarLazy.value

        init {
            if (attrs != null) {
                val array =
                    context.theme
                        .obtainStyledAttributes(
                            attrs,
                            StyleableIds.ToolbarStatusLayout,
                            0,
                            0,
                        )
                try {
                    offlineBarColor = array.getColor(0, offlineBarColor)
                    // Visibility is set before the text because the offline bar applies new text
                    // at once only while it is visible; when this flag is true, the attribute text
                    // then shows immediately.
                    offlineBarVisible = array.getBoolean(2, false)
                    array.getText(1)?.let { offlineBarText = it.toString() }
                } finally {
                    array.recycle()
                    invalidate()
                    requestLayout()
                }
            }
        }
    }
