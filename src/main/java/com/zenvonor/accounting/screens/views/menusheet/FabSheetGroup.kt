/*
 * Shows a floating action button that either runs a single visible option directly or opens a menu
 * sheet listing all visible options, and forwards the chosen option key to a listener. configure
 * stores the options, marks every one visible and calls updateFab. Depending on how many options
 * are visible, updateFab hides the button, extends it with that option's label and icon, or
 * shrinks it to an add icon. applyVisibilityUpdates changes visibility per key afterwards and
 * pushes the new list to an open sheet. The sheet reports choices and dismissal back through
 * MenuSheetListener, and dismissal clears the sheet reference.
 */
package com.zenvonor.accounting.screens.views.menusheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import featureflags.DebugFlag
import app.util2.findActivity
import app.util2.setVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import app.ui.clicks.FabAnimator
import app.ui.clicks.FabOption
import app.ui.clicks.MenuSheetFragment

class FabSheetGroup(
  context: Context,
  attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet),
  MenuSheetFragment.MenuSheetListener {
  interface OnOptionSelectedListener {
    fun onOptionSelected(option: String)
  }

  /**
   * Holds the visibility flag for one option key, kept in the order of the options passed to
   * configure.
   */
  data class VisibilityKey(
    val key: String,
    val isVisible: Boolean,
  )

  private val tag: String = "FabSheetGroup"
  val fab: ExtendedFloatingActionButton
  private val addIconResId = R.drawable.ic_add

  private var sheet: MenuSheetFragment? = null
  private var options: List<FabOption> = emptyList()
  private var visibilityKeys: List<VisibilityKey> = emptyList()
  private var title: String = ""
  /**
   * When false, updateFab neither relabels nor extends the button for a single visible option, so
   * a click on it opens the sheet instead.
   */
  private var useSingleOptionLabel = true
  val visibilityAnimator = FabAnimator()
  private var optionListener: OnOptionSelectedListener? = null
  var dismissOnOptionChosen: Boolean = true

  init {
    View.inflate(context, R.layout.view_fab_sheet_group, this)

    useSingleOptionLabel =
      !(
        context.applicationContext as AccountingApplication
      ).debugSettingsFlagStore
        .isEnabled(DebugFlag.INSTRUMENTATION_FABS)

    clipChildren = false
    clipToPadding = false
    fab = findViewById<ExtendedFloatingActionButton>(R.id.fab_sheet_group_fab).apply {
      setOnClickListener { onFabClick(it) }
    }
    val fragmentManager = getFragmentManager()
    // A sheet that the fragment manager restored under this tag is reconnected, so its selections
    // and dismissal still reach this view.
    sheet = fragmentManager?.findFragmentByTag(tag) as? MenuSheetFragment
    sheet?.listener = this
  }

  fun onFabClick(view: View) {
    if (!isEnabled) return

    // updateFab extends the button only when exactly one option is visible, and single() then
    // returns that key so the listener runs without a sheet; single() throws if the visible count
    // is not one.
    if (!fab.isExtended) {
      getFragmentManager()?.let {
        sheet = MenuSheetFragment.instance(
          options = getVisibleOptions(),
          title = title,
        ).also { sheet ->
          sheet.listener = this
          // The sheet is shown under the same tag that init looks up.
          sheet.show(it, tag)
        }
      }
    } else {
      val singleOption = getVisibleOptionKeys().single()
      optionListener?.onOptionSelected(singleOption)
    }
  }

  fun configure(
    options: List<FabOption>,
    title: String = context.getString(R.string.fab_what_would_you_like_to_do),
    listener: OnOptionSelectedListener? = null,
    dismissOnOptionChosen: Boolean = true,
  ) {
    this.options = options
    this.title = title
    this.dismissOnOptionChosen = dismissOnOptionChosen
    this.optionListener = listener
    // Every configure call resets all options to visible, dropping earlier visibility updates.
    this.visibilityKeys = options.map { VisibilityKey(key = it.key, isVisible = true) }

    updateFab()
  }

  fun setOnOptionSelectedListener(listener: OnOptionSelectedListener) {
    optionListener = listener
  }

  private fun getFragmentManager(): FragmentManager? {
    return (context.findActivity() as? AppCompatActivity)?.supportFragmentManager
  }

  private fun getVisibleOptionKeys(): List<String> {
    return visibilityKeys.filter { it.isVisible }.map { it.key }
  }

  private fun getVisibleOptions(): List<FabOption> {
    // Keeps the order of options, not the order of the visibility list.
    return options.filter { option -> option.key in getVisibleOptionKeys() }
  }

  override fun onSheetDismissed() {
    sheet = null
  }

  fun show() {
    if (getVisibleOptionKeys().isNotEmpty()) {
      fab.setVisible(true)
      visibilityAnimator.show(this)
    }
  }

  fun updateFab() {
    // Example: with three options and one hidden, two are visible, so the button takes the add
    // icon and shrinks.
    when (getVisibleOptionKeys().size) {
      0 -> {
        fab.setVisible(false)
      }
      1 -> {
        fab.setVisible(true)
        if (useSingleOptionLabel) {
          options.find { option -> option.key == getVisibleOptionKeys().single() }?.let { option ->
            fab.text = resources.getText(option.fabGroupTextResId ?: option.textResId)
            fab.setIconResource(option.fabGroupDrawableResId ?: option.drawableResId)
          }
          fab.extend()
        }
      }
      else -> {
        fab.setVisible(true)
        fab.setIconResource(addIconResId)
        fab.shrink()
      }
    }
  }

  fun applyVisibilityUpdates(updates: List<Pair<String, Boolean>>) {
    // Updates for keys not in options are ignored, keys not mentioned keep their flag, and the
    // first update wins for a repeated key. Example: [a visible, b visible] with updates (b,false)
    // and (c,false) becomes [a visible, b hidden], leaving one visible option for updateFab.
    this.visibilityKeys = this.visibilityKeys.map { visibilityKey ->
      updates
        .filter { update -> update.first in options.map { it.key } }
        .map { VisibilityKey(key = it.first, isVisible = it.second) }
        .find { it.key == visibilityKey.key }
        ?.let { visibilityKey.copy(isVisible = it.isVisible) } ?: visibilityKey
    }

    // An open sheet is refreshed in place, so it stops listing options that were just hidden.
    this.sheet?.setOptions(getVisibleOptions())
    updateFab()
  }

  override fun onOptionSelected(option: String) {
    optionListener?.onOptionSelected(option)
    // The listener runs before dismissal; with dismissOnOptionChosen false the sheet stays open
    // for further choices.
    if (dismissOnOptionChosen) this.sheet?.dismiss()
  }
}
