/*
 * Service list row that inflates its layout into itself and exposes the binding publicly.
 * description and itemCode are plain fields that callers fill in.
 */
package com.zenvonor.accounting.productservice.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ServiceItemViewBinding

class ServiceItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding = ServiceItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    var description: String = ""

    var itemCode: String = ""

}
