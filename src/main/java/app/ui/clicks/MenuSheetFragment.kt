/*
 * A bottom sheet that shows a title and option rows read from its arguments, and reports taps and
 * dismissal through MenuSheetListener. instance packs the options and title into the argument
 * Bundle. onCreateView reads them back, builds the rows with setOptions and wires the close
 * button. Tapping a row sends its key to the listener and then dismisses the sheet. The listener
 * is set from outside and cleared when the view is destroyed.
 */
package app.ui.clicks

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.bottomsheet.ExpandBottomSheetFragment
import app.util2.setVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenvonor.accounting.R

class MenuSheetFragment : ExpandBottomSheetFragment() {

    var listener: MenuSheetListener? = null
    lateinit var scrollView: NestedScrollView
    lateinit var optionsListView: LinearLayout
    lateinit var closeButton: FloatingActionButton
    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.RoundedBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.menu_sheet_fragment, container, false)
        scrollView = view.findViewById(R.id.menu_sheet_nested_scroll_view)
        optionsListView = view.findViewById(R.id.menu_sheet_options_list)
        closeButton = view.findViewById(R.id.menu_sheet_close_button)
        titleView = view.findViewById(R.id.menu_sheet_title)

        isCancelable = true

        // A resource title takes precedence over a string title. instance writes only the string,
        // so getInt returns the -1 default and the string is used. With no arguments at all, both
        // values are null and the title becomes empty.
        val titleId = arguments?.getInt("sheet_title_res", -1)
        var title = arguments?.getString("sheet_title")

        if (titleId != null && titleId != -1) {
            title = context?.getString(titleId)
        } else if (title == null) {
            title = ""
        }

        titleView.run {
            // An empty title hides the title view instead of showing it with no text.
            if (title.isNullOrEmpty()) {
                setVisible(false)
            } else {
                text = title
            }
        }

        // Missing arguments or a missing list both give an empty list, which leaves the sheet with
        // no rows.
        val options = arguments
            ?.getParcelableArrayList<SelectableItem>("sheet_options")
            ?: emptyList()


        setOptions(options)

        closeButton.setOnClickListener{ onCloseButtonClicked() }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this runs, a dismissal that arrives afterwards notifies nobody, so the listener has
        // to be set again on a recreated view.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSheetDismissed()
    }

    interface MenuSheetListener {

        fun onSheetDismissed()

        fun onOptionSelected(key: String)
    }

    private fun onCloseButtonClicked() {
        dismiss()
    }

    private fun onOptionClicked(key: String) {
        // The key is delivered before dismiss, so the listener gets onOptionSelected first and
        // onSheetDismissed later through onDismiss.
        listener?.onOptionSelected(key)
        dismiss()
    }

    fun setOptions(options: List<SelectableItem>){
        // Old rows are removed first, so calling this again replaces the list rather than
        // appending to it. Each row is tagged with its key so it can be found by tag.
        optionsListView.removeAllViews()
        val viewKeyPairs = options.map { option ->
            Pair(option.key, option.createView(requireContext()))
        }

        viewKeyPairs.forEach { pair ->
            val (key, view) = pair
            view.tag = key
            optionsListView.addView(view)
            view.setOnClickListener { onOptionClicked(key) }
        }

        // Once laid out, bring the last option into view.
        val lastChild = optionsListView.getChildAt(optionsListView.childCount - 1)
        // With no options, getChildAt(-1) returns null and the scroll is skipped. post waits until
        // after layout, so the drawing rect has its real size.
        lastChild?.post {
            scrollView.requestChildRectangleOnScreen(lastChild, Rect().apply { lastChild.getDrawingRect(this) }, false)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** A sheet listing [options] under [title] (an empty title shows none). */
        fun instance(options: List<SelectableItem>, title: String): MenuSheetFragment =
            MenuSheetFragment().apply {
                arguments = android.os.Bundle().apply {
                    // The list is copied because putParcelableArrayList takes an ArrayList.
                    putParcelableArrayList("sheet_options", ArrayList(options))
                    putString("sheet_title", title)
                }
            }
    }

}
