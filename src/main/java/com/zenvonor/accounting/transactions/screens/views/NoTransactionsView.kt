/*
 * Empty-state view that inflates no_transactions_view, adds it as its only child and builds an
 * AttachmentOrPaymentItemBinding around it by hand, so setTitle can change the heading text.
 */
package com.zenvonor.accounting.transactions.screens.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import app.databinding.AttachmentOrPaymentItemBinding

class NoTransactionsView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val binding: AttachmentOrPaymentItemBinding

    init {
        // Inflates the layout and binds its title view by hand
        val view = LayoutInflater.from(context).inflate(R.layout.no_transactions_view, this, false)
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // returned view is the layout root itself.
        addView(view)
        // Fails at construction, naming the resource, if the layout has no view with this id.
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.noTransactionsTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.noTransactionsTitle)
            )
        // The cast throws if the layout's root is not a NestedScrollView.
        binding = AttachmentOrPaymentItemBinding(view as NestedScrollView, titleView)
    }

    fun setTitle(title: String) {
        // boundView is the title TextView passed into the binding in init.
        with(binding.boundView as TextView) {
            text = title
        }
    }
}
