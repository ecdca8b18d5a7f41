/*
 * Empty-state panel whose title and description are set from string resource ids.
 */
package com.zenvonor.accounting.productservice.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvonor.accounting.R
import databinding.ProductServiceEmptyStateBinding

class ProductServiceEmptyStateView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val binding: ProductServiceEmptyStateBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot set to false and then added explicitly. The
        // binding is therefore created from the inflated root, not from this FrameLayout.
        val root = inflater.inflate(R.layout.product_service_empty_state, this, false)
        addView(root)

        binding = ProductServiceEmptyStateBinding.bind(root)
    }

    fun setTitle(id: Int) {
        binding.productServiceEmptyStateTitle.text = resources.getText(id)
    }

    fun setDescription(id: Int) {
        binding.productServiceEmptyStateDescription.text = resources.getText(id)
    }
}
